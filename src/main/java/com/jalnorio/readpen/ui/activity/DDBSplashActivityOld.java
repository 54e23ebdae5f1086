/*
 * Older splash screen with the same start-up as DDBSplashActivity: it starts the Bluetooth
 * service, reads the autoLogin flag and fades in over one second. It logs in on its own instead.
 * doLogin sends the stored loginId and password through UserRequest and hands the reply to
 * SplashOldLoginCallback, while SplashOldAnimationListener receives the fade's events.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.readpen.ui.base.DDBBaseActivity;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.bluetoothUtil.BluetoothClientService;

/**
 * 启动闪屏
 */
public class DDBSplashActivityOld extends DDBBaseActivity {

    /* splash根布局 */
    private RelativeLayout splashLayout;
    Boolean autoLogin;

    private void startBluetoothService() {
        //* 启动蓝牙连接服务
        Intent intent = new Intent(this, BluetoothClientService.class);
        startService(intent);
    }

    /**
     * Package-private and final so the listener classes in this package can start the login.
     */
    final void doLogin() {
        UserRequest req = UserRequest.getInstance();
        // Both values come from preferences with empty-string defaults. "password" is the MD5
        // value that LoginResultListener stores after a successful login.
        req.login((String) PreferenceUtils.getValue("loginId", ""), (String) PreferenceUtils.getValue("password", ""), new SplashOldLoginCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dudu_splash);

        /* 启动服务 */
        startBluetoothService();
        // Read before the animation is attached, so it is set by the time the animation listener
        // runs.
        autoLogin = (Boolean) PreferenceUtils.getValue("autoLogin", false);

        splashLayout = (RelativeLayout) findViewById(R.id.splash_bg);
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(new SplashOldAnimationListener(this));
        splashLayout.setAnimation(animation);
    }

}
