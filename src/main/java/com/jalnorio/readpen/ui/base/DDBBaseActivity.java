/*
 * Base activity that adds page statistics and two calls into class b around pause and resume.
 * Pages named in StatisticsConfig.trackedPages report onResume and onPause to PageStatistics; any
 * exception from that reporting is printed and swallowed so the lifecycle goes on.
 */
package com.jalnorio.readpen.ui.base;

import android.os.Bundle;

import com.c.a.b;
import com.jalnorio.readpen.util.DeviceInfo;
import com.zaldevo.base.info.PageStatistics;
import com.zaldevo.base.info.StatisticsConfig;
import com.zaldevo.imooc.ui.base.MyBaseActivity;

public class DDBBaseActivity extends MyBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		String pageName=getPageName();;
		if(StatisticsConfig.trackedPages.contains(pageName)){
			try {
				PageStatistics.onPause(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// b.a runs after super.onPause() and after the statistics step, on every page, tracked or
		// not.
		b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String pageName=getPageName();;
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
	
	
}
