/*
 * Handles the username/password login reply for the login screen. It dismisses the screen's
 * progress dialog. On success it routes by whether the first returned user has a bound device,
 * opening the binding screen or connecting the pen and starting the main screen and communication
 * service, then closes the login screen. Failures leave the screen open with a toast.
 */
package com.jalnorio.readpen.block;

import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE;
import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS;

import android.content.Intent;
import android.text.TextUtils;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.readpen.ui.activity.DDBBindPenActivity;
import com.jalnorio.readpen.ui.activity.DDBMainActivity;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class LoginResultHandler implements ForeReadListener {
    final LoginRegisterController controller;
    final UCLoginActivity activity;

    LoginResultHandler(LoginRegisterController controller, UCLoginActivity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult mcServiceResult, List list) {

        // The dialog was shown by LoginBlockCallback.onLoginCompleted before the request, and it
        // is dismissed for every result code.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        LogUtil.error("test", LoginRegisterController.TAG + " 登录 " + mcServiceResult.getResultCode() + " " + mcServiceResult.getResultDesc());
        if (mcServiceResult.getResultCode() == MC_RESULT_CODE_SUCCESS) {
            //判断是否绑定毒点笔
            if (TextUtils.isEmpty(((DDBUserModel) list.get(0)).getBindDevice())) {
                // Here activities are started from the login Activity itself, so unlike
                // AutoLoginResultHandler no NEW_TASK flag is added.
                activity.startActivity(new Intent(activity, DDBBindPenActivity.class));
            } else {
                // Null and empty both count as unbound, so only an account with a bound pen
                // reaches this branch, connecting the pen and starting the service.
                PenConnector.connect();
                activity.startActivity(new Intent(activity, DDBMainActivity.class));
                activity.startService(new Intent(activity, DDBCommunicateService.class));
            }

            LogUtil.error("test", LoginRegisterController.TAG + " 登录成功 " + list.toString());
            // Finishing after either branch takes the login screen off the back stack, so Back
            // does not return to it.
            activity.finish();
        } else {
            // A network failure gets a fixed hint; every other code shows the server's description
            // as the toast text.
            if (mcServiceResult.getResultCode() == MC_RESULT_CODE_NETWORK_FAILURE) {
                ToastUtil.showInfoToast("请检查您的网络~");
            } else {
                ToastUtil.showInfoToast(mcServiceResult.getResultDesc());
            }
        }
    }
}
