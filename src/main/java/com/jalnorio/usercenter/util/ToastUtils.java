/*
 * Shows the given text in a short toast for the given context.
 */
package com.jalnorio.usercenter.util;

import android.content.Context;
import android.widget.Toast;

/**
 * toast工具类
 * 
 */
public class ToastUtils {

	public static void show(Context context, String content) {
		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
	}
}
