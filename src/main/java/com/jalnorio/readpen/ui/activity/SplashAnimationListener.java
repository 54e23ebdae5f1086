/*
 * Decides where the splash screen goes once its animation ends: with auto-login on it logs in
 * using the saved credentials and hands the reply to SplashLoginCallback, otherwise it opens the
 * user-center login screen and closes the splash.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.jalnorio.usercenter.ui.activity.UCLoginActivity;

class SplashAnimationListener implements
		Animation.AnimationListener {
	final DDBSplashActivity splashActivity;

	SplashAnimationListener(DDBSplashActivity paramDDBSplashActivity) {
		super();
		this.splashActivity = paramDDBSplashActivity;
	}

	public void onAnimationEnd(Animation animation) {
		if (this.splashActivity.autoLogin) {
			// Missing preferences fall back to empty strings, and the login is still sent with
			// them.
			String loginId = (String) PreferenceUtils.getValue("loginId",
					"");
			String password = (String) PreferenceUtils.getValue("password",
					"");
			UserRequest.getInstance().login(loginId, password,
					new SplashLoginCallback(this));
		} else {
            Intent intent = new Intent(this.splashActivity,
                    UCLoginActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
