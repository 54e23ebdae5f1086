/*
 * a(Bundle) reads uid and access_token from the bundle and keeps the uid in SessionState.weiboUid
 * and in preferences under "sina_uid". It then calls thirdPartyLogin with type "weibo". a() only
 * shows a 取消授权 toast on SessionState.context.
 */
package com.sina;

import android.os.Bundle;
import android.widget.Toast;

import com.jalnorio.usercenter.api.UserApi;
import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.ui.activity.ThirdLoginResultCallback;
import com.jalnorio.usercenter.util.PreferenceUtils;

/**
 * 微博登录回调：取得uid和access_token后到用户中心做第三方登录
 */
public class WeiboLoginListener implements com.sina.weibo.sdk.auth.b {

	@Override
	public void a(Bundle values) {
		SessionState.weiboUid = values.getString("uid");
		PreferenceUtils.put("sina_uid", SessionState.weiboUid);
		// The null activity and photo make ThirdLoginResultCallback use SessionState.context, add
		// FLAG_ACTIVITY_NEW_TASK and pass no photo on to binding.
		UserApi.getInstance().thirdPartyLogin(SessionState.weiboUid, values.getString("access_token"), "weibo",
				new ThirdLoginResultCallback(null, "weibo", null));
	}

	@Override
	public void a() {
		Toast.makeText(SessionState.context, "取消授权", Toast.LENGTH_SHORT).show();
	}
}
