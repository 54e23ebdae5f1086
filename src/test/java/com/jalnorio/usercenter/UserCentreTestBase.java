/*
 * Shared base for the user-centre Robolectric tests. A class-level hook fetches the shared backend
 * server, and a per-test hook resets the app's static session state and in-memory cookies. Static
 * helpers drive activities by view id: tests start an activity, type into fields and click. They
 * then call waitFor or one of its wrappers, which sleep and idle the main looper until a condition
 * holds, because HTTP replies are produced off the main thread and are only delivered once the
 * looper runs.
 */
package com.jalnorio.usercenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;
import backend.UserCentreEndpoints;

import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.http.HttpUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in and gives the user-centre tests their common steps. */
public abstract class UserCentreTestBase {
    /**
     * Set once per test class from BackendServer.shared(); subclasses read and write its users and
     * sessions maps to arrange and check server-side state.
     */
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
    }

    /**
     * Runs before each test and clears the static listeners, so a callback registered by an
     * earlier test is not called by this one.
     */
    @Before
    public void setContext() throws Exception {
        SessionState.context = RuntimeEnvironment.getApplication();
        SessionState.loginListener = null;
        com.jalnorio.usercenter.ui.activity.UCVerifyCodeActivity.registerListener = null;
        com.jalnorio.usercenter.config.UCConfig.registerListener = null;
        // the session cookies the app keeps in memory outlive a test; each test starts signed out
        Field cookies = HttpUtils.class.getDeclaredField("cookies");
        cookies.setAccessible(true);
        ((Map) cookies.get(null)).clear();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the looper right after the click runs posted UI work such as toasts and activity
     * starts, so synchronous checks can follow; replies from background threads still need
     * waitFor.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive on background threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks once before sleeping, so a condition that already holds costs no delay. The loop
        // allows at most 200 rounds of 25 ms, about 5 seconds, before the assertion fails and
        // reports the latest toast as a hint of what the app showed.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            met = condition.getAsBoolean();
        }
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), met);
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it from the queue; calling it again after waitFor would
        // return the following start or null.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Same as nextStarted, but for starts made through the application context rather than through
     * a given activity.
     */
    protected static Intent nextStartedFromApp() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** An account of the stand-in with a live session, as after signing in; the app's cookie names it. */
    protected static JSONObject signedIn(String phone, String password) throws Exception {
        // The password is stored as UserCentreEndpoints.md5 of the plain text, so tests compare it
        // with MD5Utils.md5 of the expected password. The session key has the form
        // session-<phone>; for example, session-13600000001 maps to 13600000001. The stored
        // loginId preference gives the app the same account.
        JSONObject user = new JSONObject().put("loginId", phone).put("password", UserCentreEndpoints.md5(password))
                .put("nickname", "小明").put("phone", phone).put("email", "a@b.cn").put("photo", "");
        backend.users.put(phone, user);
        backend.sessions.put("session-" + phone, phone);
        com.jalnorio.usercenter.util.PreferenceUtils.put("loginId", phone);
        return user;
    }
}
