/*
 * Handles the connect screen's broadcasts: a connect-success action stops the ripple, finishes the
 * activity and requests the pen's download list, and a pen-info action passes its penInfo extra to
 * handlePenInfo.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorio.readpen.device.PenOperations;

class ConnectPenReceiver extends BroadcastReceiver {

	final DDBConnectPenActivity activity;

	ConnectPenReceiver(DDBConnectPenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.jalnorio.app_connect_success_action")){
			activity.rippleLayout.stopRipple();
			activity.finish();
			// Lets the pending timeout task stop rescheduling itself.
			activity.connecting = true;
			PenOperations.listDownloads();
		} else if (action.equals("com.jalnorio.get_pen_info_action")) {
			activity.handlePenInfo(intent
					.getStringExtra("penInfo"));
		}

	}

}
