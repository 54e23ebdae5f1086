package com.jalnorio.readpen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.jalnorio.readpen.ui.activity.DDBSplashActivity;
import com.jalnorio.usercenter.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: backend stand-in, then the launcher activity under Robolectric; prints the screen
 * reached and writes target/start.png. With -Dstart.login=PHONE:PASSWORD it also signs in on the
 * sign-in screen and shows the next screen (target/start-signed-in.png).
 * Run: mvn -q test -Dexcl.rp=none -Dexcl.uc=none -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer.shared();
        Activity screen = follow(Robolectric.buildActivity(DDBSplashActivity.class).setup().get());
        show(screen, "start");
        String login = System.getProperty("start.login", "");
        if (login.contains(":")) {
            ((TextView) screen.findViewById(ViewIds.et_username)).setText(login.split(":", 2)[0]);
            ((TextView) screen.findViewById(ViewIds.et_password)).setText(login.split(":", 2)[1]);
            screen.findViewById(ViewIds.btn_login).performClick();
            show(follow(screen), "start-signed-in");
        }
    }

    /** Lets the app run (the splash animation, HTTP answers) and opens each activity it starts. */
    static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                i = 80;
            }
        }
        return activity;
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName() + "\nTexts:" + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append(" [").append(((TextView) view).getHint()).append(" (empty)]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
