package com.zaldevo.base.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.zaldevo.base.asyncimage.MCImageView;

/**
 * MCImageView that zooms: pinch scales it between MIN_SCALE and MAX_SCALE, a double tap switches
 * between 1 and DOUBLE_TAP_SCALE, and a single tap is reported to the OnViewTapListener.
 */
public class MCPhotoView extends MCImageView {
	private static final float MIN_SCALE = 1.0F;
	private static final float MAX_SCALE = 3.0F;
	private static final float DOUBLE_TAP_SCALE = 2.0F;

	private OnViewTapListener viewTapListener;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;

	public MCPhotoView(Context context) {
		this(context, null);
	}

	public MCPhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		PhotoGestureListener listener = new PhotoGestureListener(this);
		gestureDetector = new GestureDetector(context, listener);
		scaleDetector = new ScaleGestureDetector(context, listener);
		setLongClickable(true);
	}

	public float getScale() {
		return getScaleX();
	}

	public void setScale(float scale, boolean animate) {
		scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
		if (animate) {
			animate().scaleX(scale).scaleY(scale).start();
		} else {
			setScaleX(scale);
			setScaleY(scale);
		}
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		this.viewTapListener = listener;
	}

	protected void onTap(float x, float y) {
		if (viewTapListener != null) {
			viewTapListener.onViewTap(this, x, y);
		}
	}

	void onDoubleTap() {
		setScale(getScale() > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE, true);
	}

	void onPinch(float factor) {
		setScale(getScale() * factor, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		super.onTouchEvent(event);
		return true;
	}
}
