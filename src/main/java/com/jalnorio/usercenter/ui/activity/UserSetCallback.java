/*
 * Handles the reply after UCUserSetActivity saves one profile field. On success it toasts and
 * builds a change broadcast chosen by fieldKey ("nickname", "mobile" or "email"), carrying the
 * edited text under that same key. It sends the broadcast for UserInfoReceiver and closes the
 * screen. Failure toasts and leaves the screen open for another try.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.jalnorio.usercenter.config.UserBroadcasts;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;

class UserSetCallback implements ResultListener {
    final UCUserSetActivity activity;

    UserSetCallback(UCUserSetActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        // Dismissed first for every code, so the dialog never outlives the request.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (result.getCode().equals(UCResultCode.UC_RESULT_CODE_SUCCESS)) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            Intent broadcastIntent = null;
            // The broadcast carries the edit field's current text, not anything from the server
            // reply.
            if ("nickname".equals(activity.fieldKey)) {
                broadcastIntent = new Intent(UserBroadcasts.alterNicknameAction);
                broadcastIntent.putExtra("nickname", activity.editText.getText().toString());
            } else if ("mobile".equals(activity.fieldKey)) {
                broadcastIntent = new Intent(UserBroadcasts.alterPhoneAction);
                broadcastIntent.putExtra("mobile", activity.editText.getText().toString());
            } else if ("email".equals(activity.fieldKey)) {
                broadcastIntent = new Intent(UserBroadcasts.alterEmailAction);
                broadcastIntent.putExtra("email", activity.editText.getText().toString());
            }
            activity.sendBroadcast(broadcastIntent);
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败，请稍候再试", Toast.LENGTH_SHORT).show();
        }
    }

}
