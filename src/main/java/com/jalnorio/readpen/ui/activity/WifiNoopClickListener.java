/*
 * Click handler for the Wi-Fi screen whose onClick does nothing, so a click on its view has no
 * effect.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

class WifiNoopClickListener implements View.OnClickListener {
	final DDBWifiManagerActivity activity;

	WifiNoopClickListener(DDBWifiManagerActivity paramDDBWifiManagerActivity) {
		super();
		this.activity = paramDDBWifiManagerActivity;
	}

	public void onClick(View view) {
	}
}
