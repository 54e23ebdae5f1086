/*
 * Plays a ripple of expanding, fading circles centred in this layout. All setup runs once at
 * construction: attributes are read if given, then rippleCount RippleCircle children are added.
 * Each circle's animators scale it from 1 to rippleScale and fade it from opaque to clear,
 * repeating forever, with each circle starting one rippleDelay after the one before. startRipple
 * and stopRipple run or end the whole set, and the animating flag keeps either from acting twice.
 */
package com.jalnorio.readpen.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.R;

import java.util.ArrayList;

public class RippleLayout extends RelativeLayout {
	private static final int DEFAULT_COLOR = Color.rgb(51, 181, 229);

	float rippleInset = 0;

	private float rippleRadius = 60;

	private RelativeLayout.LayoutParams rippleParams;
	private boolean animating = false;
	Paint paint = new Paint();

	// The defaults of readAttributes, kept when no attributes are given (created from code).
	private int rippleDuration = 3000, rippleDelay, rippleCount = 6;
	private float rippleScale = 4;

	private AnimatorSet animatorSet = new AnimatorSet();
	private ArrayList<Animator> animators = new ArrayList<Animator>();

	public RippleLayout(Context context) {
		super(context);
		init(context, null);
	}

	public RippleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private int rippleColor = DEFAULT_COLOR;

	private void init(Context context, AttributeSet attrs) {
		// In the layout editor nothing is set up, so no circles appear there.
		if (isInEditMode()) {
			return;
		}
		// Without attributes, as when the view is built from code, the field defaults stay.
		if (attrs != null) {
			readAttributes(context, attrs);
		}
		initPaint();
		initLayoutParams();
		initRipples();
	}

	private void addRippleAnimators(RippleCircle rippleCircle, int index) {
		ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleCircle, "scaleX", 1f, rippleScale);
		scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
		scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
		// With the defaults the delay is 3000 / 6 = 500 ms, so circles start at 0, 500 and so on
		// up to 2500 ms, one new ring every half second.
		scaleXAnimator.setStartDelay(rippleDelay * index);
		scaleXAnimator.setDuration(rippleDuration);
		animators.add(scaleXAnimator);

		ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleCircle, "scaleY", 1f, rippleScale);
		scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
		scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
		scaleYAnimator.setStartDelay(rippleDelay * index);
		scaleYAnimator.setDuration(rippleDuration);
		animators.add(scaleYAnimator);

		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleCircle, "alpha", 1f, 0f);
		alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
		alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
		alphaAnimator.setDuration(rippleDuration);
		alphaAnimator.setStartDelay(rippleDelay * index);
		animators.add(alphaAnimator);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleLayout);

		// Indices 0 to 5 hold colour, inset, radius, duration, count and scale.
		rippleColor = a.getColor(0, DEFAULT_COLOR);

		rippleInset = a.getDimension(1, 0);
		rippleRadius = a.getDimension(2, 60);
		rippleDuration = a.getInt(3, 3000);
		rippleCount = a.getInt(4, 6);
		rippleScale = a.getFloat(5, 4);

		a.recycle();
	}

	private void initPaint() {
		paint = new Paint();
		paint.setAntiAlias(true);
		rippleInset = 0;

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(rippleColor);
	}

	private void initLayoutParams() {
		// The circle's square side is twice the radius plus inset, so radius 60 with inset 0 gives
		// 120 px.
		int rippleSize = (int) ((rippleRadius + rippleInset) * 2);
		rippleParams = new RelativeLayout.LayoutParams(rippleSize, rippleSize);
		rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
	}

	private void computeDelay() {
		// This is integer division, so a count of 0 throws ArithmeticException here.
		rippleDelay = rippleDuration / rippleCount;
	}

	private void initRipples() {
		computeDelay();
		initAnimatorSet();
		for (int i = 0; i < rippleCount; i++) {
			RippleCircle rippleCircle = new RippleCircle(this, this.getContext());
			// All circles share one params object, centred in the parent.
			addView(rippleCircle, rippleParams);
			addRippleAnimators(rippleCircle, i);
		}
		// All animators start together, and the stagger comes only from their own start delays.
		animatorSet.playTogether(animators);
	}

	private void initAnimatorSet() {
		// The set's duration and interpolator are applied to every child animator; the duration
		// matches what each already carries.
		animatorSet.setDuration(rippleDuration);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * Only RippleCircle children are touched, so other children keep their visibility.
	 */
	private void showRipples() {
		int childCount = getChildCount();
		View childView;
		for (int i = 0; i < childCount; i++) {
			childView = getChildAt(i);
			if (childView instanceof RippleCircle) {
				childView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void startRipple() {
		// The flag stops a second start from restarting a set that is already running.
		if (!isRippling()) {
			showRipples();
			animatorSet.start();
			animating = true;
		}
	}

	public void stopRipple() {
		if (isRippling()) {
			// Clearing the flag lets the next startRipple run again.
			animatorSet.end();
			animating = false;
		}

	}

	public boolean isRippling() {
		return animating;
	}
}
