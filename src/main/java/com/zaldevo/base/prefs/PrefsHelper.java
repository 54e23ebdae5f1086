/*
 * Wraps a private SharedPreferences file named by the caller, and create returns a new wrapper on
 * each call. Reads and writes catch any exception, print it and carry on.
 */
package com.zaldevo.base.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	private static String defaultName = "imooc";
	private static PrefsHelper instance = null;
	private SharedPreferences preferences = null;

	private PrefsHelper(Context context, String prefsName) {
		preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

	}

	public static PrefsHelper create(Context context, String prefsName) {
		return new PrefsHelper(context, prefsName);

	}

	public String getString(String key) {
		try {
			// Returns an empty string both for a missing key and when the read throws, so callers
			// cannot tell the two apart.
			return preferences.getString(key, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public void putString(String key, String value) {
		try {
			preferences.edit().putString(key, value).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void putBoolean(String key, boolean value) {
		try {
			preferences.edit().putBoolean(key, value).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
