/*
 * Base activity that reports resume and pause to PageTracker for pages whose simple class name is
 * in TrackedPages.pageNames, and shows a guidance tip keyed by this activity's toString.
 */
package com.zaldevo.imooc.ui.base;

import android.app.Activity;

import com.zaldevo.base.info.PageTracker;
import com.zaldevo.base.info.TrackedPages;
import com.zaldevo.imooc.ui.view.GuidanceTipManager;

/**
 * 页面基类，负责打点统计
 * 
 * 
 */
public class MyBaseActivity extends Activity {

	public String getPageName() {
		return this.getClass().getSimpleName();
	}

	/**
	 * onDestroy hides the tip with the same toString key.
	 */
	public void showTip() {
		GuidanceTipManager.showGuidance(this, this.toString(),
				findViewById(android.R.id.content),
				1);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Tracking errors are printed and swallowed, so the lifecycle call still completes.
		if (TrackedPages.pageNames.contains(getPageName())) {
			try {
				PageTracker.onPagePause(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A tip still shown when the page closes is let go with it.
		GuidanceTipManager.hideGuidance(this.toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (TrackedPages.pageNames.contains(getPageName())) {
			try {
				PageTracker.onPageResume(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
