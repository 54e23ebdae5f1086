/*
 * Click listener for the positive button of CommonDialog: it runs the caller's listener first and
 * then dismisses the dialog, so a listener that throws leaves the dialog open.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;

class PositiveClickWrapper implements View.OnClickListener {

	final CommonDialog dialogBuilder;
	final View.OnClickListener listener;

	PositiveClickWrapper(CommonDialog dialogBuilder, View.OnClickListener listener) {
		this.dialogBuilder = dialogBuilder;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		dialogBuilder.dialog.dismiss();
	}

}
