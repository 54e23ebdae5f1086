/*
 * Handles the verification reply on UCBindPhoneVerifyActivity. On success it stores the shown
 * phone as "loginId" in preferences. If the global UCConfig.registerListener is set, the listener
 * receives the activity and the server message. Otherwise it toasts, opens UCLoginActivity with
 * fromRegister=true and finishes. Failure toasts the server message and network failure toasts a
 * fixed text.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.jalnorio.usercenter.config.UCConfig;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.util.PreferenceUtils;

class BindPhoneVerifyCallback implements ResultListener {
    final UCBindPhoneVerifyActivity activity;

    BindPhoneVerifyCallback(UCBindPhoneVerifyActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        UCResultCode code = result.getCode();
        if (code.equals(UCResultCode.UC_RESULT_CODE_SUCCESS)) {
            // Saved before the branch, so both the listener path and the login-screen path find
            // the phone as the stored login id.
            PreferenceUtils.put("loginId", activity.phoneText.getText().toString());
            // When a listener is set it takes over navigation entirely, and this callback neither
            // finishes the activity nor starts another.
            if (UCConfig.registerListener != null) {
                UCConfig.registerListener.onActivityAction(activity, result.getMessage());
            } else {
                Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity,
                        com.jalnorio.usercenter.ui.activity.UCLoginActivity.class);
                intent.putExtra("fromRegister", true);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_FAILURE)) {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE)) {
            Toast.makeText(activity, "无法连接到网络！", Toast.LENGTH_SHORT).show();
        }
        Log.e("test", result.getMessage());
    }

}
