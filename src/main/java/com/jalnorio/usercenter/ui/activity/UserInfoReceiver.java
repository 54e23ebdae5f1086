/*
 * Keeps UCUserInfoActivity's nickname, phone and email labels in step with the change broadcasts
 * that UserSetCallback sends. It matches the action and reads the extra under the same key the
 * sender uses ("nickname", "mobile", "email"). Any other action is ignored.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorio.usercenter.config.UserBroadcasts;

class UserInfoReceiver extends BroadcastReceiver {
    final UCUserInfoActivity activity;

    UserInfoReceiver(UCUserInfoActivity act) {
        activity = act;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(UserBroadcasts.alterNicknameAction)) {
            activity.nicknameText.setText(intent.getStringExtra("nickname"));
        } else if (intent.getAction().equals(UserBroadcasts.alterPhoneAction)) {
            activity.phoneText.setText(intent.getStringExtra("mobile"));
        } else if (intent.getAction().equals(UserBroadcasts.alterEmailAction)) {
            activity.emailText.setText(intent.getStringExtra("email"));
        }
    }

}
