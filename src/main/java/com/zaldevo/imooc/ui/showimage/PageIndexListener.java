/*
 * Records the index of each newly selected page in the big-image activity's currentPosition, which
 * the save action and the back key use to find the visible picture; scroll events are ignored.
 */
package com.zaldevo.imooc.ui.showimage;

import android.support.v4.view.ViewPager;

class PageIndexListener implements ViewPager.OnPageChangeListener {
	
	final MCShowBigImageActivity activity;
	PageIndexListener(MCShowBigImageActivity mcShowBigImageActivity) {
		activity = mcShowBigImageActivity;
	}

	// 选择
	@Override
	public void onPageSelected(int position) {
		activity.currentPosition = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
