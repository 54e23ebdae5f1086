/*
 * Turns user-center operations into HTTP requests: each public method fills a fresh HttpRequest
 * with a URL from ApiUrls, a parameter map and its own callback, then hands it to
 * HttpDispatcher.requestPost, or HttpUtils.upload for photos. The callback forwards whatever
 * result comes back to the caller's ResultListener, so results reach callers only through that
 * listener and never as a return value. The third-party methods read shared static values from
 * SessionState at call time, so the session id and app ids must be assigned before they run.
 */
package com.jalnorio.usercenter.api;

import java.util.HashMap;
import java.util.Map;

import com.jalnorio.usercenter.config.ApiUrls;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.http.HttpDispatcher;
import com.jalnorio.usercenter.http.HttpRequest;
import com.jalnorio.usercenter.http.HttpUtils;
import com.jalnorio.usercenter.http.ResultListener;
import com.jalnorio.usercenter.util.MD5Utils;

public class UserApi {

	private static UserApi instance;

	/**
	 * Created on first use; later calls return the same object.
	 */
	public static UserApi getInstance() {
		if (instance == null)
			instance = new UserApi();
		return instance;
	}

	public void getUserInfo(ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.getUserInfoUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		// MTerminal=mobile is sent with every profile request in this class.
		params.put("MTerminal", "mobile");
		request.params = params;
		request.callback = new UserInfoCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	public void sendMobileCode(String phone, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.sendMobileCodeUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", phone);
		// type is always register here, so codes are only ever requested for registration.
		params.put("type", "register");
		request.params = params;
		request.callback = new SendCodeCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	/**
	 * Posts to the login-id verification endpoint with operateType mobileBind rather than to a
	 * separate bind URL.
	 */
	public void bindMobile(String loginId, String authType, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.verifyLoginIdUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("loginId", loginId);
		params.put("authType", authType);
		params.put("type", "mobile");
		params.put("operateType", "mobileBind");
		request.params = params;
		request.callback = new BindMobileCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	public void register(String phone, String code, String password, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.verifyMobileCodeUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", phone);
		params.put("code", code);
		params.put("type", "register");
		params.put("operateType", "register");
		// The password is sent exactly as given; mobileThirdLogin, by contrast, hashes it first.
		params.put("password", password);
		request.params = params;
		request.callback = new RegisterCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	public void mobileThirdLogin(String phone, String code, String mode, String password, String authType,
			ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.verifyMobileCodeUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("phone", phone);
		params.put("code", code);
		// mode must be non-null or equals throws; any value other than register or bind sends no
		// type, operateType or password.
		if (mode.equals("register")) {
			params.put("type", "register");
			params.put("operateType", "mobileThirdRegister");
			// Only the register path sends a password, hashed with MD5Utils.md5.
			params.put("password", MD5Utils.md5(password));
		} else if (mode.equals("bind")) {
			params.put("type", "verify");
			params.put("operateType", "mobileThirdBind");
		}
		params.put("authType", authType);
		// service carries the current SessionState.sessionId, read when this method runs.
		params.put("service", SessionState.sessionId);
		request.params = params;
		request.callback = new MobileThirdCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	public void thirdPartyLogin(String openId, String accessToken, String type, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.mobileThirdUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("openId", openId);
		params.put("accessToken", accessToken);
		params.put("type", type);
		// type must be non-null; anything other than qq or weixin, for example "weibo" or an
		// unknown value, falls through to the Weibo app id.
		if (type.equals("qq"))
			params.put("appId", SessionState.qqAppId);
		else if (type.equals("weixin"))
			params.put("appId", SessionState.weixinAppId);
		else
			params.put("appId", SessionState.weiboAppId);
		params.put("service", SessionState.sessionId);
		request.params = params;
		request.callback = new ThirdLoginCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	public void modifyEpn(String type, String name, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.modifyEpnUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("MTerminal", "mobile");
		params.put("type", type);
		params.put("name", name);
		request.params = params;
		request.callback = new ModifyEpnCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

	// 上传头像
	public void uploadPhoto(String filePath, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.uploadPhotoUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mobile", "mobile");
		params.put("MTerminal", "mobile");
		request.params = params;
		// The file path travels in the headers map under "file", not in params, for
		// HttpUtils.upload to pick up.
		Map<String, Object> headers = new HashMap<String, Object>();
		headers.put("file", filePath);
		request.headers = headers;
		request.callback = new UploadPhotoCallback(this, listener);
		HttpUtils.upload(request);
	}

	// 修改密码
	public void modifyPassword(String password, String newPassword, ResultListener listener) {
		HttpRequest request = new HttpRequest();
		request.url = ApiUrls.modifyPasswordUrl;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("MTerminal", "mobile");
		params.put("password", password);
		// The new password goes under the all-lowercase key newpassword, which the server side
		// must match.
		params.put("newpassword", newPassword);
		request.params = params;
		request.callback = new ModifyPasswordCallback(this, listener);
		HttpDispatcher.requestPost(request);
	}

}
