/*
 * Ends the older splash screen once its animation finishes: with auto-login on it calls the
 * activity's own login, otherwise it opens DDBLoginActivity.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;

class SplashOldAnimationListener implements
		Animation.AnimationListener {
	final DDBSplashActivityOld splashActivity;

	SplashOldAnimationListener(DDBSplashActivityOld paramDDBSplashActivity) {
		super();
		this.splashActivity = paramDDBSplashActivity;
	}

	public void onAnimationEnd(Animation animation) {
		if (this.splashActivity.autoLogin) {
			this.splashActivity.doLogin();
		} else {
			Intent intent = new Intent(this.splashActivity,
					DDBLoginActivity.class);
			this.splashActivity.startActivity(intent);
		}
		// Finish runs on both paths, so the splash is closed after either choice.
		this.splashActivity.finish();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
