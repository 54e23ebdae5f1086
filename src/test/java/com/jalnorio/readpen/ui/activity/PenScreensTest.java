/*
 * Runs the pen screens against a Pen object installed in the application. It answers the app's pen
 * requests and keeps its own state: networks, books, voice, firmware version, pen id and whether
 * it is in range. start clears the static connection flag, reuses a pen the test has already
 * configured, signs in, creates the Bluetooth client and communication services, and builds the
 * main screen. pen.settle follows every step that talks to the pen, so replies are handled before
 * any assertion. Tests check both the screens and the pen's own fields.
 */
package com.jalnorio.readpen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.device.PenOperations;
import com.jalnorio.readpen.index.DDBApplication;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.readpen.ui.view.RippleLayout;
import com.jalnorio.usercenter.ViewIds;
import com.zaldevo.bluetoothUtil.BluetoothClientService;
import com.zaldevo.imooc.connect.util.DDBOperateType;

import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pen.Pen;

/** The pen screens against the pen stand-in: Wi-Fi, books on the pen, pen settings, firmware update, connecting. */
public class PenScreensTest extends ServerTestBase {
    /**
     * The pen is kept between start and the test body. A test may install and configure it before
     * start to change what the app finds when it connects.
     */
    Pen pen;

    /** Signs in the account bound to the pen (a new one unless the test set it up) and opens the main screen; the app then looks for the pen. */
    void start(boolean penInRange) throws Exception {
        // bluetoothConnected is static, so it is cleared here. Otherwise an earlier test would
        // leave the app believing a pen is already connected.
        DDBApplication.bluetoothConnected = false;
        pen = pen != null ? pen : Pen.install(RuntimeEnvironment.getApplication());
        pen.visible = penInRange;
        Intent main = SignInTest.signIn("13800000001", "123456");
        Robolectric.buildService(BluetoothClientService.class).create();
        // Start id 1 begins discovery. The main screen is built after both services exist.
        Robolectric.buildService(DDBCommunicateService.class).create().startCommand(0, 1);
        Robolectric.buildActivity(DDBMainActivity.class, main).setup();
        pen.settle();
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        pen.settle();
        return activity;
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The down event uses the real uptime. The up event keeps that down time but takes the
        // time after one second of looper idling, which is longer than the long-press timeout, so
        // the view sees a long press and not a click.
        long down = SystemClock.uptimeMillis();
        // The touch lands one pixel inside the view's top-left corner and is dispatched from the
        // root view, so hit-testing picks the view.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wifiListedAndJoinedWithPassword() throws Exception {
        start(true);
        DDBPenSetActivity set = open(DDBPenSetActivity.class, null);
        set.findViewById(R.id.ddb_wifi).performClick();
        DDBWifiManagerActivity wifi = open(DDBWifiManagerActivity.class, shadowOf(set).getNextStartedActivity());
        ListView list = wifi.findViewById(R.id.lv_wifi_list);
        // The pen starts with two networks. Adding cafe and pressing the title's option refreshes
        // the list to three after settling.
        assertEquals(2, list.getAdapter().getCount());
        pen.networks.put("cafe", "cafe1234");
        wifi.findViewById(R.id.title_right_option_text).performClick();
        pen.settle();
        assertEquals(3, list.getAdapter().getCount());

        // Position 1 is the office network, as the later assertions show, and it is joined with
        // password abcdefgh.
        list.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(ViewIds.et_password)).setText("abcdefgh");
        // The toggle turns the field into visible text: the text class combined with the
        // visible-password variation.
        dialog.findViewById(R.id.iv_dialog_password_toggle).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((TextView) dialog.findViewById(ViewIds.et_password)).getInputType());
        // Counting toasts before confirming proves that exactly one toast, the success one,
        // follows.
        int toasts = ShadowToast.shownToastCount();
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        pen.settle();
        assertEquals("office", pen.connectedWifi);
        assertEquals("office", text(wifi, R.id.tv_wifi_connected));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("设置成功！", SignInTest.toastText(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void booksOnPenArePausedResumedAndDeleted() throws Exception {
        start(true);
        // The pen gets a joined network and two queued books before the screen opens, so the grid
        // starts with two items.
        pen.connectedWifi = "home";
        PenOperations.addDownload("b1");
        PenOperations.addDownload("b2");
        DDBDownloadManagerActivity books = open(DDBDownloadManagerActivity.class, null);
        GridView grid = books.findViewById(R.id.book_grid);
        assertEquals(2, grid.getAdapter().getCount());

        // At 50, book b1 shows 256.00MB of 512.00MB and the free space reads 15.8G.
        pen.advanceDownloads(50);
        pen.settle();
        assertEquals(50, ((ProgressBar) grid.getChildAt(0).findViewById(R.id.pb_book_pb)).getProgress());
        assertEquals("剩余：15.8G", text(books, R.id.rest_space_text));
        assertEquals("256.00MB/512.00MB", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_progress_text)).getText().toString());

        // Tapping the first book sets its status on the pen to 2 and shows the status icon.
        // Tapping the second leaves b2 at status 1.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pen.settle();
        assertEquals("2", pen.books.get("b1").optString("status"));
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.iv_download_status).getVisibility());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        pen.settle();
        assertEquals("1", pen.books.get("b2").optString("status"));

        // The first long press opens the delete bar. Pressing back after choosing delete closes
        // the bar without deleting anything. Only the second round ends in confirm, which removes
        // b1 and brings the free space back to 16.0G.
        longPress(grid.getChildAt(0));
        assertTrue(books.findViewById(R.id.delete_text).isShown());
        books.findViewById(R.id.delete_text).performClick();
        books.onBackPressed();
        assertEquals(View.GONE, books.findViewById(R.id.delete_bar).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        longPress(grid.getChildAt(0));
        books.findViewById(R.id.delete_text).performClick();
        books.findViewById(R.id.confirm_delete_text).performClick();
        pen.settle();
        assertEquals("[b2]", pen.books.keySet().toString());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("剩余：16.0G", text(books, R.id.rest_space_text));
    }

    @Test
    public void penSettingsShowPenInfoAndSetVoice() throws Exception {
        start(true);
        DDBPenSetActivity set = open(DDBPenSetActivity.class, null);
        // Level 80 and space 16.0G come from the pen's device info. The connect row stays hidden
        // while the pen is connected.
        assertEquals("80", text(set, R.id.ddb_pen_level));
        assertEquals("16.0G", text(set, R.id.ddb_pen_resource));
        assertEquals(View.GONE, set.findViewById(R.id.ddb_connect_pen).getVisibility());

        set.findViewById(R.id.ddb_voice).performClick();
        ListView voices = ShadowDialog.getLatestDialog().findViewById(ViewIds.listviewdialog);
        // The voice dialog lists ten voices, and item 4 sets the pen's voice to xiaomei.
        assertEquals(10, voices.getAdapter().getCount());
        voices.performItemClick(null, 4, 4);
        pen.settle();
        assertEquals("xiaomei", pen.voice);
    }

    @Test
    public void firstWifiJoinLeadsToFirmwareUpdateToTheEnd() throws Exception {
        start(true);
        DDBWifiManagerActivity wifi = open(DDBWifiManagerActivity.class, null);
        // onRefresh is called directly to ask the pen for its networks.
        wifi.onRefresh();
        pen.settle();
        ListView list = wifi.findViewById(R.id.lv_wifi_list);
        // Joining position 0 with password 12345678 starts the firmware update screen and finishes
        // the Wi-Fi screen.
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(ViewIds.et_password)).setText("12345678");
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        pen.settle();
        Intent next = shadowOf(wifi).getNextStartedActivity();
        assertEquals(DDBUpdatePenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(wifi.isFinishing());

        // After opening and settling, the update reaches 100, the pen reports version 1.1.0, a
        // completion toast is shown and the screen finishes.
        DDBUpdatePenActivity update = open(DDBUpdatePenActivity.class, next);
        assertEquals(100, update.progressBar.getProgress());
        assertEquals("1.1.0", pen.version);
        assertEquals("升级完成", SignInTest.toastText(ShadowToast.getLatestToast().getView()));
        assertTrue(update.isFinishing());
    }

    @Test
    public void connectScreenTimesOutThenConnectsThePenInRange() throws Exception {
        // With the pen out of range, the settings screen shows the connect row.
        start(false);
        DDBPenSetActivity set = open(DDBPenSetActivity.class, null);
        assertEquals(View.VISIBLE, set.findViewById(R.id.ddb_connect_pen).getVisibility());
        set.findViewById(R.id.ddb_connect_pen).performClick();
        Intent intent = shadowOf(set).getNextStartedActivity();
        DDBConnectPenActivity connect = open(DDBConnectPenActivity.class, intent);
        // Twenty seconds of looper time pass the connect screen's timeout. The screen then opens
        // the help page and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent help = shadowOf(connect).getNextStartedActivity();
        assertEquals(DDBConnectHelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(page(open(DDBConnectHelpActivity.class, help).webView).contains("点读笔无法连接"));
        assertTrue(connect.isFinishing());
        // A RippleLayout built from a context alone has six children.
        assertEquals(6, new RippleLayout(connect).getChildCount()); // made in code, with the default ripples

        // With the pen back in range, the same intent opens a connect screen that connects and
        // finishes. The earlier settings screen then hides the connect row and shows the level
        // again.
        pen.visible = true;
        connect = open(DDBConnectPenActivity.class, intent);
        assertTrue(connect.isFinishing());
        assertTrue(DDBApplication.bluetoothConnected);
        assertEquals(View.GONE, set.findViewById(R.id.ddb_connect_pen).getVisibility());
        assertEquals("80", text(set, R.id.ddb_pen_level));
    }

    @Test
    public void mainScreenShowsThePensSpaceAndOpensItsUpdate() throws Exception {
        // Installing the pen before start lets it already have a joined network when the app
        // connects. The main screen then shows its space and starts the update screen.
        pen = Pen.install(RuntimeEnvironment.getApplication());
        pen.connectedWifi = "home";
        start(true);
        assertEquals("剩余16.0G", text(DDBApplication.mainActivity, R.id.spaceTextView));
        Intent update = shadowOf(DDBApplication.mainActivity).getNextStartedActivity();
        assertEquals(DDBUpdatePenActivity.class.getName(), update.getComponent().getClassName());
    }

    @Test
    public void penOfAnotherIdIsRefusedAsNotGenuine() throws Exception {
        pen = Pen.install(RuntimeEnvironment.getApplication());
        // With this pen id the app shows the not-genuine dialog, found here by its text, and the
        // space label stays without a value.
        pen.penId = "C38A0009";
        start(true);
        ArrayList<View> message = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(message, "您使用的点读笔非正品，请核实~", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertEquals("剩余", text(DDBApplication.mainActivity, R.id.spaceTextView));
    }

    @Test
    public void bookCodeFromThePenOpensItsVideo() throws Exception {
        start(true);
        // A touch code sent by the pen starts a screen with that code as an extra. The video
        // screen built from it plays the path the server gives for that code.
        pen.touch("62006");
        pen.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("62006", intent.getStringExtra("code"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("http://media.example/incoming/course/video/english2-1.mp4",
                shadowOf((VideoView) video.findViewById(R.id.vv_video_view)).getVideoPath());
    }

    @Test
    public void penRepliesWithoutDataLeaveEveryScreenAsItWas() throws Exception {
        start(true);
        DDBPenSetActivity set = open(DDBPenSetActivity.class, null);
        DDBWifiManagerActivity wifi = open(DDBWifiManagerActivity.class, null);
        open(DDBConnectPenActivity.class, null);
        open(DDBBindPenActivity.class, null);
        // Replies with null data for device info and for update state must leave the level
        // unchanged and the Wi-Fi screen open.
        pen.push(DDBOperateType.DDB_OPERATE_DEVICE_INFO, null);
        pen.push(DDBOperateType.DDB_RETURN_PEN_UPDATE_STATE, null);
        pen.settle();
        assertEquals("80", text(set, R.id.ddb_pen_level));
        assertTrue(!wifi.isFinishing());
    }

    @Test
    public void lostPenIsReconnectedWhenBackInRange() throws Exception {
        start(true);
        DDBPenSetActivity set = open(DDBPenSetActivity.class, null);
        // After power off and on, the wait expects two success broadcasts: the first connection
        // and the reconnection. The one error broadcast comes from the lost link.
        pen.powerOff();
        pen.powerOn();
        SignInTest.waitFor(() -> broadcasts("com.jalnorio.app_connect_success_action").size() == 2 ? true : null);
        pen.settle();
        assertEquals(1, broadcasts("com.jalnorio.app_connect_error_action").size());
        assertEquals(View.GONE, set.findViewById(R.id.ddb_connect_pen).getVisibility());
    }
}
