/*
 * Handles the login reply for DDBLoginActivity. It always closes the loading dialog and re-enables
 * the login button. On success it stores an MD5 of the typed password under "password". A user
 * with no bound device goes to pen binding; otherwise the pen connects, the main screen opens and
 * the communicate service starts. The login screen then finishes. A failure only shows the reply's
 * description.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.imooc.logic.util.Md5Utils;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class LoginResultListener implements ForeReadListener {
    final DDBLoginActivity activity;

    LoginResultListener(DDBLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        activity.loadingDialog.dismiss();
        // Re-enabled for every result, so the user can try again after a failure.
        activity.loginButton.setClickable(true);
        LogUtil.error("test", activity.getPageName() + " 登录 " + result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            DDBUserModel userModel = (DDBUserModel) resultList.get(0);
            // The stored value is the MD5 of the typed text, and DDBSplashActivityOld.doLogin
            // later sends it as the password.
            PreferenceUtils.putValue("password", Md5Utils.md5(activity.passwordInput.getText().toString()));
            // The same routing as DDBSplashActivity.handleLoginResult: an empty bound-device value
            // means pen binding, otherwise connect and open the main screen.
            if ("".equals(userModel.getBindDevice())) {
                Intent intent = new Intent(activity, DDBBindPenActivity.class);
                activity.startActivity(intent);
            } else {
                PenConnector.connect();
                Intent intent = new Intent(activity, DDBMainActivity.class);
                activity.startActivity(intent);
                activity.startService(new Intent(activity, DDBCommunicateService.class));
            }
            LogUtil.error("test", activity.getPageName() + " 登录成功 " + resultList.toString());
            activity.finish();
        } else {
            ToastUtil.showToast(activity, result.getResultDesc());
        }
    }
}
