/*
 * Handles the registration-step reply on UCRegisterActivity after dismissing its progress dialog.
 * Success passes the typed phone to UCVerifyCodeActivity and finishes this screen. An empty-result
 * code toasts the server message, and network failure toasts a fixed text.
 */
package com.jalnorio.usercenter.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;

class RegisterCallback implements ResultListener {
    final UCRegisterActivity activity;

    RegisterCallback(UCRegisterActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        UCResultCode code = result.getCode();
        if (code.equals(UCResultCode.UC_RESULT_CODE_SUCCESS)) {
            Intent intent = new Intent(activity, UCVerifyCodeActivity.class);
            intent.putExtra("phone", activity.phoneEditText.getText().toString());
            activity.startActivity(intent);
            activity.finish();
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_EMPTY)) {
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (code.equals(UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE)) {
            Toast.makeText(activity, "无法连接到网络！", Toast.LENGTH_SHORT).show();
        }
    }

}
