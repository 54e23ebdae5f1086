/*
 * Robolectric tests of the QQ, WeChat and Weibo sign-in buttons on the register screen. Each test
 * sets an account value on the SDK class before clicking, and the After hook clears all three
 * values. An unbound third-party account is sent to the bind-phone screen, tagged with its
 * authType. The QQ test then follows that screen through SMS verification and password setup,
 * after which the same QQ account reaches the bind-pen screen directly.
 */
package com.jalnorio.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import backend.UserCentreEndpoints;

import com.jalnorio.readpen.block.LoginRegisterController;
import com.jalnorio.readpen.ui.activity.DDBBindPenActivity;
import com.jalnorio.usercenter.UserCentreTestBase;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.config.SessionState;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.wxapi.WXCallBackActivity;

import wechat.WeChatApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends UserCentreTestBase {

    /**
     * Runs even when a test fails, so a value left by one test cannot change the path taken by the
     * next.
     */
    @After
    public void signOutOfTheSdks() {
        com.tencent.tauth.c.account = null;
        WeChatApp.account = null;
        SsoHandler.account = null;
    }

    /**
     * Checks that the started intent targets UCBindPhoneActivity and carries the given authType
     * extra, e.g. "qq", "weixin" or "weibo".
     */
    static void assertBindPhoneScreen(Intent intent, String authType) {
        assertEquals(UCBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(authType, intent.getStringExtra("authType"));
    }

    @Test
    public void qqAccountBindsAPhoneThenSignsIn() throws Exception {
        // Registers the LoginRegisterController callbacks before the flow, since the later
        // assertion expects DDBBindPenActivity to be started.
        LoginRegisterController.getInstance().registerCallbacks();
        SessionState.tencent = com.tencent.tauth.c.a("qq-app", RuntimeEnvironment.getApplication());
        com.tencent.tauth.c.account = "qq-open-1";
        // The resulting start is made on the application context, so nextStartedFromApp is used
        // rather than nextStarted on the register screen.
        click(start(UCRegisterActivity.class, new Intent()), ViewIds.ll_qq_login);
        Intent bind = nextStartedFromApp();
        assertBindPhoneScreen(bind, "qq");

        UCBindPhoneActivity phone = start(UCBindPhoneActivity.class, bind);
        type(phone, ViewIds.et_phone, "13500000001");
        click(phone, ViewIds.btn_next);
        Intent next = nextStarted(phone);
        // The new phone is handed on with type register, and the verify screen must then show the
        // set-password row.
        assertEquals("register", next.getStringExtra("type"));
        UCBindPhoneVerifyActivity verify = start(UCBindPhoneVerifyActivity.class, next);
        assertEquals(View.VISIBLE, verify.findViewById(ViewIds.rl_set_password).getVisibility());
        // The SMS code is read back from the backend's smsCodes map, which was filled for
        // 13500000001 when the bind-phone screen requested a code.
        type(verify, ViewIds.et_identify, UserCentreEndpoints.smsCodes.get("13500000001"));
        type(verify, ViewIds.et_set_password, "pw1234");
        click(verify, ViewIds.btn_submit);
        assertEquals(DDBBindPenActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
        assertTrue(verify.isFinishing());
        // The backend's user record must now carry the QQ id under the qq key, and the second
        // click below relies on that to sign in without binding again.
        assertEquals("qq-open-1", backend.users.get("13500000001").getString("qq"));

        // A second click with the same QQ account must go straight to DDBBindPenActivity, skipping
        // the bind-phone screen.
        click(start(UCRegisterActivity.class, new Intent()), ViewIds.ll_qq_login);
        assertEquals(DDBBindPenActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
    }

    @Test
    public void weixinAndWeiboAccountsReachTheBindPhoneScreen() throws Exception {
        SessionState.wxApi = new WeChatApp(RuntimeEnvironment.getApplication());
        WeChatApp.account = "wx-open-1";
        click(start(UCRegisterActivity.class, new Intent()), ViewIds.ll_weixin_login);
        Intent answer = nextStartedFromApp();
        // The test replays the returned intent into WXCallBackActivity, which must start the
        // bind-phone screen with authType weixin and then finish itself.
        assertEquals("com.jalnorio.readpen.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        WXCallBackActivity entry = Robolectric.buildActivity(WXCallBackActivity.class, answer).setup().get();
        assertBindPhoneScreen(nextStarted(entry), "weixin");
        waitFor(entry::isFinishing);

        SsoHandler.account = "wb-uid-1";
        click(start(UCRegisterActivity.class, new Intent()), ViewIds.ll_weibo_login);
        assertBindPhoneScreen(nextStartedFromApp(), "weibo");
    }

    @Test
    public void cancelledSignInStartsNothing() throws Exception {
        // No account value is set here, and the QQ click must end with the cancellation toast.
        SessionState.tencent = com.tencent.tauth.c.a("qq-app", RuntimeEnvironment.getApplication());
        UCRegisterActivity activity = start(UCRegisterActivity.class, new Intent());
        click(activity, ViewIds.ll_qq_login);
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        click(activity, ViewIds.ll_weibo_login);
        // Neither click may start any activity; null means the start queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
