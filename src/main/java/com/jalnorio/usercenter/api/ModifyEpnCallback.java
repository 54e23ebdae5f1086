/*
 * Hands the outcome of a modifyEpn request unchanged to the caller's listener, without inspecting
 * the result.
 */
package com.jalnorio.usercenter.api;

import com.jalnorio.usercenter.http.ResultCallback;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.http.UCCommonResult;

class ModifyEpnCallback implements ResultCallback {

	final UserApi api;
	final ResultListener listener;

	ModifyEpnCallback(UserApi api, ResultListener listener) {
		this.api = api;
		this.listener = listener;
	}

	@Override
	public void onResult(UCCommonResult result) {
		// When no listener was given, the result is dropped.
		if (listener != null)
			listener.onResult(result);
	}

}
