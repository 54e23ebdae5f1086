/*
 * Sliding works by sending MSG_ANIMATE to SlidingDrawerHandler; doAnimation moves openFraction by
 * STEP per call and shifts the content up by the still-closed share of its height.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical drawer: the first child is the handle, the second the content. A tap on the handle
 * slides the content open or closed in steps run by SlidingDrawerHandler.
 */
public class MySlidingDrawer extends LinearLayout {
	static final int MSG_ANIMATE = 1000;
	private static final int FRAME_DELAY = 16;
	private static final float STEP = 0.25F;

	boolean locked;
	boolean expanded;
	private boolean opening;
	private float openFraction;
	private View contentView;
	private final SlidingDrawerHandler handler = new SlidingDrawerHandler(this);

	public MySlidingDrawer(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public MySlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Needs at least two inflated children; the content starts hidden with openFraction 0.
		getChildAt(0).setOnClickListener(new SlidingDrawerClickListener(this));
		contentView = getChildAt(1);
		contentView.setVisibility(GONE);
	}

	void animateOpen() {
		opening = true;
		contentView.setVisibility(VISIBLE);
		handler.sendEmptyMessage(MSG_ANIMATE);
	}

	void animateClose() {
		opening = false;
		handler.sendEmptyMessage(MSG_ANIMATE);
	}

	/**
	 * One step of the slide; schedules the next one until the drawer is fully open or closed.
	 */
	void doAnimation() {
		// From closed, four steps of 0.25 open it: at 0.25 the content sits 0.75 of its height
		// above its place, at 1.0 it rests at 0; the first step runs at once, later ones after 16
		// ms.
		openFraction = Math.max(0F, Math.min(1F, openFraction + (opening ? STEP : -STEP)));
		contentView.setTranslationY(-(1F - openFraction) * contentView.getHeight());
		if (openFraction > 0F && openFraction < 1F) {
			handler.sendEmptyMessageDelayed(MSG_ANIMATE, FRAME_DELAY);
			return;
		}
		// expanded changes only when a slide finishes; closing also hides the content again.
		expanded = opening;
		if (!expanded) {
			contentView.setVisibility(GONE);
		}
	}
}
