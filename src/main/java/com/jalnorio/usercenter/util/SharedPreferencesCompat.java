/*
 * Looks up Editor.apply once, when the class loads, and reuses that Method for every save.
 */
package com.jalnorio.usercenter.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// uses Editor.apply() when it exists, otherwise falls back to commit()
class SharedPreferencesCompat {
	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod() {
		Method method = null;
		try {
			method = SharedPreferences.Editor.class.getMethod("apply");
		} catch (NoSuchMethodException e) {
		}
		return method;
	}

	public static void apply(SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
		} catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
		}
		// Reached when apply is absent or its reflective call failed, so the changes are still
		// written, synchronously.
		editor.commit();
	}
}
