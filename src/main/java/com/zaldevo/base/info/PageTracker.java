package com.zaldevo.base.info;

import android.app.Activity;
import android.content.Context;

import com.zaldevo.base.log.LogUtil;

/**
 * Reports page visits: each resume and pause of a tracked page is written to the log.
 */
public class PageTracker {
	private static final String TAG = "PageTracker";

	public static void onPageResume(Activity activity) {
		onPageResume(activity, activity.getClass().getSimpleName());
	}

	public static void onPagePause(Activity activity) {
		onPagePause(activity, activity.getClass().getSimpleName());
	}

	public static void onPageResume(Context context, String pageName) {
		LogUtil.info(TAG, "resume " + pageName);
	}

	public static void onPagePause(Context context, String pageName) {
		LogUtil.info(TAG, "pause " + pageName);
	}
}
