package com.zaldevo.imooc.ui.showimage;

import android.view.View;

import ukplugin.co.senab.photoview.i;

class FullScreenTapListener implements i{
	final FullScreenPagerAdapter adapter;
	FullScreenTapListener(FullScreenPagerAdapter fullScreenPagerAdapter) {
		adapter = fullScreenPagerAdapter;
	}
	
	@Override
	public void a(View arg0, float arg1, float arg2) {
		  adapter.activity.finish();
	}

}
