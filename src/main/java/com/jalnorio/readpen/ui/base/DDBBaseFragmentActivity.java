/*
 * Base fragment activity with the same tracked-page statistics, b calls and onStop check as the
 * plain base activity, plus a shared retry view for network failures. showResult shows either the
 * page's root view or retryLayout, depending on the result code. A tap on retryLayout calls
 * onRetry, which is empty here and is there for subclasses to override.
 */
package com.jalnorio.readpen.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.c.a.b;
import com.jalnorio.readpen.R;
import com.jalnorio.readpen.util.DeviceInfo;
import com.zaldevo.base.info.PageStatistics;
import com.zaldevo.base.info.StatisticsConfig;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.ui.base.MyBaseFragmentActivity;

public class DDBBaseFragmentActivity extends MyBaseFragmentActivity {
	
	/** 重试布局 */
	private LinearLayout retryLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		String pageName=getPageName();
		if(StatisticsConfig.trackedPages.contains(pageName)){
			try {
				PageStatistics.onPause(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String pageName=getPageName();
		if(StatisticsConfig.trackedPages.contains(pageName)){
			try {
				PageStatistics.onResume(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		b.b(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		DeviceInfo.isAppInForeground();
	}
	
	/**
	 * 根据MCServiceResult显示对应的布局 -- 专为retry实现
	 * @param result
	 * @param rootView
	 */
	public void showResult(MCServiceResult result, View rootView) {
		// The retry layout is looked up and given a new listener on each call, so showResult needs
		// no separate setup step, but R.id.retryLayout must exist in the current content view.
		retryLayout = (LinearLayout) findViewById(R.id.retryLayout);
		retryLayout.setOnClickListener(new RetryClickListener(this));
		// Only a network failure shows the retry view; every other code, errors included, shows
		// rootView.
		if (MCCommonResult.MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE.equals(result.getResultCode())){
			rootView.setVisibility(View.GONE);
			retryLayout.setVisibility(View.VISIBLE);
		}else{
			rootView.setVisibility(View.VISIBLE);
			retryLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 共有重试
	 */
	public void onRetry(){};
	
}
