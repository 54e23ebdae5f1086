/*
 * Passes a tap on a big-image page to the activity's handlePhotoTap, which either resets the zoom
 * or closes the screen.
 */
package com.zaldevo.imooc.ui.showimage;

import android.view.View;

import com.zaldevo.base.photoview.MCPhotoView;
import com.zaldevo.base.photoview.OnViewTapListener;

class BigImageTapListener implements OnViewTapListener {
	
	final BigImagePagerAdapter adapter;
	BigImageTapListener(BigImagePagerAdapter bigImagePagerAdapter) {
		adapter = bigImagePagerAdapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		adapter.activity.handlePhotoTap((MCPhotoView) view);
	}

}
