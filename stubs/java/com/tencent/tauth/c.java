package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the QQ Connect SDK (Tencent) and the QQ app, which can't be had here. A sign-in
 * answers "cancelled" unless a test's own call sets {@link #account}.
 */
public class c {
	/** The QQ user (openid) who confirms a sign-in; null: the user cancels. */
	public static String account;

	/** createInstance */
	public static c a(String appId, Context context) {
		// The appId and context are ignored here.
		return new c();
	}

	/** login: answers the listener at once with the signed-in QQ user, or cancelled. */
	public int a(Activity activity, String scope, b listener) {
		if (account == null) {
			listener.a();
			return 0;
		}
		JSONObject response = new JSONObject();
		try {
			response.put("openid", account);
			response.put("access_token", UUID.randomUUID().toString());
			response.put("expires_in", 7776000);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		listener.a(response);
		// The activity and scope are ignored, and the return code is always 0.
		return 0;
	}

	/** onActivityResultData: the stand-in answers login directly, so no activity result is its own. */
	public static boolean a(int requestCode, int resultCode, Intent data, b listener) {
		return false;
	}
}
