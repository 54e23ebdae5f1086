/*
 * Process-wide registry of activities, created eagerly as one shared instance, that can finish
 * every registered activity at once.
 */
package com.jalnorio.usercenter.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppActivityManager {	
	private List<Activity> activities;
	
	private static AppActivityManager instance = new AppActivityManager();
	
	private AppActivityManager() {
		activities = new ArrayList<Activity>();
	}
	
	public static AppActivityManager getInstance() {
		return instance;
	}
	
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	/**
	 * Called when a registered activity is destroyed, so the list no longer holds it.
	 */
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
	
	/**
	 * Null entries are skipped, and the list is not cleared here, so finished activities stay in
	 * it until removeActivity drops them.
	 */
	public void finishAll() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
	}
}
