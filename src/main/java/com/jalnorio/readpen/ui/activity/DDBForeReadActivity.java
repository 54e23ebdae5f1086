/*
 * Trial-reading page for one shop book. The DDBShopModel from the shopModel intent extra supplies
 * the title and book id, and onRetry asks ForeReadApi for pages with ForeReadLoadListener as
 * callback. Pages sit in a ScrollableViewPager backed by a FragmentListAdapter of
 * ForeReadContentFragment, and pageModels holds one DDBForeReadModel per page at the same index.
 * The auto-play button drives the shared AutoPlayMediaPlayer for the current page and locks
 * swiping while it plays. AutoPlayReceiver, built with this activity, listens for the
 * autoplay-complete broadcast.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.ForeReadApi;
import com.jalnorio.readpen.bean.DDBForeReadModel;
import com.jalnorio.readpen.bean.DDBShopModel;
import com.jalnorio.readpen.cache.MediaCache;
import com.jalnorio.readpen.playback.AutoPlayMediaPlayer;
import com.jalnorio.readpen.ui.adapter.FragmentListAdapter;
import com.jalnorio.readpen.ui.base.DDBBaseFragmentActivity;
import com.jalnorio.readpen.ui.fragment.ForeReadContentFragment;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.readpen.ui.view.ScrollableViewPager;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

import java.util.ArrayList;

/**
 * 立即试读页
 */
public class DDBForeReadActivity extends DDBBaseFragmentActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	private TextView titleText;
	TextView pageNumText, pageCountText;
	ScrollableViewPager viewPager;
	Button autoPlayButton;
	private RelativeLayout backLayout;
	/**
	 * pageModels is read at the pager's current item, so its order must match the pages shown.
	 */
	ArrayList pageFragments = new ArrayList();
	ArrayList pageModels = new ArrayList();
	LoadingDialog loadingDialog;
	private DDBShopModel shopModel;

	private void initViews() {
		findViewById(R.id.book_shop_buy_text).setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.title_layout);

		autoPlayButton = (Button) findViewById(R.id.auto_play_button);

		titleText = (TextView) findViewById(R.id.nav_title_txt);
		pageNumText = (TextView) findViewById(R.id.current_page_text);
		pageCountText = (TextView) findViewById(R.id.page_count_text);
		viewPager = (ScrollableViewPager) findViewById(R.id.view_pager);

		loadingDialog = new LoadingDialog(this, "", R.drawable.loading);

		// 设置标题
		titleText.setText(shopModel.getName());
		

		viewPager.setOnPageChangeListener(this);
		autoPlayButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
	}

	private ForeReadListener loadListener;

	private void initLoadListener() {
		loadListener = new ForeReadLoadListener(this);
	}

	/**
	 * The dialog is shown only if it is hidden, so repeated retries don't stack dialogs. Results
	 * go to the listener built in initLoadListener.
	 */
	@Override
	public void onRetry() {

		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		ForeReadApi.getInstance().fetchForeRead("1", "10", shopModel.getBookId(),
				loadListener);

	}

	@Override
	public void onPageSelected(int position) {
		// Position is zero-based, so the first page shows 1.
		pageNumText.setText((position + 1) + "");

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Boxed flag flipped by the auto-play button before either branch runs.
	 */
	Boolean autoPlaying = false;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_layout: {
			finish();
		}
			break;
		case R.id.auto_play_button: {
			// Swiping through the pages is locked while auto play runs.
			autoPlaying = !autoPlaying;
			if (autoPlaying) {
				startAutoPlay();
				viewPager.setSwipeLocked(autoPlaying);
				autoPlayButton.setText("停止\n朗读");
				autoPlayButton.setBackgroundResource(R.drawable.autoplay_stop_bg);
			} else {
				// 结束自动朗读
				viewPager.setSwipeLocked(autoPlaying);
				AutoPlayMediaPlayer.getInstance().stop();
				autoPlayButton.setText("自动\n朗读");
				autoPlayButton.setBackgroundResource(R.drawable.autoplay_bg);
				currentFragment().hideCover();
			}
		}
			break;
		case R.id.book_shop_buy_text:{
			new com.jalnorio.readpen.ui.view.ShopChooseDialog(DDBForeReadActivity.this, shopModel).build().show();
		}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fore_read_activity);
		//初始化
		shopModel = (DDBShopModel) getIntent().getSerializableExtra("shopModel");
		
		// The media cache is set up before the views and the first fetch. initLoadListener must
		// run before onRetry, which passes loadListener to the request.
		MediaCache.getInstance().init();
		initViews();

		initLoadListener();
		onRetry();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalnorio.ddb.autoplay_complete_action");
		registerReceiver(autoPlayReceiver, filter);
	}

	private BroadcastReceiver autoPlayReceiver = new AutoPlayReceiver(this);

	/**
	 * The shared player is stopped and lets go of this page's listener, so auto play ends with it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(autoPlayReceiver);
		AutoPlayMediaPlayer.getInstance().stop();
		AutoPlayMediaPlayer.getInstance().listener = null;
	}

	/**
	 * Assumes the pager's adapter is a FragmentListAdapter whose items are
	 * ForeReadContentFragment; any other type throws ClassCastException.
	 */
	final ForeReadContentFragment currentFragment() {
		return (ForeReadContentFragment) ((FragmentListAdapter) viewPager
				.getAdapter()).getItem(viewPager.getCurrentItem());
	}

	/**
	 * Plays the page info list of the pageModels entry at the current page. The position
	 * listener is attached before the play list is set and playback starts.
	 */
	private void startAutoPlay() {
		DDBForeReadModel model = (DDBForeReadModel) pageModels
				.get(viewPager.getCurrentItem());
		AutoPlayMediaPlayer.getInstance().listener = new AutoPlayPositionListener(this,
				model);
		AutoPlayMediaPlayer.getInstance().setPlayList(model.getPageInfoList());
		AutoPlayMediaPlayer.getInstance().startAutoPlay();
	}
}
