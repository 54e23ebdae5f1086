/*
 * Exercises the Mine tab of the main screen and the screens it opens, after a login against the
 * local test backend. mineTab builds the main activity and switches to the third tab. tap sends a
 * real down/up touch pair at the centre of the laid-out view, so hit-testing and the normal click
 * path are used. clickRow picks a row in the latest list dialog. next yields the intent of the
 * screen just started, and the test builds that activity from it to go on. Conditions passed to
 * waitFor give null until they are met and a value afterwards, and that value is what waitFor
 * returns.
 */
package com.jalnorio.readpen.ui.activity;

import static com.jalnorio.readpen.ui.activity.ShopTest.next;
import static com.jalnorio.readpen.ui.activity.ShopTest.text;
import static com.jalnorio.readpen.ui.activity.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.usercenter.ViewIds;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.jalnorio.usercenter.ui.activity.UCUserInfoActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.uikit.dialog.MCCommonDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and the screens it opens: settings, about, feedback, profile; the study records of My pen. */
public class MineScreensTest extends ServerTestBase {

    /**
     * The row view is built from the adapter and passed to performItemClick, with position used as
     * both position and id. This needs the latest dialog to hold R.id.listviewdialog, otherwise
     * rows is null and the call throws.
     */
    static void clickRow(int position) {
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listviewdialog);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    /** Scrolls the view into sight and touches its middle on the laid-out screen, as a finger does. */
    static void tap(Activity activity, int id) {
        // Idling first lets pending layout finish, so getWidth and getLocationInWindow return
        // laid-out values. A view still of zero size would be touched at its corner.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.findViewById(id);
        // With immediate set to true, any scrolling parent jumps so that the view is inside the
        // window. Without it, a row below the visible area would receive the touch on some other
        // view.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Both events use down and event time 0 and meta state 0. For a view at window position
        // (10, 200) sized 100 by 40, the touch lands at (60, 220).
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        // Idle again so the work posted by the click handler has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup runs the activity through create, start and resume. The idle after the tab click lets
     * whatever the switch posted run before callers look up the tab's views.
     */
    static DDBMainActivity mineTab() {
        DDBMainActivity main = Robolectric.buildActivity(DDBMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.tab_three)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void mineTabShowsTheAccountAndOpensItsScreens() throws Exception {
        login("13800000001");
        // Emptying the saved grade means the grade that later shows cannot be a leftover
        // preference.
        PreferenceUtils.putValue("grade", "");
        DDBMainActivity main = mineTab();
        waitFor(() -> "一年级".equals(text(main, R.id.gradeView)) ? true : null);
        assertEquals("13800000001", text(main, R.id.nameView));
        // An updateUserInfoAction broadcast with a grade extra replaces the grade label once the
        // looper is idled.
        main.sendBroadcast(new Intent(BroadcastActions.updateUserInfoAction).putExtra("grade", "三年级"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("三年级", text(main, R.id.gradeView));

        // buttons and screens are paired by index, and next checks each click's started activity
        // in turn. Both arrays must therefore keep the same length and order.
        int[] buttons = {R.id.settingButton, R.id.penSetButton, R.id.orderButton, R.id.avatarView};
        Class<?>[] screens = {DDBSettingActivity.class, DDBPenSetActivity.class, DDBMyOrderActivity.class, UCUserInfoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            next(screens[i]);
        }
    }

    @Test
    public void settingsClearTheCacheCheckForUpdatesAndSignOut() throws Exception {
        login("13800000001");
        // A 2048-byte file in the cache directory makes the cache size non-zero, so the label ends
        // in KB before clearing and reads 0MB after it.
        new File(AppConstants.CACHE_PATH).mkdirs();
        Files.write(new File(AppConstants.CACHE_PATH, "clip.mp3").toPath(), new byte[2048]);
        DDBMainActivity main = mineTab();
        main.findViewById(R.id.settingButton).performClick();
        DDBSettingActivity settings = Robolectric.buildActivity(DDBSettingActivity.class, next(DDBSettingActivity.class))
                .setup().get();
        assertEquals("13800000001", text(settings, R.id.tv_setting_login_id));
        assertEquals("当前版本1.0", text(settings, R.id.tv_setting_version));
        assertTrue(text(settings, R.id.tv_setting_cache_size).endsWith("KB"));

        View wifi = settings.findViewById(R.id.ss_setting_wifi);
        // Dragging the switch from x 1 to x 1000 between down and up turns the allowwifi
        // preference on.
        wifi.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wifi.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1000, 1, 0));
        assertEquals(true, PreferenceUtils.getValue("allowwifi", false));

        tap(settings, R.id.rl_setting_clear_cache);
        // 200 ms of looper time lets the confirm dialog show. Toasts are then reset, so the toast
        // awaited below can only come from the clear step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ShadowToast.reset();
        settings.dialog.getView().findViewById(R.id.commit).performClick();
        waitFor(() -> "".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals("0MB", text(settings, R.id.tv_setting_cache_size));

        // While the backend reports version 1.0, the same as the app's, the update check only
        // shows a toast.
        tap(settings, R.id.rl_setting_share);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // Raising the seeded versionName to 2.0 makes the next check find an update. The finally
        // block restores 1.0, so the seed is left as it was even if an assertion fails.
        JSONObject version = backend.seed.getJSONObject("appVersion").put("versionName", "2.0");
        try {
            // a settings screen made anew (as on turning the phone) shows the dialog itself
            DDBSettingActivity again = Robolectric.buildActivity(DDBSettingActivity.class).setup().get();
            tap(again, R.id.rl_setting_share);
            // The update dialog is found through its fragment tag, update.
            MCCommonDialog update = waitFor(() -> (MCCommonDialog) again.getFragmentManager().findFragmentByTag("update"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals("修复已知问题", ((TextView) update.getView().findViewById(R.id.content)).getText().toString());
            update.getView().findViewById(R.id.commit).performClick();
            // Confirming starts an install intent typed as an Android package archive. The file it
            // points to is 4096 bytes long.
            Intent install = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals(4096, new File(install.getData().getPath()).length());
        } finally {
            version.put("versionName", "1.0");
        }

        // The about, feedback, profile and logout rows are tapped on the first settings screen,
        // which is still open. Each next consumes one started intent.
        tap(settings, R.id.rl_setting_about);
        Activity about = Robolectric.buildActivity(DDBAboutActivity.class, next(DDBAboutActivity.class)).setup().get();
        assertEquals("当前版本：1.0", text(about, R.id.about_version_text));
        tap(settings, R.id.rl_setting_feedback);
        DDBFeedBackActivity feedback = Robolectric.buildActivity(DDBFeedBackActivity.class,
                next(DDBFeedBackActivity.class)).setup().get();
        assertTrue(page(feedback.webView).contains("意见反馈"));

        tap(settings, R.id.rl_info_head);
        next(UCUserInfoActivity.class);
        // Signing out opens the login screen with the login id filled in, turns autoLogin off and
        // finishes both the settings and main screens.
        tap(settings, R.id.rl_setting_logout);
        Activity signIn = Robolectric.buildActivity(UCLoginActivity.class, next(UCLoginActivity.class)).setup().get();
        assertEquals("13800000001", text(signIn, ViewIds.et_username));
        assertEquals(false, PreferenceUtils.getValue("autoLogin", true));
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void profileChangesGenderGradeAndAvatar() throws Exception {
        // A copy of the 01 account is stored under a new login id. The gender, grade and photo
        // edits then land on the copy, and 01 stays unchanged.
        backend.users.put("13800000031", new JSONObject(backend.users.get("13800000001").toString()).put("loginId", "13800000031"));
        login("13800000031");
        ImageView avatar = (ImageView) mineTab().findViewById(R.id.avatarView);
        // The first drawable is kept so that replacing the avatar can later be detected by object
        // identity.
        Drawable before = avatar.getDrawable();
        DDBPersonInfoActivity profile = Robolectric.buildActivity(DDBPersonInfoActivity.class).setup().get();
        assertEquals("男", profile.sexText.getText().toString());
        profile.findViewById(R.id.rl_info_gender).performClick();
        // Row 1 of the gender dialog picks the second choice. The backend record is checked as
        // well as the label.
        clickRow(1);
        waitFor(() -> "女".equals(profile.sexText.getText().toString()) ? true : null);
        assertEquals("女", backend.users.get("13800000031").getString("sex"));

        profile.findViewById(R.id.rl_info_grade).performClick();
        // Row 2 is picked only after the wait dialog has closed.
        waitFor(() -> profile.waitDialog.isShowing() ? null : true);
        clickRow(2);
        waitFor(() -> "二年级".equals(profile.gradeText.getText().toString()) ? true : null);
        assertEquals("二年级", broadcasts(BroadcastActions.GRADE_CHANGE_ACTION).get(0).getStringExtra("grade"));

        profile.findViewById(R.id.rl_info_head).performClick();
        // Row 0 starts a picker. Its content uri result leads to a crop intent, and the crop's 20
        // by 20 bitmap is what gets uploaded.
        clickRow(0);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        // The head photo broadcast carries the same url the backend stored, and that url starts
        // with the backend's base url.
        waitFor(() -> broadcasts(BroadcastActions.HEAD_PHOTO_CHANGE_ACTION).isEmpty() ? null : true);
        String photo = backend.users.get("13800000031").getString("photo");
        assertTrue(photo.startsWith(backend.url()));
        assertEquals(photo, broadcasts(BroadcastActions.HEAD_PHOTO_CHANGE_ACTION).get(0).getStringExtra("path"));
        // the image loader hands on its results 100 ms later
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return avatar.getDrawable() != before ? true : null;
        });
    }

    @Test
    public void userInfoScreenOfTheMineTabPicksAGradeOfTheServerList() throws Exception {
        // Account 08 copies the data of account 02, and its grade dialog then lists three grades
        // from the server.
        backend.users.put("13800000008", new JSONObject(backend.users.get("13800000002").toString()).put("loginId", "13800000008"));
        login("13800000008");
        mineTab().findViewById(R.id.avatarView).performClick();
        UCUserInfoActivity info = Robolectric.buildActivity(UCUserInfoActivity.class, next(UCUserInfoActivity.class)).setup().get();
        ListView rows = (ListView) info.findViewById(ViewIds.lv_external_info);
        // Row 1 of the info list is the grade row. Its view is kept so its tv_value label can be
        // read after the pick.
        View gradeRow = rows.getAdapter().getView(1, null, rows);
        rows.performItemClick(gradeRow, 1, 1);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.listviewdialog));
        assertEquals(3, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listviewdialog)).getAdapter().getCount());
        // Picking row 2 of three updates the row label, saves the grade in preferences and
        // broadcasts UPDATE_GRADE_ACTION.
        clickRow(2);
        waitFor(() -> "二年级".equals(((TextView) gradeRow.findViewById(ViewIds.tv_value)).getText().toString()) ? true : null);
        assertEquals("二年级", PreferenceUtils.getValue("grade", ""));
        assertEquals("二年级", broadcasts(BroadcastActions.UPDATE_GRADE_ACTION).get(0).getStringExtra("grade"));
    }

    @Test
    public void myPenShowsStudyTotalsAndOpensALearnedBook() throws Exception {
        login("13800000001");
        // The main screen is not switched to the Mine tab here. statView5 is awaited before the
        // other totals are read.
        DDBMainActivity main = Robolectric.buildActivity(DDBMainActivity.class).setup().get();
        waitFor(() -> "2".equals(text(main, R.id.statView5)) ? true : null);
        assertEquals("165", text(main, R.id.statView1));
        assertEquals("5", text(main, R.id.statView3));
        ((GridView) main.findViewById(R.id.gridView)).performItemClick(null, 3, 3);
        assertEquals("b1", next(DDBBookDetailActivity.class).getStringExtra("id"));
    }
}
