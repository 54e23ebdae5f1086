/*
 * Dismisses the CommonDialog's dialog on click; CommonDialog installs it on the positive button
 * when no button was set.
 */
package com.jalnorio.readpen.ui.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final CommonDialog dialogBuilder;

	DismissClickListener(CommonDialog dialogBuilder) {
		this.dialogBuilder = dialogBuilder;
	}

	@Override
	public void onClick(View v) {
		dialogBuilder.dialog.dismiss();
	}

}
