/*
 * Holds one static listener slot that other code assigns and reads; it stays null until something
 * assigns it.
 */
package com.jalnorio.usercenter.config;

import com.jalnorio.usercenter.listener.ActivityActionListener;

public class UCConfig {
	/** 第三方账号绑定手机成功后的回调，参数为服务器返回的提示 */
	public static ActivityActionListener registerListener;
}
