/*
 * toPixels multiplies by the Context's display density and is the base of dipToPx, dpToPx and
 * dip2px. toPx does the same with system metrics, and convertSize scales by screen width. Only
 * dpToPx and dip2px round.
 */
package com.zaldevo.base.activity;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts dp values, and sizes taken from the 720 px wide design, into pixels or text sizes.
 */
public class UnitConverter {
	/**
	 * Width in px of the design that convertSize measures its sizes against.
	 */
	private static final float DESIGN_WIDTH = 720.0F;

	public static float toPixels(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Returns unrounded pixels, unlike dip2px.
	 */
	public static float dipToPx(Context context, int dp) {
		return toPixels(context, dp);
	}

	/**
	 * Uses the system display metrics, for callers without a Context.
	 */
	public static float toPx(int dp) {
		// Resources.getSystem() gives the device's default display metrics without any app
		// Context.
		return dp * Resources.getSystem().getDisplayMetrics().density;
	}

	public static int dip2px(Context context, int dp) {
		return dpToPx(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		// Adds 0.5, then truncates. So 3 dp at density 1.5 gives 4.5 + 0.5 = 5. Negative values
		// truncate toward zero, so -90 dp at density 2 gives -180 + 0.5 = -179.5, which becomes
		// -179.
		return (int) (toPixels(context, dp) + 0.5F);
	}

	/**
	 * A design size in px becomes the sp size for TextView.setTextSize that takes the same share of
	 * the screen width: 34 gives 17 sp on a 720 px screen of density 2.
	 */
	public static float convertSize(Context context, float designPx) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return designPx * metrics.widthPixels / DESIGN_WIDTH / metrics.scaledDensity;
	}
}
