/*
 * Handles the register reply for UCVerifyCodeActivity after dismissing its loading dialog. Success
 * saves the phone as "loginId". If the static UCVerifyCodeActivity.registerListener is set, it
 * receives the activity and phone; otherwise the callback toasts, opens UCLoginActivity with
 * fromRegister=true and finishes. Failure toasts the server message, network failure a fixed text,
 * and other codes only close the dialog.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.util.PreferenceUtils;

class VerifyCodeCallback implements ResultListener {
    final UCVerifyCodeActivity activity;

    VerifyCodeCallback(UCVerifyCodeActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        UCResultCode code = result.getCode();
        if (code.equals(UCResultCode.UC_RESULT_CODE_SUCCESS)) {
            // Saved before branching, so whichever path follows finds the phone as the stored
            // login id.
            PreferenceUtils.put("loginId", activity.phoneText.getText().toString());
            if (UCVerifyCodeActivity.registerListener != null) {
                UCVerifyCodeActivity.registerListener.onActivityAction(activity, activity.phoneText.getText().toString());
            } else {
                Toast.makeText(activity, "注册成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, UCLoginActivity.class);
                intent.putExtra("fromRegister", true);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_FAILURE)) {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE)) {
            Toast.makeText(activity, "无法连接到网络！", Toast.LENGTH_SHORT).show();
        }
    }

}
