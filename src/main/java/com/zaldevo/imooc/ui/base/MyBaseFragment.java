/*
 * Base platform Fragment that reports resume and pause to PageTracker, passing the hosting
 * activity, for pages whose simple class name appears in TrackedPages.pageNames.
 */
package com.zaldevo.imooc.ui.base;

import android.app.Fragment;

import com.zaldevo.base.info.PageTracker;
import com.zaldevo.base.info.TrackedPages;

/**
 * Fragment的基类
 * 
 * 
 */
public class MyBaseFragment extends Fragment {

	public String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (TrackedPages.pageNames.contains(getPageName())) {
			// Unlike the activity bases, no exception from PageTracker is caught here.
			PageTracker.onPagePause(getActivity());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (TrackedPages.pageNames.contains(getPageName())) {
			PageTracker.onPageResume(getActivity());
		}
	}
}
