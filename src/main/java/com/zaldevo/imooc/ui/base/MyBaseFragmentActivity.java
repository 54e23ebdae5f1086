/*
 * Base support FragmentActivity that keeps ActivityStack in step with its lifetime and reports
 * resume and pause to PageTracker for tracked page names.
 */
package com.zaldevo.imooc.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zaldevo.base.activity.ActivityStack;
import com.zaldevo.base.info.PageTracker;
import com.zaldevo.base.info.TrackedPages;
import com.zaldevo.base.log.LogUtil;

public class MyBaseFragmentActivity extends FragmentActivity {
	
	public String getPageName() {
		return this.getClass().getSimpleName();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added on create and removed in onDestroy before super, so the stack holds only
		// activities not yet destroyed.
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		LogUtil.error("test", getPageName()+" 解绑了");
		ActivityStack.getInstance().removeActivity(this);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The page name is the simple class name; tracking errors are printed, not rethrown.
		if (TrackedPages.pageNames.contains(getPageName())) {
			try {
				PageTracker.onPagePause(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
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
