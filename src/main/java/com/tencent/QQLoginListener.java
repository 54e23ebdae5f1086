/*
 * a(Object) treats the response as a JSONObject and stores its openid in SessionState.qqOpenId and
 * in preferences under "tc_openid". It then starts the third-party login with type "qq". a() shows
 * a toast.
 */
package com.tencent;

import android.widget.Toast;

import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.ui.activity.ThirdLoginResultCallback;
import com.jalnorio.usercenter.util.PreferenceUtils;

import org.json.JSONObject;

/**
 * QQ登录回调：取得openid和access_token后到用户中心做第三方登录
 */
public class QQLoginListener implements com.tencent.tauth.b {

	@Override
	public void a(Object response) {
		JSONObject json = (JSONObject) response;
		// optString gives "" for a missing key, so a response without openid stores and sends an
		// empty id rather than null.
		SessionState.qqOpenId = json.optString("openid");
		PreferenceUtils.put("tc_openid", SessionState.qqOpenId);
		// As on the Weibo path, no activity or photo is passed, so the result is shown through the
		// application context.
		UserApi.getInstance().thirdPartyLogin(SessionState.qqOpenId, json.optString("access_token"), "qq",
				new ThirdLoginResultCallback(null, "qq", null));
	}

	@Override
	public void a() {
		Toast.makeText(SessionState.context, "取消授权", Toast.LENGTH_SHORT).show();
	}
}
