package com.jalnorio.readpen.ui.view;

import android.content.Context;

/**
 * The user centre's loading dialog (an animation beside a message) under the name the read-pen
 * screens use.
 */
public class LoadingDialog extends com.jalnorio.usercenter.ui.view.LoadingDialog {

	public LoadingDialog(Context context, String message, int drawableRes) {
		super(context, message, drawableRes);
	}
}
