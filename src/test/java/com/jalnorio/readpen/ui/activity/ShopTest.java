package com.jalnorio.readpen.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.readpen.bean.DDBCommentModel;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.usercenter.util.PreferenceUtils;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The shop screens against the backend stand-in: search, a good's page and its comments. */
public class ShopTest extends ServerTestBase {

    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The text of the latest toast (ToastUtil shows its text inside a view of its own). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent good(String goodId) {
        return new Intent().putExtra("goodId", goodId);
    }

    @Test
    public void searchFindsGoodsKeepsHistoryAndOpensTheGood() throws Exception {
        login("13800000001");
        DDBShopSearchActivity search = Robolectric.buildActivity(DDBShopSearchActivity.class).setup().get();
        search.searchButton.performClick();
        assertTrue(search.isFinishing());

        search = Robolectric.buildActivity(DDBShopSearchActivity.class).setup().get();
        search.searchInput.setText("   ");
        search.searchButton.performClick();
        assertEquals("亲，搜索内容不能为空~", toast());

        search.searchInput.setText("唐诗");
        assertEquals("搜索", search.searchButton.getText().toString());
        search.searchButton.performClick();
        DDBShopSearchActivity screen = search;
        waitFor(() -> screen.shopAdapter.getCount() > 0 ? true : null);
        assertEquals(View.VISIBLE, search.shopList.getVisibility());
        assertEquals(1, search.shopAdapter.getCount());
        assertEquals("唐诗%%%", PreferenceUtils.getValue("search_history", ""));

        search.shopList.performItemClick(null, 0, 0);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(DDBBookIntroductionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("goodId"));
    }

    @Test
    public void goodPageShowsPriceRangeCommentsAndOpensAllComments() throws Exception {
        login("13800000001");
        DDBBookIntroductionActivity page = Robolectric.buildActivity(DDBBookIntroductionActivity.class, good("g1"))
                .setup().get();
        waitFor(() -> page.shopModel != null && page.recommendAdapter.getCount() > 0 ? true : null);
        assertEquals("小学英语一年级上册", text(page, R.id.tv_name));
        assertEquals("12", text(page, R.id.tv_price));
        assertEquals("38", text(page, R.id.tv_high_salary));
        assertEquals("(2)", page.commentCountText.getText().toString());
        assertEquals("发音很标准。", ((DDBCommentModel) page.recommendAdapter.getItem(0)).getContent());

        page.checkMoreButton.performClick();
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals("g1", comments.getStringExtra("goodId"));
        DDBShopCommentActivity list = Robolectric.buildActivity(DDBShopCommentActivity.class, comments).setup().get();
        waitFor(() -> list.commentAdapter.getCount() > 0 ? true : null);
        assertEquals(2, list.commentAdapter.getCount());
        list.onLoadMore();
        waitFor(() -> "没有更多评论了".equals(toast()) ? true : null);
        assertEquals(2, list.commentAdapter.getCount());

        page.findViewById(R.id.btn_read).performClick();
        Intent read = shadowOf(page).getNextStartedActivity();
        assertEquals("b1", ((DDBShopModel) read.getSerializableExtra("shopModel")).getBookId());
    }
}
