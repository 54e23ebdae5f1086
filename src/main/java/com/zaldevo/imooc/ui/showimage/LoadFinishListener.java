/*
 * Hides a page's loading spinner once its remote picture has been set, stopping the rotation
 * animation before the view is made GONE.
 */
package com.zaldevo.imooc.ui.showimage;

import android.view.View;
import android.widget.ImageView;

import com.zaldevo.base.asyncimage.ImageSetListener;

class LoadFinishListener implements ImageSetListener {
	final ImageView loadingView;
	final FullScreenPagerAdapter adapter;
	LoadFinishListener(FullScreenPagerAdapter fullScreenPagerAdapter, ImageView imageView) {
		adapter = fullScreenPagerAdapter;
		loadingView = imageView;
	}

	@Override
	public void onImageSet() {
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
	}

}
