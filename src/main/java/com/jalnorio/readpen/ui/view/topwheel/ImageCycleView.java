/*
 * Banner that shows one poster image at a time from a list of DDBTopPosterModel and advances
 * through them while cycling. setImageResources resets to the first poster, and startCycle and
 * stopCycle post or cancel the view's own Runnable, which moves to the next index every 3000 ms. A
 * tap reports the current index to the BannerCycleListener.
 */
package com.jalnorio.readpen.ui.view.topwheel;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnorio.readpen.bean.DDBTopPosterModel;
import com.zaldevo.base.asyncimage.MCImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that shows the posters one after another, switching every 3 seconds while cycling.
 */
public class ImageCycleView extends FrameLayout implements View.OnClickListener, Runnable {
	private final MCImageView imageView;
	/**
	 * Starts empty so run and onClick work before any posters are set; afterwards it refers to the
	 * caller's list, not a copy.
	 */
	private List posters = new ArrayList();
	private BannerCycleListener listener;
	private int position;
	private boolean cycling;

	public ImageCycleView(Context context) {
		super(context);
		// Height is 160 dp turned into pixels with the screen density, for example 320 px at
		// density 2.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				(int) (160 * context.getResources().getDisplayMetrics().density)));
		imageView = new MCImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setOnClickListener(this);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The posters are DDBTopPosterModel; the listener is told which one is tapped. */
	public void setImageResources(List posters, BannerCycleListener listener) {
		this.posters = posters;
		this.listener = listener;
		// Resetting to 0 keeps position inside a shorter new list.
		position = 0;
		showPoster();
	}

	private void showPoster() {
		// An out-of-range position leaves the image showing whatever it showed before.
		if (position < posters.size()) {
			imageView.setImageUrl(((DDBTopPosterModel) posters.get(position)).getPoster());
		}
	}

	public void startCycle() {
		// The flag keeps a second start from posting a second runnable, which would double the
		// switching rate.
		if (!cycling) {
			cycling = true;
			postDelayed(this, 3000);
		}
	}

	public void stopCycle() {
		cycling = false;
		// Removing the pending callback stops the next switch at once instead of waiting for run
		// to see the flag.
		removeCallbacks(this);
	}

	@Override
	public void run() {
		if (cycling && posters.size() > 0) {
			// Wraps around: with 3 posters the order is 0, 1, 2, 0. With no posters run does not
			// reschedule itself.
			position = (position + 1) % posters.size();
			showPoster();
			postDelayed(this, 3000);
		}
	}

	@Override
	public void onClick(View v) {
		// A tap before any posters are set, or with no listener, is ignored.
		if (listener != null && position < posters.size()) {
			listener.onImageClick(position, v);
		}
	}
}
