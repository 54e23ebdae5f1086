/*
 * A WebView with a 3 px horizontal progress bar added as a child at its top. ProgressChromeClient
 * is given the view for page events. Scrolling moves the bar to the scroll offset so it stays at
 * the top of what is shown.
 */
package com.jalnorio.readpen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {

	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {

		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0));
		addView(progressBar);

		setWebChromeClient(new ProgressChromeClient(this));
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {

		// AbsoluteLayout params place the bar at the scroll position l, t.
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);

	}

}
