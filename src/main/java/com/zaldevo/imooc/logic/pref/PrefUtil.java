/*
 * Writes the update-available flag into the app's default shared preferences under
 * KEY_UPDATE_FLAG.
 */
package com.zaldevo.imooc.logic.pref;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtil {
    public static final String KEY_UPDATE_FLAG = "update_flag";

    /**
     * Stores whether a newer version of the app is available.
     */
    public static void saveUpdateFlag(boolean flag, Context context) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(KEY_UPDATE_FLAG, flag).apply();
    }
}
