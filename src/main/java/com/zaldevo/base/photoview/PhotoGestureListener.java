package com.zaldevo.base.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns taps, double taps and pinches on an MCPhotoView into its tap and zoom calls.
 */
class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
	final MCPhotoView view;

	PhotoGestureListener(MCPhotoView view) {
		this.view = view;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		view.onTap(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		view.onDoubleTap();
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		view.onPinch(detector.getScaleFactor());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
