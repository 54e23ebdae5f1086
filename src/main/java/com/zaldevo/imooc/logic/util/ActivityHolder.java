/*
 * Wraps an Activity so it can be handed to a WebView as a JavaScript interface object.
 */
package com.zaldevo.imooc.logic.util;

import android.app.Activity;

public class ActivityHolder {

	private Activity activity;

	@SuppressWarnings("unused")
	public ActivityHolder() {

	}

	public ActivityHolder(Activity activity) {
		this.activity = activity;
	}
}
