/*
 * Reacts to the code-request reply on UCBindPhoneActivity. On success it passes authType, the
 * typed phone and the server message (under "type") to UCBindPhoneVerifyActivity and finishes this
 * screen. Failure and network failure each show a fixed toast.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;

class BindPhoneCallback implements ResultListener {
    final UCBindPhoneActivity activity;

    BindPhoneCallback(UCBindPhoneActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        UCResultCode code = result.getCode();
        if (code.equals(UCResultCode.UC_RESULT_CODE_SUCCESS)) {
            Intent intent = new Intent(activity, UCBindPhoneVerifyActivity.class);
            intent.putExtra("authType", activity.authType);
            // The phone is read from the edit field when the reply arrives, not when the request
            // was sent.
            intent.putExtra("phone", activity.phoneEdit.getText().toString());
            intent.putExtra("type", result.getMessage());
            activity.startActivity(intent);
            activity.finish();
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_FAILURE)) {
            Toast.makeText(activity, "获取验证码失败，请稍候再试", Toast.LENGTH_SHORT).show();
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE)) {
            Toast.makeText(activity, "无法连接到网络！", Toast.LENGTH_SHORT).show();
        }
    }

}
