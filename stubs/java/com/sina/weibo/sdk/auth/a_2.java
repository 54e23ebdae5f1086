package com.sina.weibo.sdk.auth;

import android.content.Context;

/** Stand-in for the Weibo SDK's app description (AuthInfo): app key, redirect URL and scope. */
public class a_2 {
	/**
	 * All arguments are dropped here, while the Weibo SDK's AuthInfo keeps them.
	 */
	public a_2(Context context, String appKey, String redirectUrl, String scope) {
	}
}
