/*
 * Ends the WeChat chain: it reads the user-info reply with WeixinTokenCallback.parse and logs in
 * with the openId and accessToken stored on the activity.
 */
package com.wxapi;

import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.http.ResultCallback;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.ui.activity.ThirdLoginResultCallback;

import org.json.JSONObject;

/**
 * 微信用户信息的结果：带着头像到用户中心做第三方登录
 */
class WeixinUserInfoCallback implements ResultCallback {
	final WXCallBackActivity activity;

	WeixinUserInfoCallback(WXCallBackActivity act) {
		activity = act;
	}

	@Override
	public void onResult(UCCommonResult result) {
		JSONObject json = WeixinTokenCallback.parse(result);
		// A failed user-info request still logs in, only with a null photo; a reply without
		// headimgurl gives "".
		String photo = json == null ? null : json.optString("headimgurl");
		// Passing the activity lets ThirdLoginResultCallback start binding from it and finish it
		// at the end.
		UserApi.getInstance().thirdPartyLogin(activity.openId, activity.accessToken, "weixin",
				new ThirdLoginResultCallback(activity, "weixin", photo));
	}
}
