/*
 * Handles the avatar upload reply on UCUserInfoActivity. On success the message is treated as the
 * new photo URL: it is loaded into the avatar, stored under "photo" in preferences, and broadcast
 * with alterHeadphotoAction so other screens can refresh. Failure only toasts.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;

import com.jalnorio.usercenter.config.UserBroadcasts;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.util.ImageLoader;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.util.ToastUtils;

class UserInfoUpdateCallback implements ResultListener {
    final UCUserInfoActivity activity;

    UserInfoUpdateCallback(UCUserInfoActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        UCResultCode code = result.getCode();
        if (UCResultCode.UC_RESULT_CODE_SUCCESS.equals(code)) {
            ImageLoader.getInstance().load(result.getMessage(), activity.avatarImage);
            // Stored before broadcasting, so receivers that read preferences see the new value.
            PreferenceUtils.put("photo", result.getMessage());
            Intent intent = new Intent(UserBroadcasts.alterHeadphotoAction);
            intent.putExtra("photo", result.getMessage());
            activity.sendBroadcast(intent);
            ToastUtils.show(activity, "修改成功~");
        } else {
            ToastUtils.show(activity, "修改失败，请稍后再试~");
        }
    }

}
