package com.addresswheel;

/**
 * Stand-in for the address wheel library; this small picker is written for the app. Told when the
 * picker is closed by one of its buttons.
 */
public interface AddressDialogListener {
	void onDismiss();
}
