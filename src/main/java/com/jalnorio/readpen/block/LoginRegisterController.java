/*
 * Central entry for account actions. registerCallbacks installs listeners into the user-center
 * module, and those listeners call login, autoLogin and activateLogin. Each of these sends a
 * request through UserRequest and hands the reply to a handler class that chooses the next screen.
 * Events reach this class only after registerCallbacks has run.
 */
package com.jalnorio.readpen.block;

import android.app.Activity;

import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.config.UCConfig;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;
import com.jalnorio.usercenter.ui.activity.UCVerifyCodeActivity;

public class LoginRegisterController {

    static String TAG = "DDBUCBackBlock";

    private static LoginRegisterController instance;

    /**
     * Created on the first call and reused afterwards; the null check has no locking.
     */
    public static LoginRegisterController getInstance() {
        if (instance == null) {
            instance = new LoginRegisterController();
        }
        return instance;
    }

    /**
     * Sends the phone number to activateLogin; RegisterResultHandler treats success as a finished
     * registration and reopens the login screen.
     */
    final void activateLogin(final Activity activity, String phoneNumber) {
        UserRequest.getInstance().activateLogin(phoneNumber, new RegisterResultHandler(this, activity));
    }

    final void autoLogin(String authUrl) {
        UserRequest.getInstance().fetchByUrl(authUrl, new AutoLoginResultHandler(this));
    }

    public void login(final UCLoginActivity activity, String username, String password) {
        UserRequest.getInstance().login(username, password, new LoginResultHandler(this, activity));
    }

    public void registerCallbacks() {
        // SessionState and UCConfig get separate LoginBlockCallback instances, but these hold no
        // state besides the controller, so they behave the same.
        SessionState.loginListener = new LoginBlockCallback(this);
        UCVerifyCodeActivity.registerListener = new VerifyCodeCallback(this);
        UCConfig.registerListener = new LoginBlockCallback(this);
    }
}
