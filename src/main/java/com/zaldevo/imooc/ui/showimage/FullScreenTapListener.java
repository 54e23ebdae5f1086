/*
 * Closes the full-screen viewer when a photo is tapped, reaching the activity through the adapter
 * that created this listener.
 */
package com.zaldevo.imooc.ui.showimage;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class FullScreenTapListener implements PhotoViewAttacher.OnPhotoTapListener{
	final FullScreenPagerAdapter adapter;
	FullScreenTapListener(FullScreenPagerAdapter fullScreenPagerAdapter) {
		adapter = fullScreenPagerAdapter;
	}
	
	@Override
	public void onPhotoTap(View view, float x, float y) {
		  adapter.activity.finish();
	}

}
