/*
 * Base support fragment that reports tracked pages to PageStatistics through onPageStart and
 * onPageEnd, keyed by page name. It calls b.b and b.a on the host activity around resume and
 * pause, and gives subclasses an empty loadData hook.
 */
package com.jalnorio.readpen.ui.base;

import android.os.Bundle;

import com.c.a.b;
import com.jalnorio.readpen.util.DeviceInfo;
import com.zaldevo.base.info.PageStatistics;
import com.zaldevo.base.info.StatisticsConfig;
import com.zaldevo.imooc.ui.base.MyBaseV4Fragment;

public class DDBBaseV4Fragment extends MyBaseV4Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		DeviceInfo.isAppInForeground();
	}
	
	@Override
    public void onResume() {
		// Here b.b runs before super.onResume(), and in onPause() b.a runs before super.onPause(). Keep that order if
		// these are moved.
		b.b(getActivity());
		super.onResume();
    	String pageName=getPageName();
    	if(StatisticsConfig.trackedPages.contains(pageName)){
    		// Unlike the activity bases, these statistics calls have no try/catch, so an exception
    		// from them leaves onResume.
    		PageStatistics.onPageStart(getActivity(), pageName);
    	}
    }

	@Override
	public void onPause() {
		b.a(getActivity());
		super.onPause();
    	String pageName=getPageName();
    	if(StatisticsConfig.trackedPages.contains(pageName)){
    		PageStatistics.onPageEnd(getActivity(), pageName);
    	}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
    /**
     * 加载网络数据
     */
    public void loadData(){
    	
    };
	
}
