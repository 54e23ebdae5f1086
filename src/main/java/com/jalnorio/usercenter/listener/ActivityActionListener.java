/*
 * Lets host code react to an activity event identified by an action code.
 */
package com.jalnorio.usercenter.listener;

import android.app.Activity;

public interface ActivityActionListener {

	public void onActivityAction(Activity act, String actionCode);
	
}
