/*
 * Defines the intent action strings used when the user's photo, nickname, phone or email changes,
 * plus the userInfoName string.
 */
package com.jalnorio.usercenter.config;

public class UserBroadcasts {
	public static String userInfoName = "userinfo";
	public static String alterHeadphotoAction = "com.jalnorio.uc.ALTER_USER_HEADPHOTO";
	public static String alterNicknameAction = "com.jalnorio.uc.ALTER_USER_NICKNAME";
	public static String alterPhoneAction = "com.jalnorio.uc.ALTER_USER_PHONE";
	public static String alterEmailAction = "com.jalnorio.uc.ALTER_USER_EMAIL";
}
