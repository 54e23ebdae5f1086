package com.addresswheel;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the address wheel library's dialog; this small picker is written for the app. A
 * dialog whose buttons report to an AddressDialogListener, which closes it; with none set it
 * closes itself.
 */
public class AddressDialog extends Dialog {
	AddressDialogListener dismissListener;

	public AddressDialog(Context context) {
		super(context);
	}

	public void setOnDismissListener(AddressDialogListener listener) {
		dismissListener = listener;
	}

	void close() {
		if (dismissListener != null) {
			dismissListener.onDismiss();
		} else {
			dismiss();
		}
	}
}
