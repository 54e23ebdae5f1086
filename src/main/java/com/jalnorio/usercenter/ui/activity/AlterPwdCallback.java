/*
 * Handles the server reply to a password change on UCAlterPWDActivity: it toasts the server
 * message in every case, and closes the screen only on success so the user can retry otherwise.
 */
package com.jalnorio.usercenter.ui.activity;

import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.util.ToastUtils;

class AlterPwdCallback implements ResultListener {
    final UCAlterPWDActivity activity;

    AlterPwdCallback(UCAlterPWDActivity act) {
        activity = act;
    }

    @Override
    public void onResult(UCCommonResult result) {
        // Dismissed before looking at the code, so the dialog never outlives the request whatever
        // comes back.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        UCResultCode code = result.getCode();
        if (UCResultCode.UC_RESULT_CODE_SUCCESS.equals(code)) {
            ToastUtils.show(activity, result.getMessage());
            activity.finish();
        } else {
            ToastUtils.show(activity, result.getMessage());
        }
    }
}
