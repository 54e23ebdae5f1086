/*
 * Robolectric tests of the app's start: the splash, signing in on the user-centre screen and on
 * the older login screen, binding a pen, and auto-login. One BackendServer serves the whole class,
 * and tests read and edit its users map. Before each test, SessionState and MoocApplication are
 * pointed at the test application and the stored user info is wiped, so no login left by an
 * earlier test triggers auto-login. The helpers chain screens by hand: splash runs two seconds of
 * looper time, and signIn builds the login screen from the intent the splash started, types,
 * clicks and waits for the next intent. Pen-binding tests reset the account's binding in finally.
 */
package com.jalnorio.readpen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import backend.BackendServer;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.readpen.ui.fragment.MyPenFragment;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.bluetoothUtil.BluetoothClientService;
import com.zaldevo.imooc.logic.util.Md5Utils;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pen.Pen;

/** The start: splash, sign-in of the seeded accounts, a refused password, auto-login. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Shared by every test in the class. Bind tests change its users and undo the change
     * afterwards.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.shared();
    }

    @Before
    public void clearAccount() {
        Application app = RuntimeEnvironment.getApplication();
        // Both static contexts must be the test application before any screen or preference helper
        // runs.
        SessionState.context = app;
        MoocApplication.init(app);
        // Clears the stored login id, password and auto-login flag, so the splash always opens
        // sign-in unless a test stores them again.
        app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Runs the splash to its end and returns the splash. */
    static Activity splash() {
        Activity splash = Robolectric.buildActivity(DDBSplashActivity.class).setup().get();
        // Advances the looper clock two seconds so the splash's delayed start runs; afterwards the
        // splash has started the pen service and its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Polls up to 400 times. Each pass advances the looper clock 25 ms, so delayed posts run as
     * well as pending ones, then sleeps 25 ms for background threads, for about 10 seconds in all.
     * The first non-null value is returned.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T result = value.get();
            if (result != null) {
                return result;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Signs in on the user-centre screen the splash opened; returns the next screen's intent. */
    static Intent signIn(String phone, String password) throws InterruptedException {
        // Works only while no auto-login is stored, because the splash must open the sign-in
        // screen.
        Intent login = shadowOf(splash()).getNextStartedActivity();
        UCLoginActivity activity = Robolectric.buildActivity(UCLoginActivity.class, login).setup().get();
        ((TextView) activity.findViewById(ViewIds.et_username)).setText(phone);
        ((TextView) activity.findViewById(ViewIds.et_password)).setText(password);
        activity.findViewById(ViewIds.btn_login).performClick();
        // The next screen starts once the login response is handled, so it is awaited.
        return waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Each getNextStartedService call removes one queued start. This drains the queue, so a later
     * call sees only services started since.
     */
    static List<String> startedServices() {
        List<String> names = new ArrayList<String>();
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            names.add(className(service));
        }
        return names;
    }

    /**
     * Concatenates the text of every TextView in tree order; a leaf that is not a TextView adds
     * "".
     */
    static String toastText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += toastText(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    @Test
    public void splashStartsPenServiceAndOpensSignIn() {
        Activity splash = splash();
        assertEquals(BluetoothClientService.class.getName(), className(shadowOf(splash).getNextStartedService()));
        assertEquals(UCLoginActivity.class.getName(), className(shadowOf(splash).getNextStartedActivity()));
        // The splash closes itself after opening sign-in.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void boundAccountReachesMainWithThreeTabs() throws Exception {
        Intent next = signIn("13800000001", "123456");
        assertEquals(DDBMainActivity.class.getName(), className(next));
        // Signing in also starts the communication service.
        assertTrue(startedServices().contains(DDBCommunicateService.class.getName()));

        DDBMainActivity main = Robolectric.buildActivity(DDBMainActivity.class, next).setup().get();
        assertEquals("我的笔", ((RadioButton) main.findViewById(R.id.tab_one)).getText().toString());
        assertEquals("商城", ((RadioButton) main.findViewById(R.id.tab_two)).getText().toString());
        assertEquals("我的", ((RadioButton) main.findViewById(R.id.tab_three)).getText().toString());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_one)).isChecked());
        assertTrue(main.getFragment(0) instanceof MyPenFragment);

        ((RadioButton) main.findViewById(R.id.tab_three)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragment(2).isVisible());
        assertTrue(main.getFragment(0).isHidden());
    }

    @Test
    public void accountWithoutPenBindsThePenSwitchedOnOnTap() throws Exception {
        Pen pen = Pen.install(RuntimeEnvironment.getApplication());
        // With visible off, the pen is not found, so the first settle starts nothing. Binding
        // succeeds only after powerOn and a tap on the screen.
        pen.visible = false;
        Intent next = signIn("13800000002", "123456");
        assertEquals(DDBBindPenActivity.class.getName(), className(next));
        DDBBindPenActivity bind = Robolectric.buildActivity(DDBBindPenActivity.class, next).setup().get();
        assertTrue(startedServices().contains(DDBCommunicateService.class.getName()));
        // Robolectric does not run started services, so both are created by hand. startCommand
        // passes flags 0 and start id 1.
        Robolectric.buildService(BluetoothClientService.class).create();
        Robolectric.buildService(DDBCommunicateService.class).create().startCommand(0, 1);
        try {
            pen.settle();
            assertNull(shadowOf(bind).getNextStartedActivity());
            pen.powerOn();
            bind.findViewById(R.id.bind_root).performClick();
            pen.settle();
            Intent wifi = waitFor(() -> shadowOf(bind).getNextStartedActivity());
            assertEquals("恭喜您，设备绑定成功", ((TextView) bind.findViewById(R.id.bind_status_text)).getText().toString());
            // The pen id is stored both on the backend account and in the preferences.
            assertEquals(pen.penId, backend.users.get("13800000002").optString("bindDevice"));
            assertEquals(pen.penId, PreferenceUtils.get("bindDevice", ""));
            assertEquals(DDBWifiManagerActivity.class.getName(), className(wifi));
            // After binding, the Wi-Fi screen receives the pen's network info, which includes
            // "home".
            assertTrue(wifi.getStringExtra("wifiInfo").contains("home"));
        } finally {
            // Removes the binding so other tests still see this account without a pen.
            backend.users.get("13800000002").put("bindDevice", "").put("macAddress", "");
        }
    }

    @Test
    public void tapWhileThePenConnectsBindsIt() throws Exception {
        Pen pen = Pen.install(RuntimeEnvironment.getApplication());
        DDBBindPenActivity bind = Robolectric.buildActivity(DDBBindPenActivity.class, signIn("13800000002", "123456")).setup().get();
        Robolectric.buildService(BluetoothClientService.class).create();
        Robolectric.buildService(DDBCommunicateService.class).create().startCommand(0, 1);
        try {
            // The pen is visible here, so the test waits until the bind screen lists a device and
            // only then taps.
            waitFor(() -> bind.devices.isEmpty() ? null : true);
            bind.findViewById(R.id.bind_root).performClick();
            pen.settle();
            assertEquals(DDBWifiManagerActivity.class.getName(), className(waitFor(() -> shadowOf(bind).getNextStartedActivity())));
            assertEquals(pen.penId, backend.users.get("13800000002").optString("bindDevice"));
        } finally {
            backend.users.get("13800000002").put("bindDevice", "").put("macAddress", "");
        }
    }

    @Test
    public void olderSplashOpensTheOlderSignInThatReachesMain() throws Exception {
        Activity splash = Robolectric.buildActivity(DDBSplashActivityOld.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        DDBLoginActivity login = Robolectric.buildActivity(DDBLoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((TextView) login.findViewById(R.id.login_account_input_text)).setText("13800000001");
        ((TextView) login.findViewById(R.id.password_input_text)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(DDBMainActivity.class.getName(), className(waitFor(() -> shadowOf(login).getNextStartedActivity())));
        // Both the older splash and the older login screen close.
        assertTrue(splash.isFinishing() && login.isFinishing());
    }

    @Test
    public void olderSignInKeepsThePasswordHashThatBothSplashesSignInWith() throws Exception {
        DDBLoginActivity login = Robolectric.buildActivity(DDBLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.login_account_input_text)).setText("13800000001");
        ((TextView) login.findViewById(R.id.password_input_text)).setText("123456");
        ((CheckBox) login.findViewById(R.id.auto_login_box)).setChecked(true);
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(Md5Utils.md5("123456"), PreferenceUtils.get("password", ""));
        // Both the current and the older splash use that stored hash and go straight to the main
        // screen.
        Activity splash = splash();
        assertEquals(DDBMainActivity.class.getName(), className(waitFor(() -> shadowOf(splash).getNextStartedActivity())));
        Activity older = Robolectric.buildActivity(DDBSplashActivityOld.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DDBMainActivity.class.getName(), className(waitFor(() -> shadowOf(older).getNextStartedActivity())));
    }

    @Test
    public void wrongPasswordIsRefusedWithServerMessage() throws Exception {
        Activity splash = splash();
        UCLoginActivity activity = Robolectric.buildActivity(UCLoginActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        ((TextView) activity.findViewById(ViewIds.et_username)).setText("13800000001");
        ((TextView) activity.findViewById(ViewIds.et_password)).setText("654321");
        activity.findViewById(ViewIds.btn_login).performClick();
        // The refusal arrives as a toast carrying the server's message, so the test waits for it.
        waitFor(() -> ShadowToast.getLatestToast() != null
                && toastText(ShadowToast.getLatestToast().getView()).contains("用户名或密码错误") ? true : null);
        // No screen is started and the login screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void autoLoginSignsInWithStoredAccount() throws Exception {
        // The stored values that a ticked auto-login would leave: the flag, the login id and the
        // password hash.
        PreferenceUtils.put("autoLogin", true);
        PreferenceUtils.put("loginId", "13800000001");
        PreferenceUtils.put("password", Md5Utils.md5("123456"));
        Activity splash = splash();
        Intent next = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(DDBMainActivity.class.getName(), className(next));
        assertTrue(startedServices().contains(DDBCommunicateService.class.getName()));
    }

    @Test
    public void refusedAutoLoginOpensSignIn() throws Exception {
        PreferenceUtils.put("autoLogin", true);
        PreferenceUtils.put("loginId", "13800000001");
        // A stored hash of the wrong password makes the server refuse auto-login, so the splash
        // opens sign-in and closes.
        PreferenceUtils.put("password", Md5Utils.md5("654321"));
        Activity splash = splash();
        assertEquals(UCLoginActivity.class.getName(), className(waitFor(() -> shadowOf(splash).getNextStartedActivity())));
        assertTrue(splash.isFinishing());
    }
}
