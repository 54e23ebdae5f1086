package com.zaldevo.base.info;

import android.app.Activity;
import android.content.Context;

/**
 * Page statistics for the read-pen screens; reports through PageTracker.
 */
public class PageStatistics {

	public static void onResume(Activity activity) {
		PageTracker.onPageResume(activity);
	}

	public static void onPause(Activity activity) {
		PageTracker.onPagePause(activity);
	}

	public static void onPageStart(Context context, String pageName) {
		PageTracker.onPageResume(context, pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		PageTracker.onPagePause(context, pageName);
	}
}
