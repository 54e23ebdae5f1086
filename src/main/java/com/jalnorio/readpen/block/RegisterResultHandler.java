/*
 * Handles the activation reply that follows phone verification. On success it shows a toast, opens
 * the login screen flagged with fromRegister, and finishes the verification screen. Any other
 * result does nothing.
 */
package com.jalnorio.readpen.block;

import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS;

import android.app.Activity;
import android.content.Intent;

import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class RegisterResultHandler implements ForeReadListener {
    final LoginRegisterController controller;
    final Activity activity;

    RegisterResultHandler(LoginRegisterController controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult mcServiceResult, List list) {
        if (mcServiceResult.getResultCode().equals(MC_RESULT_CODE_SUCCESS)) {
            ToastUtil.showErrorToast("注册成功！");
            Intent intent = new Intent(this.activity, UCLoginActivity.class);
            intent.putExtra("fromRegister", true);
            activity.startActivity(intent);
            // This is the verification activity passed down from VerifyCodeCallback; finishing it
            // keeps Back on the login screen from returning to verification.
            this.activity.finish();
        }
    }
}
