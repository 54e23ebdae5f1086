/*
 * Base support Fragment that reports resume and pause to PageTracker with the hosting activity and
 * its simple class name, only when that name is listed in TrackedPages.pageNames.
 */
package com.zaldevo.imooc.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zaldevo.base.info.PageTracker;
import com.zaldevo.base.info.TrackedPages;

/**
 * Fragment的基类
 * 
 */
public class MyBaseV4Fragment extends Fragment {
	
    public String getPageName(){
		return this.getClass().getSimpleName();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		String name = getPageName();
		if(TrackedPages.pageNames.contains(name)){
			// The page name is passed explicitly, unlike MyBaseFragment, which passes only the
			// activity.
			PageTracker.onPageResume(getActivity(), name);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		String name = getPageName();
		if(TrackedPages.pageNames.contains(name)){
			PageTracker.onPagePause(getActivity(), name);
		}
	}
}
