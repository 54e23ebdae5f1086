/*
 * Handles two broadcasts for the Wi-Fi screen: a Wi-Fi list reply refreshes the network list, and
 * an update-info reply opens the pen update screen or moves on, then closes the Wi-Fi screen.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class WifiReceiver extends BroadcastReceiver {
	final DDBWifiManagerActivity activity;

	WifiReceiver(DDBWifiManagerActivity paramDDBWifiManagerActivity) {
		super();
		this.activity = paramDDBWifiManagerActivity;
	}

	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.jalnorio.get_wifi_list_action")) {
			this.activity.refreshLayout.setRefreshing(false);
			String wifiInfo;
			if (this.activity.loadingDialog.isShowing()) {
				this.activity.loadingDialog.dismiss();
			}
			wifiInfo = intent.getStringExtra("wifiInfo");
			// The list is parsed into the activity before notifyDataSetChanged, so the adapter
			// redraws with the new networks.
			this.activity.parseWifiList(wifiInfo);
			this.activity.wifiAdapter.notifyDataSetChanged();
		} else if (action.equals("com.jalnorio.get_update_info_action")) {
			String updateInfo = intent.getStringExtra("updateInfo");
			try {
				JSONObject mJSONObject = new JSONObject(updateInfo);
				// optString does not throw for a missing static field, so that case takes the
				// no-update branch; a missing data object throws JSONException, which is caught,
				// and the screen stays open.
				String code = mJSONObject.getJSONObject("data").optString(
						"static");
				if (code.equals("have_update_version")) {
					Intent mIntent = new Intent(this.activity,
							DDBUpdatePenActivity.class);
					this.activity.startActivity(mIntent);
				} else {
					// Without an update, the main screen opens only when this screen was not
					// reached from pen settings.
					if (!this.activity.fromPenSet) {
						Intent mIntent = new Intent(this.activity,
								DDBMainActivity.class);
						this.activity.startActivity(mIntent);
					}
				}
				this.activity.finish();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
