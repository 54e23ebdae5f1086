/*
 * Starts a pen connection through PenConnector whenever the view it is attached to on the
 * pen-binding screen is clicked.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.jalnorio.readpen.device.PenConnector;

class BindPenClickListener implements View.OnClickListener {
	final DDBBindPenActivity activity;

	BindPenClickListener(DDBBindPenActivity paramDDBBindPenActivity) {
		super();
		this.activity = paramDDBBindPenActivity;
	}

	public void onClick(View v) {
		PenConnector.connect();
	}
}
