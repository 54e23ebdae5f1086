/*
 * Robolectric tests of the change-password screen against the test backend, for a user set up with
 * signedIn. fill types the old, new and confirm passwords and taps save. The local checks (new and
 * confirm differ, new equals old) answer with a toast at once. A change that reaches the server is
 * checked by waiting for the toast or for the screen to finish, then reading the stored password
 * hash.
 */
package com.jalnorio.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.jalnorio.usercenter.UserCentreTestBase;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.util.MD5Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UCAlterPWDActivityTest extends UserCentreTestBase {

    static void fill(UCAlterPWDActivity activity, String old, String pwd, String confirm) {
        type(activity, ViewIds.et_oldPWD, old);
        type(activity, ViewIds.et_newPWD, pwd);
        type(activity, ViewIds.et_confirm, confirm);
        click(activity, ViewIds.btn_save);
    }

    @Test
    public void changesThePasswordOnTheServer() throws Exception {
        JSONObject user = signedIn("13600000001", "old111");
        UCAlterPWDActivity activity = start(UCAlterPWDActivity.class, new Intent());
        assertEquals("13600000001", text(activity, ViewIds.tv_account));
        // After success, the backend record's password must equal MD5Utils.md5 of new222,
        // replacing the hash of old111 that signedIn stored.
        fill(activity, "old111", "new222", "new222");
        waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Utils.md5("new222"), user.getString("password"));
    }

    @Test
    public void mismatchIsRefusedLocallyAndAWrongOldPasswordIsShown() throws Exception {
        JSONObject user = signedIn("13600000002", "old111");
        UCAlterPWDActivity activity = start(UCAlterPWDActivity.class, new Intent());
        fill(activity, "old111", "new222", "new333");
        // These two refusals are checked straight after the click without waitFor, so they have to
        // be shown on the main thread before any request is made.
        assertEquals("两次输入的新密码不一致~", ShadowToast.getTextOfLatestToast());
        fill(activity, "old111", "old111", "old111");
        assertEquals("新密码不能和原密码相同~", ShadowToast.getTextOfLatestToast());
        // A wrong old password is rejected by the server; the screen stays open and the stored
        // hash keeps the old value.
        fill(activity, "bad000", "new222", "new222");
        waitForToast("原密码错误");
        assertFalse(activity.isFinishing());
        assertEquals(MD5Utils.md5("old111"), user.getString("password"));
    }
}
