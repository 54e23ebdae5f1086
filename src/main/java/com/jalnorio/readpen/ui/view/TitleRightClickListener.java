/*
 * Click listener that forwards each click to the callback's onAction without passing the clicked
 * view.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {

	final BaseTitleView titleView;
	final TitleCallback callback;
	
	TitleRightClickListener(BaseTitleView titleView, TitleCallback callback) {
		this.titleView = titleView;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		callback.onAction();
	}

}
