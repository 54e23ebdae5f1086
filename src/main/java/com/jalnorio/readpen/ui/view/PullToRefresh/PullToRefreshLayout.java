/*
 * RelativeLayout subclass with only the XML inflation constructor and no behaviour of its own.
 */
package com.jalnorio.readpen.ui.view.PullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The layout a PullToRefreshListener is told about.
 */
public class PullToRefreshLayout extends RelativeLayout {

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
