/*
 * Click listener that finishes the given context when it is an Activity; with any other context
 * the click does nothing.
 */
package com.jalnorio.readpen.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 关闭相应的activity
 */
class FinishActivityClickListener implements View.OnClickListener {

	final BaseTitleView titleView;
	final Context context;

	FinishActivityClickListener(BaseTitleView titleView, Context context) {
		this.titleView = titleView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			activity.finish();
		}
	}

}
