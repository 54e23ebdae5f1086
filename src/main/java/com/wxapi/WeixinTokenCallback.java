/*
 * Reads the token reply with parse, which WeixinUserInfoCallback also uses. On success it fills
 * the activity's openId and accessToken, then sends the user-info GET with them. Any failure shows
 * a toast and finishes the activity, ending the chain.
 */
package com.wxapi;

import android.widget.Toast;

import com.jalnorio.usercenter.config.ApiUrls;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.http.ResultCallback;
import com.jalnorio.usercenter.http.UCCommonResult;
import com.jalnorio.usercenter.http.UCCommonResult.UCResultCode;
import com.jalnorio.usercenter.util.PreferenceUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * access_token 的结果：保存 openid，再取微信用户信息
 */
class WeixinTokenCallback implements ResultCallback {
	final WXCallBackActivity activity;

	WeixinTokenCallback(WXCallBackActivity act) {
		activity = act;
	}

	@Override
	public void onResult(UCCommonResult result) {
		JSONObject json = WeixinTokenCallback.parse(result);
		// A reply without openid also counts as a failure, since optString returns "" for a
		// missing key.
		if (json == null || json.optString("openid").isEmpty()) {
			Toast.makeText(activity, "微信授权失败", Toast.LENGTH_SHORT).show();
			activity.finish();
			return;
		}
		activity.openId = json.optString("openid");
		// A missing access_token becomes "" rather than null.
		activity.accessToken = json.optString("access_token");
		SessionState.weixinOpenId = activity.openId;
		// The openid is saved under "wx_openid" as well as in SessionState.weixinOpenId.
		PreferenceUtils.put("wx_openid", activity.openId);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("access_token", activity.accessToken);
		params.put("openid", activity.openId);
		// The same activity is passed on, so the next callback can read the openId and accessToken
		// set above.
		activity.request(ApiUrls.weixinUserInfoUrl, params, new WeixinUserInfoCallback(activity));
	}

	/** The WeChat server's JSON reply, or null on failure. */
	static JSONObject parse(UCCommonResult result) {
		try {
			// A non-success code gives null, and so does any exception while parsing the message,
			// such as text that is not JSON.
			return result.getCode().equals(UCResultCode.UC_RESULT_CODE_SUCCESS) ? new JSONObject(result.getMessage()) : null;
		} catch (Exception e) {
			return null;
		}
	}
}
