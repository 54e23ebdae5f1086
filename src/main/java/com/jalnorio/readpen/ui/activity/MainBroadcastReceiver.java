/*
 * Routes the main screen's broadcasts. Connection success calls onPenConnected, pen info is passed
 * on as the raw "penInfo" string, and update info is parsed as JSON to open the pen update screen
 * when a newer version is reported.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

class MainBroadcastReceiver extends BroadcastReceiver {
    final DDBMainActivity activity;

    MainBroadcastReceiver(DDBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.jalnorio.app_connect_success_action")) {
            activity.onPenConnected();
        } else if (action.equals("com.jalnorio.get_pen_info_action")) {
            activity.handlePenInfo(intent.getStringExtra("penInfo"));
        } else if (action.equals("com.jalnorio.get_update_info_action")) {
            try {
                JSONObject jsonObject = new JSONObject(intent.getStringExtra("updateInfo"));
                // A payload without a "data" object, like malformed JSON text, reaches the catch
                // below.
                if (jsonObject.getJSONObject("data").optString("static").equals("have_update_version")) {
                    // Only the exact "static" value have_update_version opens
                    // DDBUpdatePenActivity, so a missing "static" key or any other value does
                    // nothing.
                    activity.startActivity(new Intent(activity, DDBUpdatePenActivity.class));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
