/*
 * Passes the phone number from the verification-code screen to the controller's activateLogin,
 * along with that screen so it can be finished once activation succeeds.
 */
package com.jalnorio.readpen.block;

import android.app.Activity;

class VerifyCodeCallback implements com.jalnorio.usercenter.listener.ActivityActionListener {
    final LoginRegisterController controller;

    VerifyCodeCallback(LoginRegisterController controller) {
        this.controller = controller;
    }

    @Override
    public void onActivityAction(Activity activity, String phoneNumber) {
        this.controller.activateLogin(activity, phoneNumber);
    }
}
