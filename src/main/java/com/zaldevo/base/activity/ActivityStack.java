/*
 * Keeps one process-wide list of activities. Callers register each activity with addActivity;
 * finishAll or removeActivity later call finish on them.
 */
package com.zaldevo.base.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * 管理所有Activity
 */
public class ActivityStack {
	private static ActivityStack instance = new ActivityStack();
	private List activities = new ArrayList<>();
	private ActivityStack(){};
	
	public static ActivityStack getInstance() {
		return instance;
	}
	
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	public void finishAll() {
		Iterator iter = activities.iterator();
		while(iter.hasNext()) {
			Activity activity = (Activity) iter.next();
			if(activity != null) {
				activity.finish();
			}
		}
	}
	
	/**
	 * A null argument is ignored. Otherwise the activity leaves the list and is finished in the
	 * same call.
	 */
	public void removeActivity(Activity activity) {
		if(activity != null) {
			activities.remove(activity);
			activity.finish();
		}
	}
}
