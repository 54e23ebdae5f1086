/*
 * Updates the settings screen's head image when a head photo change broadcast arrives, loading the
 * URL from the "photo" extra; other actions are ignored.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorio.usercenter.config.UserBroadcasts;

class SettingBroadcastReceiver extends BroadcastReceiver {
    final DDBSettingActivity activity;

    SettingBroadcastReceiver(DDBSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(UserBroadcasts.alterHeadphotoAction)) {
            activity.headImage.setImageUrl(intent.getStringExtra("photo"));
        }
    }
}
