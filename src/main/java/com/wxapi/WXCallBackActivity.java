/*
 * Runs a three-step chain. onResp turns the authorization code into a token request.
 * WeixinTokenCallback stores openId and accessToken on this activity and asks for the user info.
 * WeixinUserInfoCallback then starts the user-center login. The activity stays open between steps
 * and is finished by whichever step ends the chain.
 */
package com.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.jalnorio.usercenter.config.ApiUrls;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.http.HttpDispatcher;
import com.jalnorio.usercenter.http.HttpRequest;
import com.jalnorio.usercenter.http.ResultCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 接收微信授权结果：用code换取access_token，再取微信用户信息，然后到用户中心做第三方登录
 */
public class WXCallBackActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Set by WeixinTokenCallback and read by WeixinUserInfoCallback, so both are only filled after
	 * the token step succeeds.
	 */
	String openId;
	String accessToken;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// With no wxApi, or an intent that handleIntent does not accept, no response will be
		// handled, so the activity finishes at once.
		if (SessionState.wxApi == null || !SessionState.wxApi.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	public void onReq(BaseReq req) {
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only a successful SendAuth response goes on; errors, cancels and other response types
		// end here.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("appid", SessionState.weixinAppId);
			params.put("code", ((SendAuth.Resp) resp).code);
			params.put("grant_type", "authorization_code");
			// The activity is not finished here; WeixinTokenCallback receives the reply and either
			// continues or finishes it.
			request(ApiUrls.weixinAccessTokenUrl, params, new WeixinTokenCallback(this));
		} else {
			Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	/** GET from the WeChat server; the raw JSON reply arrives as the result message. */
	void request(String url, Map<String, Object> params, ResultCallback callback) {
		// headers are left null, and the request goes out as a GET through
		// HttpDispatcher.requestGet.
		HttpRequest request = new HttpRequest();
		request.url = url;
		request.params = params;
		request.callback = callback;
		HttpDispatcher.requestGet(request);
	}
}
