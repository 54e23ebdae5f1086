/*
 * Builds every endpoint URL once, at class initialisation, from the readpen.server system property
 * or a default host, each ready for appended query parameters. The fields are mutable statics, but
 * the derived URLs are computed from baseUrl only once, so assigning baseUrl later leaves them
 * unchanged.
 */
package com.jalnorio.usercenter.config;

public class ApiUrls {
	public static String baseUrl = System.getProperty("readpen.server", "http://203.0.113.10:20626") + "/";
	public static String findPasswordUrl = baseUrl + "findpassword1.jsp?mobile=mobile&service=http://learning.example/";
	public static String sendMobileCodeUrl = baseUrl + "mobile/sendMobileCode.do?";
	public static String verifyMobileCodeUrl = baseUrl + "mobile/verifyMobileCode.do?";
	public static String mobileThirdUrl = baseUrl + "/third/mobileThird.do?";
	public static String verifyLoginIdUrl = baseUrl + "/user/verifyLoginId.do?";
	public static String getUserInfoUrl = baseUrl + "user/getUserInfo.do?";
	public static String modifyEpnUrl = baseUrl + "user/modifyEPN.do?";
	public static String modifyPasswordUrl = baseUrl + "user/modifyPassword.do?";
	public static String uploadPhotoUrl = baseUrl + "user/uploadPhoto.do?";
	
	/**
	 * These Weixin URLs read the same readpen.server property, so setting it replaces the Weixin
	 * host as well as the user-center host.
	 */
	public static String weixinAccessTokenUrl = System.getProperty("readpen.server", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?";
	public static String weixinUserInfoUrl = System.getProperty("readpen.server", "https://api.weixin.qq.com") + "/sns/userinfo?";
	public static String weixinRefreshTokenUrl = System.getProperty("readpen.server", "https://api.weixin.qq.com") + "/sns/oauth2/refresh_token?";
	public static String weixinAuthUrl = System.getProperty("readpen.server", "https://api.weixin.qq.com") + "/sns/auth?";
	
}
