/*
 * Holds process-wide login and third-party login state in mutable static fields that the API and
 * UI classes share; strings start empty and loggedIn starts false until other code assigns them.
 */
package com.jalnorio.usercenter.config;

import android.content.Context;

import com.jalnorio.usercenter.listener.LoginCallback;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class SessionState {

	public static Context context;
	public static LoginCallback loginListener;
	public static String loginId = "";
	/**
	 * Sent as the service parameter by UserApi's third-party requests.
	 */
	public static String sessionId = "";
	public static String userPhone = "";
	public static String userEmail = "";
	public static String weixinAppId = "";
	public static String qqAppId = "";
	public static String weiboAppId = "";
	public static String userToken = "";
	public static String userNickname = "";
	public static boolean loggedIn = false;
	public static IWXAPI wxApi;
	public static com.tencent.tauth.c tencent;
	public static com.sina.weibo.sdk.auth.a_2 weiboAuthInfo;
	public static String weixinOpenId = "";
	public static String qqOpenId = "";
	public static String weiboUid = "";
}
