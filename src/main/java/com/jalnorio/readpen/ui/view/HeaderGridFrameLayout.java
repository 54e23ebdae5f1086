/*
 * Frame layout measured as wide as its HeaderGridView's content area: the grid's measured width
 * minus its left and right padding. For example, 720 px with 16 px on each side gives 688 px. The
 * given width mode and the height spec are kept.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

class HeaderGridFrameLayout extends FrameLayout {

	final HeaderGridView gridView;
	
	public HeaderGridFrameLayout(HeaderGridView headerGridView, Context context) {
		super(context);
		gridView = headerGridView;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(
				gridView.getMeasuredWidth() - gridView.getPaddingLeft()
						- gridView.getPaddingRight(),
				MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
	}

}
