package com.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.jalnorio.usercenter.config.SessionState;

/**
 * 微信登录：向微信发送授权请求，结果由 wxapi.WXEntryActivity（WXCallBackActivity）接收
 */
public class WeixinLogin {

	public static void login(Activity activity) {
		if (SessionState.wxApi == null || !SessionState.wxApi.a()) {
			Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		com.tencent.b.b.f.a_2 req = new com.tencent.b.b.f.a_2();
		req.c = "snsapi_userinfo";
		req.d = "weixin_login";
		SessionState.wxApi.a(req);
	}
}
