/*
 * Boots the app end to end in Robolectric and reports where it lands: start installs the pen,
 * launches the splash activity and hands it to follow, which advances time, runs started services
 * and switches to newly started activities. show then lists visible texts and saves a PNG. The
 * optional sign-in fills the username and password fields, clicks the login button and follows
 * again from that screen.
 */
package com.jalnorio.readpen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import pen.Pen;

/**
 * The start: backend and pen stand-ins, then the launcher activity under Robolectric; prints the screen
 * reached and writes target/start.png. With -Dstart.login=PHONE:PASSWORD it also signs in on the
 * sign-in screen and shows the next screen (target/start-signed-in.png).
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before the test; its return value is not needed here.
        BackendServer.shared();
    }

    @Test
    public void start() throws Exception {
        Pen.install(RuntimeEnvironment.getApplication());
        Activity screen = follow(Robolectric.buildActivity(DDBSplashActivity.class).setup().get());
        show(screen, "start");
        String login = System.getProperty("start.login", "");
        // Split with limit 2, so only the first colon separates: "user:pa:ss" signs in as user
        // with password pa:ss. Without a colon no sign-in is tried.
        if (login.contains(":")) {
            ((TextView) screen.findViewById(ViewIds.et_username)).setText(login.split(":", 2)[0]);
            ((TextView) screen.findViewById(ViewIds.et_password)).setText(login.split(":", 2)[1]);
            screen.findViewById(ViewIds.btn_login).performClick();
            show(follow(screen), "start-signed-in");
        }
    }

    /**
     * Static, so a service created during the first follow is reused by the second.
     */
    static final Map<String, ServiceController> services = new HashMap<String, ServiceController>();

    /** Lets the app run (the splash animation, HTTP answers, the pen) and opens each activity and service it starts. */
    static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 100; i++) {
            // Each round moves the main looper's clock by 100 ms and gives background threads 20
            // ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                String name = service.getComponent().getClassName();
                if (!services.containsKey(name)) {
                    // A service class is created once, then only receives startCommand, with the
                    // round number as start id.
                    services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create());
                }
                services.get(name).startCommand(0, i);
            }
            // Only activities started by the current screen are followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // After a switch only rounds 81 to 99 remain, 19 rounds for the new screen to
                // settle.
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
        // createBitmap rejects zero sizes, hence at least 1x1 for a view never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // the build directory (target/ unless -Dbuild.dir is given), where the build put the resources
        Properties config = new Properties();
        config.load(StartApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties"));
        File dir = new File(config.getProperty("android_resource_apk")).getParentFile();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    static void texts(View view, StringBuilder out) {
        // A hidden view's whole subtree is skipped.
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
