/*
 * Runs on the UI thread once the connect countdown expires: stops the ripple animation, opens the
 * connect-help screen and finishes the connecting activity.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

// 超时任务后跳转
class ConnectHelpJump implements Runnable  {

	final ConnectTimeoutTask connectTask;
	
	ConnectHelpJump(ConnectTimeoutTask connectTask){
		this.connectTask = connectTask;
	}
	
	@Override
	public void run() {
		connectTask.activity.rippleLayout.stopRipple();
		connectTask.activity.startActivity(new Intent(connectTask.activity, DDBConnectHelpActivity.class));
		connectTask.activity.finish();
	}
	
}
