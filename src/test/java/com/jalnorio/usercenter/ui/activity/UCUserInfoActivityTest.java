/*
 * Robolectric tests of the profile screens against the test backend. One test loads the profile of
 * a signedIn user and walks the avatar change through the source dialog, the pick intent and the
 * crop intent. It then checks the uploaded photo in preferences, in the backend record and in the
 * broadcast. Other tests cover editing the nickname through UCUserSetActivity and two image loads
 * started back to back, each filling its own view. The last shows bad phone or email input refused
 * locally, and a signed-out save and a bare HTTP request refused by the server.
 */
package com.jalnorio.usercenter.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalnorio.usercenter.UserCentreTestBase;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.config.ApiUrls;
import com.jalnorio.usercenter.config.UserBroadcasts;
import com.jalnorio.usercenter.http.HttpDispatcher;
import com.jalnorio.usercenter.http.HttpRequest;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.util.ImageLoader;
import com.jalnorio.usercenter.util.PreferenceUtils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UCUserInfoActivityTest extends UserCentreTestBase {

    @Test
    public void showsProfileAndUploadsANewAvatar() throws Exception {
        JSONObject user = signedIn("13700000001", "pw");
        UCUserInfoActivity activity = start(UCUserInfoActivity.class, new Intent());
        // Profile fields arrive by HTTP, so the test waits for the nickname that signedIn stored
        // before reading the other fields.
        waitFor(() -> "小明".equals(text(activity, ViewIds.tv_setNickname)));
        assertEquals("13700000001", text(activity, ViewIds.tv_setPhone));
        assertEquals("a@b.cn", text(activity, ViewIds.tv_setEmail));

        click(activity, ViewIds.rl_photo);
        ListView sources = (ListView) ShadowDialog.getLatestDialog().findViewById(ViewIds.listviewdialog);
        // Item 0 of the source list must start a pick; the view and id arguments are not read
        // here, so null and 0 are passed.
        sources.performItemClick(null, 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning RESULT_OK with a content URI must make the screen follow with a crop request
        // whose outputX is 200.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(200, crop.getIntExtra("outputX", 0));
        // The returned bitmap matches the 200 by 200 crop size and is passed back in the data
        // extra.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The upload is done once the photo preference is non-empty; it must then equal the photo
        // the backend stored, and the last broadcast must carry that value in its photo extra.
        waitFor(() -> !"".equals(PreferenceUtils.get("photo", "")));
        assertEquals(user.getString("photo"), PreferenceUtils.get("photo", ""));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent broadcast = sent.get(sent.size() - 1);
        assertEquals(UserBroadcasts.alterHeadphotoAction, broadcast.getAction());
        assertEquals(user.getString("photo"), broadcast.getStringExtra("photo"));
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editsNicknameThroughModifyEpnAndBroadcastsIt() throws Exception {
        JSONObject user = signedIn("13700000002", "pw");
        UCUserSetActivity activity = start(UCUserSetActivity.class,
                new Intent().putExtra("title", "修改昵称").putExtra("hint", "小明"));
        // The value includes a space and an ampersand, and the backend record must hold it
        // unchanged, so the request has to carry both intact.
        type(activity, ViewIds.et_set, "小红 & 小明");
        click(activity, ViewIds.btn_save);
        // Finishing marks the reply; only then are the backend record and the last broadcast
        // checked.
        waitFor(activity::isFinishing);
        assertEquals("小红 & 小明", user.getString("nickname"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(UserBroadcasts.alterNicknameAction, sent.get(sent.size() - 1).getAction());
        assertEquals("小红 & 小明", sent.get(sent.size() - 1).getStringExtra("nickname"));
    }

    @Test
    public void twoAvatarsLoadedInARowLandInTheirOwnViews() throws Exception {
        // Reads the app's own drawable by a relative path, so the test depends on running with the
        // module directory as working directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/user_img.png"));
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        // Both loads start before either completes; the wait passes only when each view has its
        // own drawable, so if both images landed on one view the wait would time out.
        ImageLoader.getInstance().load(backend.store("first.png", png), first);
        ImageLoader.getInstance().load(backend.store("second.png", png), second);
        waitFor(() -> first.getDrawable() != null && second.getDrawable() != null);
    }

    @Test
    public void invalidPhoneOrEmailIsRefusedAndSignedOutEditFails() throws Exception {
        // No signedIn call here, so the backend sees no session. 1234 is refused by the local
        // phone check, and a.b.cn, which has no @, by the email check.
        UCUserSetActivity phone = start(UCUserSetActivity.class, new Intent().putExtra("title", "修改电话"));
        type(phone, ViewIds.et_set, "1234");
        click(phone, ViewIds.btn_save);
        assertEquals("请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        UCUserSetActivity email = start(UCUserSetActivity.class, new Intent().putExtra("title", "修改邮箱"));
        type(email, ViewIds.et_set, "a.b.cn");
        click(email, ViewIds.btn_save);
        assertEquals("请输入正确的邮箱格式~", ShadowToast.getTextOfLatestToast());
        // A valid email passes the local check and reaches the server, which has no session for it
        // and answers with the failure toast.
        type(email, ViewIds.et_set, "a@b.cn");
        click(email, ViewIds.btn_save);
        waitForToast("修改失败，请稍候再试");
        // A request built by hand with only a URL and a callback shows the server's answer when no
        // session cookie is sent; the base class cleared the cookies before the test.
        HttpRequest bare = new HttpRequest();
        bare.url = ApiUrls.getUserInfoUrl;
        UCCommonResult[] answer = new UCCommonResult[1];
        bare.callback = result -> answer[0] = result;
        HttpDispatcher.requestPost(bare);
        waitFor(() -> answer[0] != null);
        assertEquals("请先登录", answer[0].getMessage());
    }
}
