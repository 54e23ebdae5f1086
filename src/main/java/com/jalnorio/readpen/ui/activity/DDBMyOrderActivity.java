/*
 * Shows two order lists in a ViewPager with tab headers: page 0 uses the paid adapter and
 * callback, and page 1 the unpaid ones. Both pages are inflated from the same layout, and each
 * holds a list and an empty-state layout. onCreate must run in a fixed order: adapters first,
 * because initViews attaches them; then views; then callbacks, because onRetry passes them.
 * onRetry fetches both lists through ShopRequest, with type "1" for paid and "2" for unpaid.
 * firstLoad decides whether the loading dialog appears and whether onResume fetches again.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.ui.adapter.ViewPagerAdapter;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.view.BaseTitleView;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

import java.util.ArrayList;

public class DDBMyOrderActivity extends DDBBaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private BaseTitleView titleView;
    private RelativeLayout tabLeft;
    private RelativeLayout tabRight;
    LoadingDialog loadingDialog;
    private ViewPager viewPager;
    TextView tabLeftText;
    TextView tabRightText;
    private ImageView indicatorLeft;
    private ImageView indicatorRight;
    /**
     * The insertion order in initViews fixes the page index: the paid page is 0 and the unpaid
     * page is 1.
     */
    private ArrayList pages = new ArrayList();
    ListView paidListView;
    ListView unpaidListView;
    ViewHolderAdapter paidAdapter;
    ViewHolderAdapter unpaidAdapter;
    private ForeReadListener paidCallback;
    private ForeReadListener unpaidCallback;
    LinearLayout unpaidEmptyLayout;
    LinearLayout paidEmptyLayout;
    /**
     * Stays true through onCreate and the first onResume. After that, every resume refetches
     * without the dialog.
     */
    private boolean firstLoad = true;

    @Override
    public void onPageSelected(int position) {
        // Styles the tabs the same way onClick does, so swiping and tapping leave the headers
        // matching.
        if (position == 0) {
            viewPager.setCurrentItem(0);
            tabRightText.setTextColor(getResources().getColor(R.color.red3));
            tabLeftText.setTextColor(getResources().getColor(R.color.grey8));
            indicatorLeft.setVisibility(View.VISIBLE);
            indicatorRight.setVisibility(View.GONE);
        } else {
            viewPager.setCurrentItem(1);
            tabLeftText.setTextColor(getResources().getColor(R.color.red3));
            tabRightText.setTextColor(getResources().getColor(R.color.grey8));
            indicatorLeft.setVisibility(View.GONE);
            indicatorRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    private void initViews() {
        titleView = (BaseTitleView) findViewById(R.id.title);
        tabLeft = (RelativeLayout) findViewById(R.id.rl_tab_left);
        tabRight = (RelativeLayout) findViewById(R.id.rl_tab_right);
        tabLeftText = (TextView) findViewById(R.id.txt_tab_left);
        tabRightText = (TextView) findViewById(R.id.txt_tab_right);
        indicatorLeft = (ImageView) findViewById(R.id.tab_left_refresh);
        indicatorRight = (ImageView) findViewById(R.id.tab_right_refresh);
        viewPager = (ViewPager) findViewById(R.id.pager);
        loadingDialog = new LoadingDialog(this, "", R.drawable.welcome_progress_view);
        // The layout is inflated separately for each page. Each findViewById is called on its own
        // page root, so the shared ids never resolve to the other page.
        RelativeLayout paidPage = (RelativeLayout) getLayoutInflater().inflate(R.layout.fragment_shop, null);
        paidListView = (ListView) paidPage.findViewById(R.id.list_column_first);
        paidEmptyLayout = (LinearLayout) paidPage.findViewById(R.id.list_view_empty);
        RelativeLayout unpaidPage = (RelativeLayout) getLayoutInflater().inflate(R.layout.fragment_shop, null);
        unpaidListView = (ListView) unpaidPage.findViewById(R.id.list_column_first);
        unpaidEmptyLayout = (LinearLayout) unpaidPage.findViewById(R.id.list_view_empty);
        // The adapters must already exist here. createAdapters runs before initViews in onCreate;
        // otherwise the lists would get null adapters.
        paidListView.setAdapter(paidAdapter);
        unpaidListView.setAdapter(unpaidAdapter);
        setItemClickListeners();
        pages.add(paidPage);
        pages.add(unpaidPage);
        viewPager.setAdapter(new ViewPagerAdapter(this, pages));
        // Swipes reach onPageSelected through this listener.
        viewPager.setOnPageChangeListener(this);
        titleView.setTitle("我的订单");
        tabLeft.setOnClickListener(this);
        tabRight.setOnClickListener(this);
    }

    private void setItemClickListeners() {
        paidListView.setOnItemClickListener(new PaidOrderItemClickListener(this));
        unpaidListView.setOnItemClickListener(new UnpaidOrderItemClickListener(this));
    }

    private void createCallbacks() {
        paidCallback = new PaidOrderListCallback(this);
        unpaidCallback = new UnpaidOrderListCallback(this);
    }

    @Override
    public void onRetry() {
        // The dialog appears only on the first load, so later refreshes happen without it.
        if (!loadingDialog.isShowing() && firstLoad) {
            loadingDialog.show();
        }
        // The callbacks must already be built; createCallbacks runs just before the first onRetry.
        ShopRequest.getInstance().fetchOrders("1", paidCallback);
        ShopRequest.getInstance().fetchOrders("2", unpaidCallback);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Both branches match onPageSelected for the same position.
        switch (v.getId()) {
            case R.id.rl_tab_left:
                viewPager.setCurrentItem(0);
                tabRightText.setTextColor(getResources().getColor(R.color.red3));
                tabLeftText.setTextColor(getResources().getColor(R.color.grey8));
                indicatorLeft.setVisibility(View.VISIBLE);
                indicatorRight.setVisibility(View.GONE);
                break;
            case R.id.rl_tab_right:
                viewPager.setCurrentItem(1);
                tabLeftText.setTextColor(getResources().getColor(R.color.red3));
                tabRightText.setTextColor(getResources().getColor(R.color.grey8));
                indicatorLeft.setVisibility(View.GONE);
                indicatorRight.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void createAdapters() {
        // Both adapters use the same row layout but different adapter classes.
        paidAdapter = new CacheOrderAdapter(this, this, R.layout.listview_item_cache);
        unpaidAdapter = new OrderListAdapter(this, this, R.layout.listview_item_cache);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cache);
        createAdapters();
        initViews();
        createCallbacks();
        onRetry();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: onCreate fetches once. On the first onResume firstLoad is still true, so it skips
        // the fetch and sets firstLoad to false. Returning to this screen later triggers a fresh
        // fetch.
        if (!firstLoad) {
            onRetry();
        }
        firstLoad = false;
    }
}
