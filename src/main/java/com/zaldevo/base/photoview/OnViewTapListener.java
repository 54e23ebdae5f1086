package com.zaldevo.base.photoview;

import android.view.View;

/**
 * Called on a single tap on an MCPhotoView, with the tap position in the view.
 */
public interface OnViewTapListener {
	void onViewTap(View view, float x, float y);
}
