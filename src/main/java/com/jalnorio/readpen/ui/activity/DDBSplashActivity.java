/*
 * Splash screen that starts the Bluetooth client service, reads the stored autoLogin flag and
 * registers LoginRegisterController's callbacks. It then fades the root layout in over one second,
 * with SplashAnimationListener receiving the fade's events. handleLoginResult routes a login
 * reply: success leads to pen binding or to the main screen, a network failure keeps the splash
 * open with a hint, and any other failure opens the login screen.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.bean.DDBUserModel;
import com.jalnorio.readpen.block.LoginRegisterController;
import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.service.DDBCommunicateService;
import com.jalnorio.readpen.ui.base.DDBBaseActivity;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.bluetoothUtil.BluetoothClientService;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

public class DDBSplashActivity extends DDBBaseActivity {
    /**
     * Set in onCreate from preferences, with false as the default when nothing is stored.
     */
    Boolean autoLogin;
    private RelativeLayout splashLayout;//splash根布局

    private void startBluetoothService() {
        //* 启动蓝牙连接服务
        Intent intent = new Intent(this, BluetoothClientService.class);
        startService(intent);
    }

    /**
     * Package-private so listeners in this package can pass a login reply here. On success,
     * resultList.get(0) must be a DDBUserModel.
     */
    final void handleLoginResult(MCServiceResult result, List resultList) {
        LogUtil.error("test", getPageName() + " 登录 " + result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            DDBUserModel userModel = (DDBUserModel) resultList.get(0);
            Intent intent;
            // An empty bound-device value sends the user to pen binding. Otherwise the pen is
            // connected first, then the main screen opens and the communicate service starts.
            if ("".equals(userModel.getBindDevice())) {
                intent = new Intent(DDBSplashActivity.this, DDBBindPenActivity.class);
                startActivity(intent);
            } else {
                PenConnector.connect();
                intent = new Intent(DDBSplashActivity.this, DDBMainActivity.class);
                startActivity(intent);
                startService(new Intent(DDBSplashActivity.this, DDBCommunicateService.class));
            }
            // Runs for both success branches, so the splash is not left behind the next screen.
            finish();
            LogUtil.error("test", getPageName() + " 登录成功 " + resultList.toString());
        } else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE) {
            ToastUtil.showInfoToast("请检查您的网络~");
        } else {
            ToastUtil.showInfoToast(result.getResultDesc());
            startActivity(new Intent(this, UCLoginActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dudu_splash);

        /* 启动服务 */
        startBluetoothService();

        // Read before the animation is attached, so the flag is set before any animation event
        // fires.
        autoLogin = (Boolean) PreferenceUtils.getValue("autoLogin", false);
        LoginRegisterController.getInstance().registerCallbacks();

        splashLayout = (RelativeLayout) findViewById(R.id.splash_bg);
        // Fades from 20% to full opacity over 1000 ms.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new SplashAnimationListener(this));
        splashLayout.setAnimation(animation);
    }
}
