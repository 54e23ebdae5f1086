/*
 * Robolectric tests of registration by phone. The register screen requests an SMS code and opens
 * UCVerifyCodeActivity, which counts down a resend timer and submits the code with a new password.
 * Codes are read back from UserCentreEndpoints.smsCodes, which the backend fills when it handles a
 * send. The tests also check local refusal of a bad phone number, a wrong code reported by the
 * server, and that a destroyed register screen is removed from AppActivityManager's list.
 */
package com.jalnorio.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.UserCentreEndpoints;

import com.jalnorio.readpen.block.LoginRegisterController;
import com.jalnorio.usercenter.UserCentreTestBase;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.util.AppActivityManager;
import com.jalnorio.usercenter.util.MD5Utils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UCRegisterActivityTest extends UserCentreTestBase {

    @Test
    public void phoneThenSmsCodeAndPasswordRegistersTheAccount() throws Exception {
        LoginRegisterController.getInstance().registerCallbacks();
        UCRegisterActivity register = start(UCRegisterActivity.class, new Intent());
        type(register, ViewIds.et_phone, "13900000001");
        click(register, ViewIds.btn_next);
        Intent next = nextStarted(register);
        assertEquals(UCVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("phone"));
        // Read after nextStarted returns, once the verify screen has been started for this phone.
        String code = UserCentreEndpoints.smsCodes.get("13900000001");

        UCVerifyCodeActivity verify = start(UCVerifyCodeActivity.class, next);
        assertEquals("13900000001", text(verify, ViewIds.tv_phone));
        // Right after setup the countdown label shows 59, and the resend link cannot be clicked
        // while the countdown runs.
        assertEquals("重新发送(59)", text(verify, ViewIds.tv_retransmit));
        assertFalse(verify.findViewById(ViewIds.tv_retransmit).isClickable());
        // Advancing the main-looper clock by 60 seconds runs every pending tick, after which the
        // label returns to the plain resend text and the link is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text(verify, ViewIds.tv_retransmit));
        assertTrue(verify.findViewById(ViewIds.tv_retransmit).isClickable());

        type(verify, ViewIds.et_identify, code);
        type(verify, ViewIds.et_set_password, "pass01");
        click(verify, ViewIds.btn_submit);
        Intent login = nextStarted(verify);
        assertEquals(UCLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        // Opening the login screen with the returned intent must prefill the new phone as the
        // username, and the backend must hold MD5Utils.md5 of pass01.
        assertEquals("13900000001", text(start(UCLoginActivity.class, login), ViewIds.et_username));
        assertEquals(MD5Utils.md5("pass01"), backend.users.get("13900000001").getString("password"));
    }

    @Test
    public void invalidPhoneIsRefusedAndWrongCodeIsShown() throws Exception {
        UCRegisterActivity register = start(UCRegisterActivity.class, new Intent());
        // This number is refused locally with a toast before any request, so the backend never
        // records a code for it.
        type(register, ViewIds.et_phone, "2390000000");
        click(register, ViewIds.btn_next);
        assertEquals("请输入合法手机号！", ShadowToast.getTextOfLatestToast());
        assertNull(UserCentreEndpoints.smsCodes.get("2390000000"));

        // The verify screen is opened directly with only a phone extra; the resend click requests
        // a code, and the test waits for it because the reply arrives off the main thread.
        UCVerifyCodeActivity verify = start(UCVerifyCodeActivity.class, new Intent().putExtra("phone", "13900000002"));
        click(verify, ViewIds.tv_retransmit);
        waitFor(() -> UserCentreEndpoints.smsCodes.containsKey("13900000002"));
        // Prefixing x guarantees a code that differs from the stored one, so the server must
        // answer with the wrong-code toast and create no user.
        type(verify, ViewIds.et_identify, "x" + UserCentreEndpoints.smsCodes.get("13900000002"));
        type(verify, ViewIds.et_set_password, "pass01");
        click(verify, ViewIds.btn_submit);
        waitForToast("验证码错误");
        assertFalse(backend.users.containsKey("13900000002"));
    }

    @Test
    public void aClosedRegisterScreenIsNotHeld() throws Exception {
        // setup then destroy runs the full lifecycle, and the private activities list is read by
        // reflection to check that the destroyed screen is no longer in it.
        UCRegisterActivity register = Robolectric.buildActivity(UCRegisterActivity.class).setup().destroy().get();
        Field held = AppActivityManager.class.getDeclaredField("activities");
        held.setAccessible(true);
        assertFalse(((List<?>) held.get(AppActivityManager.getInstance())).contains(register));
    }
}
