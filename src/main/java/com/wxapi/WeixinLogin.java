/*
 * login returns at once. A missing wxApi or WeChat app only shows a toast; otherwise a SendAuth
 * request is sent through SessionState.wxApi.
 */
package com.wxapi;

import android.app.Activity;
import android.widget.Toast;

import com.jalnorio.usercenter.config.SessionState;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信登录：向微信发送授权请求，结果由 wxapi.WXEntryActivity（WXCallBackActivity）接收
 */
public class WeixinLogin {

	public static void login(Activity activity) {
		if (SessionState.wxApi == null || !SessionState.wxApi.isWXAppInstalled()) {
			Toast.makeText(activity, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		SendAuth.Req req = new SendAuth.Req();
		// This scope lets the later user-info request return fields such as headimgurl.
		req.scope = "snsapi_userinfo";
		req.state = "weixin_login";
		SessionState.wxApi.sendReq(req);
	}
}
