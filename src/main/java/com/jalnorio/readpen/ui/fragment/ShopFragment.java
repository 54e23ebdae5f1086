/*
 * Shows the shop tab: a goods list with load-more, a rotating banner as its header, and entries
 * for search and scanning. loadData shows a loading dialog and requests the first goods page, the
 * shop names and the top posters, each answered by its own listener class. Refresh asks again for
 * page 1 and the names and resets paging. Load-more requests the page held in page and then moves
 * it forward. Both pairs of refresh and load-more methods do the same, one for PullToRefreshLayout
 * and one for XListView.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ShopRequest;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.ui.activity.DDBBookIntroductionActivity;
import com.jalnorio.readpen.ui.activity.DDBShopSearchActivity;
import com.jalnorio.readpen.ui.base.DDBBaseV4Fragment;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.PullToRefresh.PullToRefreshLayout;
import com.jalnorio.readpen.ui.view.PullToRefresh.PullToRefreshListener;
import com.jalnorio.readpen.ui.view.topwheel.BannerCycleListener;
import com.jalnorio.readpen.ui.view.topwheel.ImageCycleView;
import com.jalnorio.readpen.ui.view.xlistview.XListView;
import com.jalnorio.readpen.ui.view.xlistview.XListViewListener;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zxing.android.CaptureActivity;

import java.util.ArrayList;

/**
 * 商城 Main
 */
public class ShopFragment extends DDBBaseV4Fragment implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshListener,XListViewListener{

	// Fragment 的View
	private View rootView;
	// 可循环切换轮播图
	ImageCycleView bannerView;
	// 商品列表
	XListView listView;
	// 轮播图设置
	ArrayList posters = new ArrayList();
	// 商品列表adapter
	ViewHolderAdapter shopAdapter;
	// 扫一扫
	private LinearLayout scanButton;
	// 搜索
	private LinearLayout searchButton;
	// 搜索编辑
	private EditText searchEdit;
	
	private ForeReadListener goodsPageListener;
	
	private ForeReadListener shopNamesListener;
	
	private ForeReadListener topPosterListener;
	
	// 下一页页码
	private int page=2;
	/**
	 * True after a load-more request and false after a refresh. The page field beside it holds the
	 * next page to send and restarts at 2, because page 1 comes from loadData or refresh; for
	 * example, after a refresh two load-mores request pages 2 and 3 and leave page at 4.
	 */
	boolean loadingMore;
	
	private void initAdapter(){
		shopAdapter = new ShopListAdapter(this,getActivity(), R.layout.shop_list_item);
	}
	
	/**
	 * 实例化请求监听器
	 */
	private void initListeners(){
		shopNamesListener = new ShopNamesListener(this);
		goodsPageListener = new GoodsPageListener(this);
		topPosterListener = new TopPosterListener(this);
		
	}

	
	/**
	 * 初始化用户界面
	 */
	private void initViews(){
		listView = (XListView) rootView.findViewById(R.id.shopListView);
		listView.setPullLoadEnable(true);
        // The loading dialog is created here, so initViews must run before loadData, which shows
        // it.
        loadingDialog = new LoadingDialog(getActivity(), "", R.drawable.dialog_loading);
		// 扫描布局
		scanButton = (LinearLayout)rootView.findViewById(R.id.scanBtn);
		// 搜索布局
		searchButton = (LinearLayout)rootView.findViewById(R.id.searchLayout);
		// 搜索编辑
		searchEdit = (EditText)rootView.findViewById(R.id.searchEdit);
		// 轮播图
		bannerView = new ImageCycleView(getActivity());
		// The banner is built in code and becomes the list's first header before setAdapter.
		listView.addHeaderView(bannerView);
		listView.setAdapter(shopAdapter);
		listView.setXListViewListener(this);
		
		// 条目点击
		listView.setOnItemClickListener(this);
		
		// 监听点击事件
		searchButton.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		
	}
	

	@Override
	public void loadData() {
		super.loadData();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
		// goodsPageListener receives page 1 here, with a page size of 5. Only this method also
		// fetches the top posters.
		ShopRequest.getInstance().searchGoods("1", "5", "", goodsPageListener);
		ShopRequest.getInstance().fetchShopNames(shopNamesListener);		
		ShopRequest.getInstance().fetchTopPosters(topPosterListener);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_shop, container, false);
			initAdapter();
			initViews();
			// initListeners must run before loadData, whose requests take these listeners.
			initListeners();
			loadData();
		}else{
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner cycles only while the fragment is resumed.
		bannerView.startCycle();
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerView.stopCycle();
	}
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// The cycle is stopped in both onPause() and onDestroy().
    	bannerView.stopCycle();
    }
    
	// 刷新
	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// Posters are not loaded again here; only page 1 and the shop names are.
		ShopRequest.getInstance().searchGoods("1", "5", "", goodsPageListener);
		ShopRequest.getInstance().fetchShopNames(shopNamesListener);
		loadingMore = false;
		page = 2;
	}

	// 获取更多
	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		ShopRequest.getInstance().searchGoods(page+"", "5", "", goodsPageListener);
		loadingMore = true;
		// page moves forward as soon as the request is sent.
		page++;
	}


	/**
	 * XListView's refresh callback, which does the same as the pull-to-refresh version above.
	 */
	@Override
	public void onRefresh() {
		ShopRequest.getInstance().searchGoods("1", "5", "", goodsPageListener);
		ShopRequest.getInstance().fetchShopNames(shopNamesListener);
		loadingMore = false;
		page =2;
		
	}


	@Override
	public void onLoadMore() {
		ShopRequest.getInstance().searchGoods(page+"", "5", "", goodsPageListener);
		loadingMore = true;
		page++;
		
	}
	
	@Override
	public void onClick(View v) {
		// Both the search box and its layout open the search screen, so the text field works as a
		// button here.
		switch(v.getId()){
			case R.id.searchEdit:
			case R.id.searchLayout:{
				startActivity(new Intent(getActivity(), DDBShopSearchActivity.class));
				break;
			}
			case R.id.scanBtn:{
				startActivity(new Intent(getActivity(), CaptureActivity.class));
				break;
			}
		}
		
	}
    
	// 商品详情
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 书籍详情
        DDBShopModel shopModel = (DDBShopModel) shopAdapter.getAdapterList().get(
                position - 2);
		// shopModel came from the list position minus 2, so position 2 opens goods item 0; its id
		// goes out under goodId.
		Intent intent = new Intent(getActivity(), DDBBookIntroductionActivity.class);
		intent.putExtra("goodId", shopModel.getId());
		startActivity(intent);
	}

    // 图片轮播监听
    BannerCycleListener bannerListener = new BannerClickListener(this);
    
    /**
     * Assigned in initViews, so it is null until the first onCreateView.
     */
    LoadingDialog loadingDialog;

}
