/*
 * Bridges an address picker dialog's dismiss callback to closing that same dialog; both the owning
 * address activity and the dialog are fixed when the listener is built.
 */
package com.jalnorio.readpen.ui.activity;

import com.addresswheel.AddressDialog;
import com.addresswheel.AddressDialogListener;

class AddressDismissListener implements AddressDialogListener {
	final DDBAddressActivity activity;
	final AddressDialog addressDialog;

	AddressDismissListener(DDBAddressActivity paramDDBAddressActivity,
			AddressDialog paramAddressDialog) {
		super();
		this.activity = paramDDBAddressActivity;
		this.addressDialog = paramAddressDialog;
	}

	@Override
	public void onDismiss() {
		this.addressDialog.dismiss();
	}
}
