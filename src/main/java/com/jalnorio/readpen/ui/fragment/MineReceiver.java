/*
 * Updates MineFragment's avatar or grade from the extras of the matching broadcast, so changes
 * made on other screens show without reloading.
 */
package com.jalnorio.readpen.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.usercenter.config.UserBroadcasts;

/**
 * 头像或年级修改后刷新“我的”页面
 */
class MineReceiver extends BroadcastReceiver {
	final MineFragment fragment;

	MineReceiver(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Calling equals on the constant handles a null action, which matches neither branch;
		// other actions are ignored.
		if (UserBroadcasts.alterHeadphotoAction.equals(action)) {
			fragment.avatarView.setImageUrl(intent.getStringExtra("photo"));
		} else if (BroadcastActions.updateUserInfoAction.equals(action)) {
			fragment.gradeView.setText(intent.getStringExtra("grade"));
		}
	}
}
