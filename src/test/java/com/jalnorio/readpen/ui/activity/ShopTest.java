/*
 * Robolectric tests that drive the shop screens against the backend from ServerTestBase: search,
 * the shop tab, a good's page and comments, price display, ordering and paying by WeChat or
 * Alipay, addresses, the order list, trial reading and the study detail. Each test signs in with
 * login or freshAccount and builds activities itself. Where one screen starts another, the test
 * takes the started intent and builds the next screen from it, so screens are chained by hand.
 * Requests answer off the main thread, so waitFor polls while draining the main looper. Tests that
 * edit backend.seed restore it in finally, and the @After resets the static paid flags so one
 * test's payment cannot leak into the next.
 */
package com.jalnorio.readpen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.api.StudyInfoRequest;
import com.jalnorio.readpen.bean.DDBAddressModel;
import com.jalnorio.readpen.bean.DDBCommentModel;
import com.jalnorio.readpen.bean.DDBForeReadModel;
import com.jalnorio.readpen.bean.DDBOrderModel;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.bean.DDBShopPriceModel;
import com.jalnorio.readpen.bean.DDBTotalStudyInfoModel;
import com.jalnorio.readpen.bean.payBean.DDBAliPayModel;
import com.jalnorio.readpen.cache.DDBMediaPlayerModel;
import com.jalnorio.readpen.cache.MediaCache;
import com.jalnorio.readpen.playback.AutoPlayMediaPlayer;
import com.jalnorio.readpen.ui.view.MonthHistogram;
import com.jalnorio.readpen.ui.view.TodayHistogram;
import com.jalnorio.readpen.wxapi.WXPayEntryActivity;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import wechat.WeChatApp;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The shop screens against the backend stand-in: search, a good's page and its comments. */
public class ShopTest extends ServerTestBase {

    /**
     * Polls up to 300 times. Each pass first idles the main looper so that callbacks posted by
     * finished requests run, then reads the supplier and returns the first non-null value. The 20
     * ms sleep gives background threads time, so the wait lasts about 6 seconds plus idle time.
     * Callers write conditions as "true or null" because null means not yet.
     */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // The idle must come before the read, or a response posted since the last pass would
            // not yet have reached the views.
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        // Reached only after all 300 passes have seen null.
        throw new AssertionError("timed out");
    }

    /** The text of the latest toast (ToastUtil shows its text inside a view of its own). */
    static String toast() {
        // Runs pending main-thread work first, so a toast posted by a response callback counts as
        // the latest.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when no toast has been shown. Otherwise it collects the text from the toast's
        // own view tree, because that view is not a TextView itself.
        return toast == null ? null : text(toast.getView());
    }

    /**
     * Concatenates depth first: a TextView's own text, then the text of any children; other views
     * add "". For example, a layout holding TextViews "a" and "b" yields "ab".
     */
    static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    /**
     * Assumes the id exists on the activity and is a TextView; otherwise this throws instead of
     * failing an assertion.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The good page reads the good to load from the "goodId" extra.
     */
    static Intent good(String goodId) {
        return new Intent().putExtra("goodId", goodId);
    }

    @Test
    public void searchFindsGoodsKeepsHistoryAndOpensTheGood() throws Exception {
        login("13800000001");
        DDBShopSearchActivity search = Robolectric.buildActivity(DDBShopSearchActivity.class).setup().get();
        // With nothing typed, the search button closes the screen, as the next assertion checks.
        search.searchButton.performClick();
        assertTrue(search.isFinishing());

        // A new activity is needed because the previous one is finishing.
        search = Robolectric.buildActivity(DDBShopSearchActivity.class).setup().get();
        // Text made only of spaces, sent through the IME search action, must produce the
        // empty-search toast, so blanks count as empty.
        search.searchInput.setText("   ");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("亲，搜索内容不能为空~", toast());

        // The first page stores the names that the typed text is matched against.
        PreferenceUtils.putValue("all_shop_names", "小学英语一年级上册%%%唐诗三百首");
        // Typing filters the stored names as the user types; only one of the two stored names
        // matches.
        search.searchInput.setText("唐诗");
        assertEquals(1, search.nameList.getAdapter().getCount());
        // Picking the suggestion runs the search, and its results arrive asynchronously.
        search.nameList.performItemClick(null, 0, 0);
        // Copied into a new local because search is reassigned above, and a lambda may only
        // capture an effectively final variable.
        DDBShopSearchActivity screen = search;
        waitFor(() -> screen.shopAdapter.getCount() > 0 ? true : null);
        assertEquals(View.VISIBLE, search.shopList.getVisibility());
        assertEquals(1, search.shopAdapter.getCount());
        // The history keeps the latest query at the front, followed by the "%%%" separator.
        assertTrue(((String) PreferenceUtils.getValue("search_history", "")).startsWith("唐诗三百首%%%"));
        assertEquals(1, search.historyAdapter.getCount());

        // Opening the only result must start the good page with that good's id.
        search.shopList.performItemClick(null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DDBBookIntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("goodId"));
    }

    @Test
    public void shopTabListsGoodsByPagesAndOpensOne() throws Exception {
        login("13800000001");
        DDBMainActivity main = Robolectric.buildActivity(DDBMainActivity.class).setup().get();
        ((RadioButton) main.findViewById(R.id.tab_two)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.shopListView);
        // the list's refresh header and the banner above the goods, the load-more footer below
        waitFor(() -> list.getCount() == 2 + 5 + 1 ? true : null);
        // Clicking the footer, fetched from the adapter at the last position, loads the next page.
        // The count grows from 9 to 10, so the second page holds one good.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        waitFor(() -> list.getCount() == 2 + 6 + 1 ? true : null);
        // Position 7 skips the 2 header rows: positions 2 to 7 are goods g1 to g6, so 7 is g6.
        list.performItemClick(null, 7, 7);
        assertEquals("g6", next(DDBBookIntroductionActivity.class).getStringExtra("goodId"));
    }

    @Test
    public void goodPageShowsPriceRangeCommentsAndOpensAllComments() throws Exception {
        login("13800000001");
        DDBBookIntroductionActivity page = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g1"))
                .setup().get();
        // Waits until both the good and its comments have reached the page.
        waitFor(() -> page.shopModel != null && page.commentAdapter.getCount() > 0 ? true : null);
        assertEquals("小学英语一年级上册", text(page, R.id.tv_name));
        // The low end and the high end of the price range go to separate views.
        assertEquals("12", text(page, R.id.tv_price));
        assertEquals("38", text(page, R.id.tv_high_salary));
        assertEquals("(2)", page.commentCountText.getText().toString());
        assertEquals("发音很标准。", ((DDBCommentModel) page.commentAdapter.getItem(0)).getContent());

        // The more button opens the full comment list for the same good.
        page.checkMoreButton.performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals("g1", comments.getStringExtra("goodId"));
        DDBShopCommentActivity list = Robolectric.buildActivity(DDBShopCommentActivity.class, comments).setup().get();
        waitFor(() -> list.commentAdapter.getCount() > 0 ? true : null);
        assertEquals(2, list.commentAdapter.getCount());
        // Cleared so that an earlier toast cannot satisfy the wait below.
        ShadowToast.reset();
        // With no further comments, loading more shows a toast with empty text and leaves the
        // count at 2.
        list.onLoadMore();
        waitFor(() -> "".equals(toast()) ? true : null);
        assertEquals(2, list.commentAdapter.getCount());

        // The read button passes the whole good, whose book id the reader uses.
        page.findViewById(R.id.btn_read).performClick();
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals("b1", ((DDBShopModel) read.getSerializableExtra("shopModel")).getBookId());

        // the count is the good's own, not that of the first page of 10
        for (int i = 0; i < 13; i++) {
            // Adds 13 comments for g3 to the seeded data that the backend serves.
            backend.seed.getJSONArray("comments").put(new JSONObject().put("id", "c3-" + i).put("shopId", "g3").put("content", "好"));
        }
        DDBBookIntroductionActivity many = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g3")).setup().get();
        // The list holds only the first 10, while the header shows the total of 13.
        waitFor(() -> many.shopModel != null && many.commentAdapter.getCount() == 10 ? true : null);
        assertEquals("(13)", many.commentCountText.getText().toString());
    }

    @Test
    public void wholeNumberPricesShowWithZeroDecimals() throws Exception {
        login("13800000001");
        // g3 is the third entry of the seeded goods, index 2.
        JSONArray goods = backend.seed.getJSONArray("goods");
        JSONObject g3 = goods.getJSONObject(2);
        try {
            // A copy made through toString, so the saved g3 stays untouched for the restore in
            // finally; it gives a range from 9 to 15.
            goods.put(2, new JSONObject(g3.toString()).put("minPrice", "9").put("maxPrice", "15"));
            DDBBookIntroductionActivity range = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g3")).setup().get();
            waitFor(() -> range.shopModel);
            // The integer and decimal parts sit in separate views; joined, they read "9" + ".00" +
            // "-" + "15" + ".00".
            assertEquals("9.00-15.00", text(range, R.id.tv_price) + text(range, R.id.tv_pointer) + "-" + text(range, R.id.tv_high_salary) + text(range, R.id.tv_pointer1));
            // one end of the range missing: the single price
            goods.getJSONObject(2).put("price", "15").put("minPrice", "").getJSONArray("typePrice").getJSONObject(0).put("price", "15");
            DDBBookIntroductionActivity page = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g3")).setup().get();
            waitFor(() -> page.shopModel);
            assertEquals("15.00", text(page, R.id.tv_price) + text(page, R.id.tv_pointer));
            // The order intent is built by hand from the loaded good and its first price type, as
            // the buy dialog would send them.
            Intent bought = new Intent().putExtra("shopModel", page.shopModel).putExtra("priceModel", (DDBShopPriceModel) page.shopModel.getTypePrice().get(0));
            DDBConfirmOrderActivity order = Robolectric.buildActivity(DDBConfirmOrderActivity.class, bought).setup().get();
            assertEquals("15.00", text(order, R.id.tv_price) + text(order, R.id.tv_pointer));
            DDBPaySuccessActivity success = Robolectric.buildActivity(DDBPaySuccessActivity.class, bought).setup().get();
            // The success screen splits the price into price_integer and price_decimal.
            assertEquals("15.00", text(success, R.id.price_integer) + text(success, R.id.price_decimal));
        } finally {
            // Puts the original object back so later tests see the seeded goods unchanged.
            goods.put(2, g3);
        }
    }

    /** Signs in a new account without orders or addresses (a copy of the seeded one without a pen). */
    void freshAccount(String loginId) throws Exception {
        // Clones the seeded account under a new login id in the backend's user map, so each buying
        // test starts with no orders or addresses.
        backend.users.put(loginId, new JSONObject(backend.users.get("13800000002").toString()).put("loginId", loginId));
        login(loginId);
        // Payments go through this static WeChatApp, whose static paid flag decides the outcome of
        // each payment.
        SessionState.wxApi = new WeChatApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Waits on the application's shadow rather than one activity's, so it finds a start from any
     * screen. It checks the target class and returns the intent for building that screen.
     */
    static Intent next(Class<?> screen) throws InterruptedException {
        Intent intent = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @After
    public void unpaid() {
        WeChatApp.paid = false;
        com.alipay.sdk.app.PayTask.paid = false;
    }

    @Test
    public void buyingPicksAPriceAndPaysByWeChatUnpaidThenPaid() throws Exception {
        freshAccount("13800000021");
        DDBBookIntroductionActivity page = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g2"))
                .setup().get();
        waitFor(() -> page.shopModel);
        page.findViewById(R.id.btn_buy).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // With no price chosen, the buy button only shows a toast.
        choose.findViewById(R.id.btn_choose_buy).performClick();
        assertEquals("请选择要购买的商品~", toast());
        ((RadioButton) ((RadioGroup) choose.findViewById(R.id.rg_choose_price)).getChildAt(0)).performClick();
        choose.findViewById(R.id.btn_choose_buy).performClick();

        DDBConfirmOrderActivity order = Robolectric.buildActivity(DDBConfirmOrderActivity.class,
                next(DDBConfirmOrderActivity.class)).setup().get();
        // 9.90 is shown as "9" and ".90" in two views.
        assertEquals("9", text(order, R.id.tv_price));
        assertEquals(".90", text(order, R.id.tv_pointer));
        // For this price type the order screen hides the address row.
        assertEquals(View.GONE, order.findViewById(R.id.rl_address).getVisibility());
        // With no payment method picked, paying is refused with a toast.
        order.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择支付方式", toast());

        order.findViewById(R.id.rl_wechat).performClick();
        order.findViewById(R.id.btn_pay).performClick();
        // The first payment asks for confirmation; accepting it clears the is_first_pay
        // preference, which is why the later payment needs no dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals(false, PreferenceUtils.getValue("is_first_pay", true));
        // Building the entry activity from the started intent delivers the WeChat result. With
        // paid false the unfinished toast shows and the order screen stays open.
        Robolectric.buildActivity(WXPayEntryActivity.class, next(WXPayEntryActivity.class)).setup();
        assertEquals("支付未完成", toast());
        assertTrue(!order.isFinishing());

        WeChatApp.paid = true;
        // With paid now true, the same button pays straight away.
        order.findViewById(R.id.btn_pay).performClick();
        Robolectric.buildActivity(WXPayEntryActivity.class, next(WXPayEntryActivity.class)).setup();
        // Lets the result's callbacks run before looking for the success screen.
        shadowOf(Looper.getMainLooper()).idle();
        DDBPaySuccessActivity success = Robolectric.buildActivity(DDBPaySuccessActivity.class,
                next(DDBPaySuccessActivity.class)).setup().get();
        assertTrue(order.isFinishing());
        assertEquals("唐诗三百首", text(success, R.id.name));
        assertEquals("电子书", text(success, R.id.price_name));
        // The new order appears in the list that fetchOrders returns for "1".
        call(() -> ShopRequest.getInstance().fetchOrders("1", listener));
        assertEquals("g2", ((DDBOrderModel) list.get(0)).getGoodId());
    }

    @Test
    public void payingByAlipayFailsUnpaidThenReachesSuccessPaid() throws Exception {
        freshAccount("13800000024");
        // call, from the base class, runs the request and leaves the parsed result in list.
        call(() -> ShopRequest.getInstance().fetchShop("g1", listener));
        DDBShopModel shop = (DDBShopModel) list.get(0);
        DDBConfirmOrderActivity order = Robolectric.buildActivity(DDBConfirmOrderActivity.class, new Intent()
                .putExtra("shopModel", shop).putExtra("priceModel", (DDBShopPriceModel) shop.getTypePrice().get(0))).setup().get();
        order.findViewById(R.id.rl_alipay).performClick();
        order.findViewById(R.id.btn_pay).performClick();
        // Accepts the first-pay dialog for this new account.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // Waits because the Alipay result arrives off the main thread; PayTask.paid is still
        // false.
        waitFor(() -> "支付未完成".equals(toast()) ? true : null);
        // After the failed payment, one order is returned for "2"; after the successful one, one
        // is returned for "1".
        call(() -> ShopRequest.getInstance().fetchOrders("2", listener));
        assertEquals(1, list.size());

        com.alipay.sdk.app.PayTask.paid = true;
        order.findViewById(R.id.btn_pay).performClick();
        next(DDBPaySuccessActivity.class);
        assertTrue(order.isFinishing());
        call(() -> ShopRequest.getInstance().fetchOrders("1", listener));
        assertEquals(1, list.size());
    }

    @Test
    public void addressIsCheckedSavedAndShownOnTheOrder() throws Exception {
        freshAccount("13800000022");
        call(() -> ShopRequest.getInstance().fetchShop("g1", listener));
        DDBShopModel shop = (DDBShopModel) list.get(0);
        Intent intent = new Intent().putExtra("shopModel", shop).putExtra("priceModel", (DDBShopPriceModel) shop.getTypePrice().get(1));
        DDBAddressActivity create = Robolectric.buildActivity(DDBAddressActivity.class, intent).setup().get();
        // No address exists yet, so the screen opens in create mode.
        assertEquals("新建收货地址", text(create, R.id.title_center_text));
        ((TextView) create.findViewById(R.id.address_name_edit)).setText("张三");
        ((TextView) create.findViewById(R.id.address_phone_edit)).setText("12345");
        // Saving with a five-digit phone is refused with a toast.
        create.findViewById(R.id.title_right_option_text).performClick();
        assertEquals("请填写正确的手机号", toast());

        ((TextView) create.findViewById(R.id.address_phone_edit)).setText("13912345678");
        ((TextView) create.findViewById(R.id.address_address_edit)).setText("科技园1号");
        // The region row opens a picker dialog. Its confirm button is found by text, and clicking
        // it accepts the preset region.
        create.findViewById(R.id.address_region_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<View>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals("广东省深圳市南山区", create.regionText.getText().toString());
        // With every field valid, saving opens the order screen and closes this one.
        create.findViewById(R.id.title_right_option_text).performClick();

        DDBConfirmOrderActivity order = Robolectric.buildActivity(DDBConfirmOrderActivity.class,
                next(DDBConfirmOrderActivity.class)).setup().get();
        assertTrue(create.isFinishing());
        assertEquals("收货人：张三", text(order, R.id.tv_name_phone));
        assertEquals("收货地址：广东省深圳市南山区科技园1号", text(order, R.id.tv_delevery_infos));

        // The address row reopens the address screen, this time in edit mode.
        order.findViewById(R.id.rl_address).performClick();
        DDBAddressActivity edit = Robolectric.buildActivity(DDBAddressActivity.class, next(DDBAddressActivity.class))
                .setup().get();
        assertEquals("编辑收货地址", text(edit, R.id.title_center_text));
        ((TextView) edit.findViewById(R.id.address_name_edit)).setText("李四");
        // Saving an edit finishes the screen. The backend then has one default address with the
        // new name, not a second address.
        edit.findViewById(R.id.title_right_option_text).performClick();
        waitFor(() -> edit.isFinishing() ? true : null);
        call(() -> ShopRequest.getInstance().fetchDefaultAddress(listener));
        assertEquals(1, list.size());
        assertEquals("李四", ((DDBAddressModel) list.get(0)).getName());

        // The seeded account that has no address.
        login("13800000002");
        DDBBookIntroductionActivity page = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g1")).setup().get();
        // Waits until the page has left the stored address empty, so the buy flow sees an account
        // without one.
        waitFor(() -> page.shopModel != null && "".equals(PreferenceUtils.getValue("address", "")) ? true : null);
        page.findViewById(R.id.btn_buy).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        ((RadioButton) ((RadioGroup) choose.findViewById(R.id.rg_choose_price)).getChildAt(1)).performClick();
        choose.findViewById(R.id.btn_choose_buy).performClick();
        // Without an address, choosing it opens the address screen instead of the order screen.
        next(DDBAddressActivity.class);
    }

    @Test
    public void myOrdersListPaidAndUnpaidOrders() throws Exception {
        freshAccount("13800000023");
        // Leaves an unpaid WeChat order for g3.
        call(() -> ShopRequest.getInstance().saveWeixinPayOrder("g3", "1", "p4", listener));
        call(() -> ShopRequest.getInstance().saveAliPayOrder("g1", "0", "p1", listener));
        String tradeNo = ((DDBAliPayModel) list.get(0)).getTradeNo();
        // Requesting the backend's notify URL with the trade number marks the Alipay order for g1
        // as paid.
        new URL(backend.url() + "/mobile/pay/notify.json?tradeNo=" + tradeNo).openStream().close();

        DDBMyOrderActivity orders = Robolectric.buildActivity(DDBMyOrderActivity.class).setup().get();
        // Waits for both tabs, because each is filled by its own request.
        waitFor(() -> orders.paidAdapter.getCount() > 0 && orders.unpaidAdapter.getCount() > 0 ? true : null);
        assertEquals("已购买(1)", orders.tabLeftText.getText().toString());
        assertEquals("待支付(1)", orders.tabRightText.getText().toString());
        assertEquals("十万个为什么", ((DDBOrderModel) orders.unpaidAdapter.getItem(0)).getName());

        // A paid order opens its good's page, which shows the bought mark in place of the buy
        // button.
        orders.paidListView.performItemClick(null, 0, 0);
        DDBBookIntroductionActivity page = Robolectric.buildActivity(DDBBookIntroductionActivity.class,
                next(DDBBookIntroductionActivity.class)).setup().get();
        waitFor(() -> page.shopModel);
        assertEquals("g1", page.shopModel.getId());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_buyed).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void trialReadingShowsThePagesAndReadsThemAloud() throws Exception {
        login("13800000001");
        call(() -> ShopRequest.getInstance().fetchShop("g1", listener));
        // Mounted storage makes played clips go to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every media source reports a 500 ms duration with no preparation delay, so playback can
        // finish within the idle below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<DDBForeReadActivity> controller = Robolectric.buildActivity(DDBForeReadActivity.class,
                new Intent().putExtra("shopModel", (DDBShopModel) list.get(0))).setup();
        DDBForeReadActivity reading = controller.get();
        waitFor(() -> reading.viewPager.getAdapter());
        // The good has two trial pages.
        assertEquals("2", reading.pageCountText.getText().toString());
        assertEquals("小学英语一年级上册", text(reading, R.id.nav_title_txt));
        // the page's two clips get their hotspots over the page image once it is shown
        waitFor(() -> {
            View page = reading.currentFragment().getView();
            if (page == null) {
                return null;
            }
            // 4 children: the two the layout already holds, plus one hotspot per clip at indexes 2
            // and 3.
            return ((ViewGroup) page.findViewById(R.id.contentLayout)).getChildCount() == 4 ? true : null;
        });
        // once both clips are cached each hotspot hands the player its own: "Hello!" 3000 bytes, "Good morning." 4000
        List clips = ((DDBForeReadModel) reading.pageModels.get(0)).getPageInfoList();
        // Waits until both clips are in the media cache under their tags, so clicks play cached
        // data.
        waitFor(() -> MediaCache.getInstance().contains(((DDBMediaPlayerModel) clips.get(0)).createCacheTag())
                && MediaCache.getInstance().contains(((DDBMediaPlayerModel) clips.get(1)).createCacheTag()) ? true : null);
        ViewGroup hotspots = (ViewGroup) reading.currentFragment().getView().findViewById(R.id.contentLayout);
        hotspots.getChildAt(2).performClick();
        // The file the player gets is one byte longer than the clip: 3001 for 3000.
        assertEquals(3001, new File(Environment.getExternalStorageDirectory(), "tempcode").length());
        hotspots.getChildAt(3).performClick();
        // The second hotspot writes the same file name, now 4001 for 4000.
        assertEquals(4001, new File(Environment.getExternalStorageDirectory(), "tempcode").length());
        // storage taken out: the clip is copied to the app's cache folder instead
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        hotspots.getChildAt(2).performClick();
        // Same size as before, now written under the app's cache directory.
        assertEquals(3001, new File(MoocApplication.getAppContext().getCacheDir(), "tempcode").length());
        // Storage is mounted again for the auto-play steps.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        reading.autoPlayButton.performClick();
        assertEquals("停止\n朗读", reading.autoPlayButton.getText().toString());
        assertTrue(AutoPlayMediaPlayer.getInstance().isPlaying());
        // Two seconds of looper time let both 500 ms clips finish. This sends one completion
        // broadcast and restores the button label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, broadcasts("com.jalnorio.ddb.autoplay_complete_action").size());
        assertEquals("自动\n朗读", reading.autoPlayButton.getText().toString());
        // leaving the page ends its auto play and the shared player lets go of it
        reading.autoPlayButton.performClick();
        // Auto play is started again and the activity is destroyed while it runs.
        controller.pause().stop().destroy();
        assertTrue(!AutoPlayMediaPlayer.getInstance().isPlaying());
        assertEquals(null, AutoPlayMediaPlayer.getInstance().listener);
    }

    /** Opens the signed-in account's study of a book, waits for its pages and draws them (the day and month charts). */
    static DDBBookDetailActivity studyOf(String bookId, int pages) throws Exception {
        // The detail screen reads the book from the "id" extra.
        DDBBookDetailActivity detail = Robolectric.buildActivity(DDBBookDetailActivity.class,
                new Intent().putExtra("id", bookId)).setup().get();
        // Waits for the expected number of chart pages and for the author and value texts, which
        // are filled by requests.
        waitFor(() -> detail.pages.size() == pages && detail.authorText.length() > 0 && detail.valueText.length() > 0 ? true : null);
        // Each chart is drawn onto a 480 by 480 bitmap, so its drawing code runs with the loaded
        // data.
        for (Object page : detail.pages) {
            ((View) page).draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)));
        }
        return detail;
    }

    @Test
    public void bookDetailShowsTheBookAndItsStudyRecords() throws Exception {
        login("13800000001");
        DDBBookDetailActivity detail = studyOf("b1", 2);
        assertEquals("李明", detail.authorText.getText().toString());
        assertEquals("2", detail.valueText.getText().toString());
        assertTrue(detail.pages.get(0) instanceof TodayHistogram);

        ((CheckBox) detail.findViewById(R.id.check_month)).performClick();
        // The month box switches the value from the day figure 2 to the month figure 135.
        assertEquals("135", detail.valueText.getText().toString());
        assertTrue(detail.pages.get(1) instanceof MonthHistogram);
        // charts inflated from a layout have no data yet and draw their axes only
        AttributeSet attrs = Robolectric.buildAttributeSet().build();
        // These charts are built without data, so drawing them covers the axes-only path.
        for (View chart : new View[] {new TodayHistogram(detail, attrs), new MonthHistogram(detail, attrs)}) {
            chart.draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)));
        }

        // a month without records shows the empty layout, not the day's figures
        DDBBookDetailActivity noMonth = studyOf("b2", 1);
        ((CheckBox) noMonth.findViewById(R.id.check_month)).performClick();
        assertEquals("0", noMonth.valueText.getText().toString());
        assertEquals(View.VISIBLE, noMonth.emptyLayout.getVisibility());
        // b3 is studied by the other account only
        assertEquals(View.VISIBLE, studyOf("b3", 0).emptyLayout.getVisibility());

        login("13800000002");
        // The second account's total study time across its books.
        call(() -> StudyInfoRequest.getInstance().fetchStudyInfo(listener));
        assertEquals("175", ((DDBTotalStudyInfoModel) list.get(0)).getTotalTime());
        // The same book b3 now has two pages and a day value of 1.
        assertEquals("1", studyOf("b3", 2).valueText.getText().toString());
    }
}
