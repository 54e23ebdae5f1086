package com.jalnorio.readpen.ui.base;

import android.os.Bundle;

import com.c.a.b;
import com.jalnorio.readpen.util.DeviceInfo;
import com.zaldevo.base.info.PageStatistics;
import com.zaldevo.base.info.StatisticsConfig;
import com.zaldevo.imooc.ui.base.MyBaseV4Fragment;

public class DDBBaseV4Fragment extends MyBaseV4Fragment {

	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}
	
	@Override
	public void d() {
		super.d();
		DeviceInfo.isAppInForeground();
	}
	
	@Override
    public void p() {
		// Here b.b runs before super.p(), and in q() b.a runs before super.q(). Keep that order if
		// these are moved.
		b.b(h());
		super.p();
    	String pageName=getPageName();
    	if(StatisticsConfig.trackedPages.contains(pageName)){
    		// Unlike the activity bases, these calls are not wrapped in try/catch.
    		PageStatistics.onPageStart(h(), pageName);
    	}
    }

	@Override
	public void q() {
		b.a(h());
		super.q();
    	String pageName=getPageName();
    	if(StatisticsConfig.trackedPages.contains(pageName)){
    		PageStatistics.onPageEnd(h(), pageName);
    	}
	}

	@Override
	public void r() {
		super.r();
	}
	
    /**
     * 加载网络数据
     */
    public void loadData(){
    	
    };
	
}
