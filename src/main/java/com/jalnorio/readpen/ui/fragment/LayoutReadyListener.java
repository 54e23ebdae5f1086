/*
 * Lays clickable hotspot views over the page image of ForeReadContentFragment, one per audio entry
 * in pageInfoList, converting each entry's code-unit rectangle into pixels.
 */
package com.jalnorio.readpen.ui.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.cache.DDBMediaPlayerModel;

/**
 * Once the page image is laid out, puts one clickable hotspot view over it for each audio entry,
 * scaled from the page's code extents to the image size.
 */
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ForeReadContentFragment fragment;

	LayoutReadyListener(ForeReadContentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		int width = fragment.coverImage.getWidth();
		int height = fragment.coverImage.getHeight();
		// Before the image is measured its size is 0; returning here keeps the listener registered
		// so it runs again on the next layout pass.
		if (width == 0 || height == 0) {
			return;
		}
		for (int i = 0; i < fragment.pageInfoList.size(); i++) {
			DDBMediaPlayerModel model = (DDBMediaPlayerModel) fragment.pageInfoList.get(i);
			// The scale maps code units to pixels: an image 600 px wide over 300 code units gives
			// scaleX 2, so an entry from left 10 to right 60 becomes a 100 px wide view with
			// leftMargin image left + 20. A zero code count falls back to scale 1 instead of
			// dividing by zero.
			float scaleX = model.getxCodeNum() == 0 ? 1 : (float) width / model.getxCodeNum();
			float scaleY = model.getyCodeNum() == 0 ? 1 : (float) height / model.getyCodeNum();
			View hotspot = new View(fragment.getActivity());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					(int) ((model.getRight() - model.getLeft()) * scaleX),
					(int) ((model.getBottom() - model.getTop()) * scaleY));
			params.leftMargin = fragment.coverImage.getLeft() + (int) (model.getLeft() * scaleX);
			params.topMargin = fragment.coverImage.getTop() + (int) (model.getTop() * scaleY);
			fragment.contentLayout.addView(hotspot, params);
			fragment.hotspotViews.add(hotspot);
			// hotspotViews gets the views in pageInfoList order, and the fragment receives every
			// hotspot click.
			hotspot.setOnClickListener(fragment);
		}
		// Removing the listener after the first pass with a real size keeps later layouts from
		// adding duplicate hotspots.
		fragment.coverImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
