/*
 * Dispatches on the intent action with plain string compares and ignores actions it does not know.
 * A null action would throw at the first equals.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorio.readpen.device.PenOperations;

/**
 * Bind screen: keeps the devices found, asks the connected pen for its info, binds it, then hands
 * on to its Wi-Fi list.
 */
class PenConnectReceiver extends BroadcastReceiver {
    final DDBBindPenActivity activity;

    PenConnectReceiver(DDBBindPenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.jalnorio.app_connect_success_action")) {
            // sendDeviceInfo reads token, loginId and ucenterKey from preferences, and any that
            // are not stored are sent as empty strings.
            PenOperations.sendDeviceInfo();
        } else if (action.equals("com.jalnorio.get_pen_info_action")) {
            activity.saveBindInfo(intent.getStringExtra("penInfo"));
        } else if (action.equals("com.jalnorio.get_wifi_list_action")) {
            Intent wifiIntent = new Intent(activity, DDBWifiManagerActivity.class);
            wifiIntent.putExtra("wifiInfo", intent.getStringExtra("wifiInfo"));
            activity.startActivity(wifiIntent);
            // The bind screen closes, so going back from the Wi-Fi screen does not return to it.
            activity.finish();
        } else if (action.equals("ACTION_FOUND_DEVICE")) {
            // 扫描到的设备，点击绑定时按名称或地址去连接
            activity.devices.add(intent.getParcelableExtra("DEVICE"));
        }
    }
}
