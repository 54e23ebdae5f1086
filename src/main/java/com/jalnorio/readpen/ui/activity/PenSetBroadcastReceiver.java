/*
 * Keeps the pen settings screen in step with pen broadcasts. The connect-pen item is hidden on
 * connection success and shown again on connection error, pen info is forwarded to handlePenInfo
 * as a raw string, and any other action is ignored.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class PenSetBroadcastReceiver extends BroadcastReceiver {
    final DDBPenSetActivity activity;

    PenSetBroadcastReceiver(DDBPenSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.jalnorio.app_connect_success_action")) {
            activity.connectPenItem.setVisibility(View.GONE);
        } else if (action.equals("com.jalnorio.app_connect_error_action")) {
            activity.connectPenItem.setVisibility(View.VISIBLE);
        } else if (action.equals("com.jalnorio.get_pen_info_action")) {
            activity.handlePenInfo(intent.getStringExtra("penInfo"));
        }
    }
}
