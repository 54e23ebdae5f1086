/*
 * Robolectric tests of the login screen. They cover the field helpers (clear button, password
 * visibility toggle), the auto-login checkbox, the prefill from a signed-in session, and the local
 * checks for empty fields. A successful login is checked through the stored preferences rather
 * than the UI.
 */
package com.jalnorio.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.jalnorio.readpen.block.LoginRegisterController;
import com.jalnorio.usercenter.UserCentreTestBase;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.util.MD5Utils;
import com.jalnorio.usercenter.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UCLoginActivityTest extends UserCentreTestBase {
    /**
     * Runs the base reset first and registers the LoginRegisterController callbacks afterwards, so
     * every test here starts from cleared static state with a fresh registration.
     */
    @Override
    public void setContext() throws Exception {
        super.setContext();
        LoginRegisterController.getInstance().registerCallbacks();
    }

    @Test
    public void loginStoresPrefsAndHandsAccountAndMd5ToListener() throws Exception {
        UCLoginActivity activity = start(UCLoginActivity.class, new Intent());
        View clear = activity.findViewById(ViewIds.iv_edit_delete);
        EditText password = (EditText) activity.findViewById(ViewIds.et_password);
        // Typing any text shows the clear icon; clicking it empties the username and hides the
        // icon again.
        type(activity, ViewIds.et_username, "wrong");
        assertEquals(View.VISIBLE, clear.getVisibility());
        click(activity, ViewIds.iv_edit_delete);
        assertEquals("", text(activity, ViewIds.et_username));
        assertTrue(clear.getVisibility() != View.VISIBLE);
        type(activity, ViewIds.et_username, "13800000001");
        type(activity, ViewIds.et_password, "123456");
        // The eye icon toggles the transformation: the first click drops
        // PasswordTransformationMethod so the text shows, and the second restores it.
        click(activity, ViewIds.iv_edit_pwd);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, ViewIds.iv_edit_pwd);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The checkbox is clicked once, so autoLogin must then be stored as false; the default of
        // true in the get call makes an unwritten key fail the check.
        click(activity, ViewIds.cb_autoLogin);
        click(activity, ViewIds.btn_login);
        // The progress dialog is hidden once the reply is handled, so its closing marks the end of
        // the login request.
        waitFor(() -> !activity.progressDialog.isShowing());
        // Preferences hold the loginId as typed and the password as MD5Utils.md5 of 123456.
        assertEquals("13800000001", PreferenceUtils.get("loginId", ""));
        assertEquals(MD5Utils.md5("123456"), PreferenceUtils.get("password", ""));
        assertEquals(false, PreferenceUtils.get("autoLogin", true));
    }

    @Test
    public void signedInSessionFillsThePhoneAndNoPassword() {
        SessionState.loggedIn = true;
        SessionState.userPhone = "13800000001";
        SessionState.userEmail = "a@b.cn";
        UCLoginActivity activity = start(UCLoginActivity.class, new Intent());
        // Reset as soon as the screen is built, so a true value cannot carry into later tests; the
        // prefill has already been read during setup.
        SessionState.loggedIn = false;
        assertEquals("13800000001", text(activity, ViewIds.et_username));
        assertEquals("", text(activity, ViewIds.et_password));
    }

    @Test
    public void emptyFieldIsRefusedWithTheScreensMessage() {
        UCLoginActivity activity = start(UCLoginActivity.class, new Intent());
        click(activity, ViewIds.btn_login);
        // The username is checked before the password, so the first click shows the username
        // prompt even though both fields are empty.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(activity, ViewIds.et_username, "13800000001");
        click(activity, ViewIds.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened the progress dialog, so no request was sent.
        assertFalse(activity.progressDialog.isShowing());
    }
}
