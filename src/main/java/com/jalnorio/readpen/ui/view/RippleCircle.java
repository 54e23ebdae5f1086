/*
 * Draws one circle of a RippleLayout, using the paint and inset that the layout supplies.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * One circle of a RippleLayout, drawn with the layout's paint; the layout animates its scale and
 * alpha.
 */
class RippleCircle extends View {
	final RippleLayout layout;

	RippleCircle(RippleLayout layout, Context context) {
		super(context);
		this.layout = layout;
		// Starts invisible until something else makes it visible.
		setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Integer division: a width of 101 gives radius 50. The circle is centred at (radius,
		// radius) and shrunk by rippleInset, so it sits inside the view's bounds.
		float radius = Math.min(getWidth(), getHeight()) / 2;
		canvas.drawCircle(radius, radius, radius - layout.rippleInset, layout.paint);
	}
}
