/*
 * Hooks the host supplies to drive login: requesting authorisation at a URL, completion with
 * credentials, or an error message.
 */
package com.jalnorio.usercenter.listener;

import android.app.Activity;

import com.jalnorio.usercenter.ui.activity.UCLoginActivity;

public interface LoginCallback {

	public void onAuthRequested(Activity act, String authUrl);
	public void onLoginCompleted(UCLoginActivity act, String loginId, String password);
	public void onLoginError(String errMsg);
	
}
