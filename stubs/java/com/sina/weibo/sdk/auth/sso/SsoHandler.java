package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.a_2;
import com.sina.weibo.sdk.auth.b;

import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's SsoHandler and the Weibo app, which can't be had here. A sign-in
 * answers "cancelled" unless a test's own call sets {@link #account}.
 */
public class SsoHandler {
	/** The Weibo user (uid) who confirms a sign-in; null: the user cancels. */
	public static String account;

	/**
	 * Both arguments are ignored here.
	 */
	public SsoHandler(Activity activity, a_2 authInfo) {
	}

	/** Answers the listener at once with the signed-in Weibo user, or cancelled. */
	public void authorize(b listener) {
		if (account == null) {
			listener.a();
			return;
		}
		Bundle values = new Bundle();
		values.putString("uid", account);
		// The token is a random UUID, not one that Weibo issued.
		values.putString("access_token", UUID.randomUUID().toString());
		values.putString("expires_in", "157679999");
		listener.a(values);
	}

	/** The stand-in answers authorize directly, so no activity result is its own. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
