package com.jalnorio.usercenter.listener;

import android.app.Activity;

import com.jalnorio.usercenter.ui.activity.UCLoginActivity;

public interface LoginCallback {

	public void onAuthRequested(Activity act, String authType);
	public void onLoginCompleted(UCLoginActivity act, String token, String loginId);
	public void onLoginError(String errMsg);
	
}
