package com.zaldevo.imooc.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;
import com.zaldevo.base.asyncimage.MCCacheManager;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;
import com.zaldevo.base.photoview.MCPhotoView;
import com.zaldevo.imooc.logic.constant.AppConstants;
import com.zaldevo.imooc.logic.model.MCResourceModel;
import com.zaldevo.imooc.logic.model.MCSectionModel;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.ui.base.MyBaseListActivity;
import com.zaldevo.imooc.ui.base.MyBaseV4ListFragment;
import com.zaldevo.imooc.ui.mymooc.PicTxtWebviewActivity;
import com.zaldevo.imooc.ui.search.MCBaseSearchActivity;
import com.zaldevo.imooc.ui.showimage.MCShowBigImageActivity;
import com.zaldevo.imooc.ui.showimage.PicFullScreenShowActivity;
import com.zaldevo.imooc.ui.view.GuidanceTipManager;
import com.zaldevo.uikit.refreshview.MCPullToRefreshView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The shared layer's screens and list bases as a caller starts them, against the backend stand-in. */
public class SharedScreensTest extends ServerTestBase {

    /** Runs the main looper, its clock included (pictures come in batches), until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** One row a good, its name in the row. */
    static class GoodsAdapter extends ViewHolderAdapter {
        GoodsAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(ViewHolder holder, Object item) {
            ((TextView) holder.getView(android.R.id.text1)).setText(((DDBShopModel) item).getName());
        }
    }

    public static class GoodsListActivity extends MyBaseListActivity {
        int refreshes;
        public void loadData() { ShopRequest.getInstance().searchGoods("1", "10", "", this); }
        public String getTitleText() { return "书"; }
        public void initViews() { adapter = new GoodsAdapter(this); }
        public void onResult(MCServiceResult result, List list) { adapter.addAll(list); }
        public void onHeaderRefresh(MCPullToRefreshView view) { refreshes++; }
        public void onFooterRefresh(MCPullToRefreshView view) { }
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
    }

    public static class GoodsSearchActivity extends MCBaseSearchActivity {
        public void loadData() { ShopRequest.getInstance().searchGoods("1", "10", searchInput.getText().toString(), this); }
        public String getTitleText() { return "搜索"; }
        public void initViews() { adapter = new GoodsAdapter(this); }
        public void onResult(MCServiceResult result, List list) { adapter.addAll(list); }
        public void onHeaderRefresh(MCPullToRefreshView view) { }
        public void onFooterRefresh(MCPullToRefreshView view) { }
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
    }

    public static class GoodsListFragment extends MyBaseV4ListFragment {
        public void loadData() {
            adapter = new GoodsAdapter(getActivity());
            ShopRequest.getInstance().searchGoods("1", "10", "唐诗", this);
        }
        public void initData() { }
        public void onResult(MCServiceResult result, List list) { adapter.addAll(list); }
        public void onHeaderRefresh(MCPullToRefreshView view) { }
        public void onFooterRefresh(MCPullToRefreshView view) { }
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
    }

    static void drag(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, 20, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 20, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listShowsGoodsWithoutCoverAndRefreshesOnPull() throws Exception {
        login("13800000001");
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class).setup().get();
        waitFor(() -> list.adapter.getCount() > 0);
        assertNull(list.findViewById(R.id.loading_layout));
        assertEquals(6, list.refreshView.getCount());

        drag(list.refreshView, 10, 30);
        assertEquals(0, list.refreshes);
        drag(list.refreshView, 10, 300);
        assertEquals(1, list.refreshes);

        // a list closed while its tip shows lets the tip go with it
        ActivityController<GoodsListActivity> closed = Robolectric.buildActivity(GoodsListActivity.class);
        closed.get().setAutoLoad(false);
        closed.setup().get().showTip();
        Field tips = GuidanceTipManager.class.getDeclaredField("tipViews");
        tips.setAccessible(true);
        assertTrue(((Map) tips.get(null)).containsKey(closed.get().toString()));
        closed.destroy();
        assertFalse(((Map) tips.get(null)).containsKey(closed.get().toString()));
    }

    @Test
    public void searchAndFragmentListsLoseTheirCover() throws Exception {
        login("13800000001");
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.search_content)).setText("唐诗");
        search.findViewById(R.id.search_cancel).performClick();
        assertNotNull(search.findViewById(R.id.loading_layout));
        waitFor(() -> search.adapter.getCount() > 0);
        assertNull(search.findViewById(R.id.loading_layout));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GoodsListFragment fragment = new GoodsListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(fragment.rootView.findViewById(R.id.loading_layout));
        waitFor(() -> fragment.adapter.getCount() > 0);
        assertNull(fragment.rootView.findViewById(R.id.loading_layout));
        assertEquals("唐诗三百首", ((DDBShopModel) fragment.refreshView.getItemAtPosition(0)).getName());
    }

    /** Starts the screen from a caller the way an app does (it must be declared) and returns it. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(intent.setClass(caller, screen));
        return Robolectric.buildActivity(screen, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    static boolean shown(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            MCPhotoView picture = page instanceof MCPhotoView ? (MCPhotoView) page : page.findViewById(R.id.image);
            View spinner = page.findViewById(R.id.loading_pic);
            if (picture.getDrawable() == null || spinner != null && spinner.getVisibility() != View.GONE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void picturesShowWithoutSpinnerAndBigOneIsSaved() throws Exception {
        // a fresh image loader: one from an earlier test may wait for a batch its looper dropped
        Field loader = MCCacheManager.class.getDeclaredField("instance");
        loader.setAccessible(true);
        loader.set(null, null);
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/user_img.png"));
        String url = backend.store("shared.png", png);
        File local = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.png");
        Files.write(local.toPath(), png);
        Intent pictures = new Intent().putExtra("imgPath", new ArrayList<>(Arrays.asList(url, local.getPath())));
        ViewGroup pager = start(PicFullScreenShowActivity.class, pictures).findViewById(R.id.viewpager);
        assertEquals(2, pager.getChildCount());
        waitFor(() -> shown(pager));
        ViewGroup cached = start(PicFullScreenShowActivity.class, pictures).findViewById(R.id.viewpager);
        assertTrue(shown(cached));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(url));
        byte[] other = Files.readAllBytes(Paths.get("src/main/res/drawable/back.png"));
        for (int i = 1; i < 8; i++) {
            urls.add(backend.store("page" + i + ".png", other));
        }
        MCShowBigImageActivity big = start(MCShowBigImageActivity.class, new Intent().putExtra(AppConstants.IMAGE_PATH_LIST, urls));
        ViewPager bigPager = big.findViewById(R.id.view_pager);
        waitFor(() -> shown(bigPager));
        long down = SystemClock.uptimeMillis();
        bigPager.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View save = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.saveimage);
        save.performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "cn.com.open.mooc/image/shared.png");
        byte[] first = Files.readAllBytes(saved.toPath());
        assertTrue(first.length > 0);
        assertEquals("图片已保存到" + saved.getPath(), ShadowToast.getTextOfLatestToast());

        // the pager keeps only the pages near the shown one, in the order it made them
        bigPager.setCurrentItem(6, false);
        waitFor(() -> shown(bigPager));
        save.performClick();
        assertTrue(new File(saved.getParent(), "page6.png").length() > 0);
        bigPager.setCurrentItem(0, false);
        waitFor(() -> shown(bigPager));
        save.performClick();
        assertArrayEquals(first, Files.readAllBytes(saved.toPath()));
        bigPager.setCurrentItem(6, false);
        big.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(big.isFinishing());
    }

    @Test
    public void noteShowsWithItsTitle() throws Exception {
        MCSectionModel section = new MCSectionModel();
        for (String[] value : new String[][] {{"note", "<p>第一课笔记</p>"}, {"orgName", "英语组"}}) {
            Field field = MCSectionModel.class.getDeclaredField(value[0]);
            field.setAccessible(true);
            field.set(section, value[1]);
        }
        PicTxtWebviewActivity note = start(PicTxtWebviewActivity.class, new Intent().putExtra("", section));
        assertEquals("英语组", ((TextView) note.findViewById(R.id.center_tv)).getText().toString());
        WebView web = note.findViewById(R.id.wb_pictxt);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>第一课笔记</p>"));
        // a loaded resource replaces the note
        note.onResult(new MCServiceResult(MCResultCode.MC_RESULT_CODE_SUCCESS, ""),
                Arrays.asList(new MCResourceModel().modelWithData("{content: '<p>图文</p>'}")));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>图文</p>"));
    }
}
