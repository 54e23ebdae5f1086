/*
 * Fills UCUserInfoActivity's profile views from the user-info reply. On success the message is
 * parsed as JSON into a UCUserModel. The nickname is always set, while photo, phone and email are
 * applied only when non-empty, so whatever those views already show stays otherwise. Any other
 * code shows a fixed toast.
 */
package com.jalnorio.usercenter.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.model.UCUserModel;
import com.jalnorio.usercenter.util.ImageLoader;

class UserInfoLoadCallback implements ResultListener {
    final UCUserInfoActivity activity;

    UserInfoLoadCallback(UCUserInfoActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        UCResultCode code = result.getCode();
        if (UCResultCode.UC_RESULT_CODE_SUCCESS.equals(code)) {
            Log.e("uc", " UCUserInfoActivity" + result.getMessage());
            // On success the message carries the JSON body, not display text.
            UCUserModel userModel = UCUserModel.fromJson(result.getMessage());
            // Set without an emptiness check, so an empty nickname clears the view.
            activity.nicknameText.setText(userModel.getNickName());
            if (!TextUtils.isEmpty(userModel.getPhoto())) {
                ImageLoader.getInstance().load(userModel.getPhoto(), activity.avatarImage);
            }
            if (!TextUtils.isEmpty(userModel.getPhone())) {
                activity.phoneText.setText(userModel.getPhone());
            }
            if (!TextUtils.isEmpty(userModel.getEmail())) {
                activity.emailText.setText(userModel.getEmail());
            }
        } else {
            Toast.makeText(activity, "获取个人信息失败，请稍候再试~", Toast.LENGTH_SHORT).show();
        }
    }

}
