/*
 * Click listener that passes any click on its view to the owning activity's onRetry.
 */
package com.jalnorio.readpen.ui.base;

import android.view.View;

/**
 * 重试点击监听器
 *
 */
class RetryClickListener implements View.OnClickListener{

	final DDBBaseFragmentActivity activity;
	
	RetryClickListener(DDBBaseFragmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onRetry();
	}

}
