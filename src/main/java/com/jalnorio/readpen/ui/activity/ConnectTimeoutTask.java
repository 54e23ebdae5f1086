/*
 * Runs every 5 seconds on the activity's handler while connecting is false, lowering
 * timeoutSeconds by 5 each time; at zero it shows a timeout toast and jumps to the help screen,
 * and once connecting is set it clears all pending handler callbacks.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.uikit.toast.ToastUtil;

// 连接超时任务
class ConnectTimeoutTask implements Runnable{

	final DDBConnectPenActivity activity;
	
	ConnectTimeoutTask(DDBConnectPenActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if( !this.activity.connecting ){
			// 连接时间到
			if(activity.timeoutSeconds == 0){
				ToastUtil.showInfoToast("连接超时...");
				activity.runOnUiThread(new ConnectHelpJump(this));
				activity.connecting = true;
			}
			activity.timeoutSeconds = activity.timeoutSeconds - 5;
			activity.handler.postDelayed(activity.timeoutTask, 5000L);
		}else{
			activity.handler.removeCallbacksAndMessages(null);
		}
		
		
	}
	
}
