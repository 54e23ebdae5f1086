package com.tencent.b.b.h;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's factory (WXAPIFactory) and for the WeChat app itself, which
 * can't be had here. WeChat answers "cancelled" to a sign-in unless a test's own call sets
 * {@link #account}.
 */
public class c {
	/** The WeChat user who confirms a sign-in (it becomes the code the app gets); null: the user cancels. */
	public static String account;

	/** Whether the user pays a pay request; false (unpaid, the user cancels) unless a test's own call sets it. */
	public static boolean paid;

	/** createWXAPI */
	public static a_2 a(Context context, String appId) {
		return new d(context);
	}
}
