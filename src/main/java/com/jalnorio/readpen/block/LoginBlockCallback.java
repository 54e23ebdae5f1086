package com.jalnorio.readpen.block;

import android.app.Activity;

import com.jalnorio.usercenter.ui.activity.UCLoginActivity;

/**
 * Forwards user-center login events to the controller; an auth request and a login error both
 * start auto-login with the given URL, and so does a phone bound after a third-party sign-in.
 */
class LoginBlockCallback implements com.jalnorio.usercenter.listener.LoginCallback,
        com.jalnorio.usercenter.listener.ActivityActionListener {
    final LoginRegisterController controller;

    LoginBlockCallback(LoginRegisterController controller) {
        this.controller = controller;
    }

    @Override
    public void onAuthRequested(Activity context, String authUrl) {
        this.controller.autoLogin(authUrl);
    }

    @Override
    public void onLoginCompleted(UCLoginActivity activity, String username, String password) {
        // Shown before the request is sent; LoginResultHandler dismisses it when the result
        // arrives.
        activity.progressDialog.show();
        this.controller.login(activity, username, password);
    }

    @Override
    public void onLoginError(String authUrl) {
        this.controller.autoLogin(authUrl);
    }

    @Override
    public void onActivityAction(Activity activity, String authUrl) {
        this.controller.autoLogin(authUrl);
        activity.finish();
    }
}
