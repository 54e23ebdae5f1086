/*
 * Typed read and write access to one private SharedPreferences file, named by
 * UserBroadcasts.userInfoName and opened through SessionState.context on each call. put picks the
 * editor method from the value's runtime type and saves through SharedPreferencesCompat. get picks
 * the getter from the default's type. SessionState.context must be set before any call.
 */
package com.jalnorio.usercenter.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.jalnorio.usercenter.config.SessionState;
import com.jalnorio.usercenter.config.UserBroadcasts;

public class PreferenceUtils {  
  
    public static final String PREFERENCE_NAME = UserBroadcasts.userInfoName;  
  
    public static void put(String key, Object object) {  
        SharedPreferences sp = SessionState.context.getSharedPreferences(  
                PREFERENCE_NAME, Context.MODE_PRIVATE);  
        Editor editor = sp.edit();  
  
        if (object instanceof String) {  
            editor.putString(key, (String) object);  
        } else if (object instanceof Integer) {  
            editor.putInt(key, (Integer) object);  
        } else if (object instanceof Boolean) {  
            editor.putBoolean(key, (Boolean) object);  
        } else if (object instanceof Float) {  
            editor.putFloat(key, (Float) object);  
        } else if (object instanceof Long) {  
            editor.putLong(key, (Long) object);  
        } else {  
            // Any other type is stored as its toString text; a null object throws here.
            editor.putString(key, object.toString());  
        }  
  
        SharedPreferencesCompat.apply(editor);  
    }  
  
    public static Object get(String key, Object defaultObject) {  
        SharedPreferences sp = SessionState.context.getSharedPreferences(  
                PREFERENCE_NAME, Context.MODE_PRIVATE);  
  
        // The default's type must match how the key was stored; e.g. get("x", 0) on a key written
        // as a String makes getInt throw ClassCastException.
        if (defaultObject instanceof String) {  
            return sp.getString(key, (String) defaultObject);  
        } else if (defaultObject instanceof Integer) {  
            return sp.getInt(key, (Integer) defaultObject);  
        } else if (defaultObject instanceof Boolean) {  
            return sp.getBoolean(key, (Boolean) defaultObject);  
        } else if (defaultObject instanceof Float) {  
            return sp.getFloat(key, (Float) defaultObject);  
        } else if (defaultObject instanceof Long) {  
            return sp.getLong(key, (Long) defaultObject);  
        }  
  
        // Defaults of any other type, including null, return null without reading.
        return null;  
    }  

    /** The read-pen screens' name for {@link #put}. */
    public static void putValue(String key, Object object) {
        put(key, object);
    }

    /** The read-pen screens' name for {@link #get}. */
    public static Object getValue(String key, Object defaultObject) {
        return get(key, defaultObject);
    }
}
