/*
 * Looks up one entry of the default shared preferences by key.
 */
package com.zaldevo.imooc.logic.storage;

import android.content.Context;
import android.preference.PreferenceManager;

public class StorageUtil {

    /**
     * Reads a stored value from the default preferences; "" when it is missing.
     */
    public static Object getValue(String key, Context context) {
        // getAll returns each value in its stored type, so callers must cast.
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return value == null ? "" : value;
    }
}
