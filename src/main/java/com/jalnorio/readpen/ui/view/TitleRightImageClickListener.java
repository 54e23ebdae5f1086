/*
 * Click listener for the right image of a BaseTitleView that forwards every click to a
 * TitleCallback's onAction; the title view is only stored.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;

class TitleRightImageClickListener implements View.OnClickListener {

	final BaseTitleView titleView;
	final TitleCallback callback;
	
	TitleRightImageClickListener(BaseTitleView titleView, TitleCallback callback) {
		this.titleView = titleView;
		this.callback = callback;
	}
	@Override
	public void onClick(View v) {
		
		// Forwards the click to the callback supplied for the right title image.
		callback.onAction();
		
	}

}
