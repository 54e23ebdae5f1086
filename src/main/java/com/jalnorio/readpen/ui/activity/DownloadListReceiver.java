/*
 * Routes download-manager broadcasts to DDBDownloadManagerActivity: connect success hides the
 * connect-pen prompt, connect error shows it again, and list or progress broadcasts pass their
 * downloadList or updateList string extras to parseBookList and updateDownloadProgress.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class DownloadListReceiver extends BroadcastReceiver{

	final DDBDownloadManagerActivity activity;
	
	/**
	 * 下载列表广播 构造函数
	 */
	DownloadListReceiver(DDBDownloadManagerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("com.jalnorio.app_connect_success_action")){
			activity.connectPenLayout.setVisibility(View.GONE);
		}else if(action.equals("com.jalnorio.app_connect_error_action")){
			activity.connectPenLayout.setVisibility(View.VISIBLE);
		}else if(action.equals("com.jalnorio.get_download_list_action")){
			// The whole list arrives as one string, and the activity does all of the parsing.
			activity.parseBookList(
					intent.getStringExtra("downloadList"));
		}else if(action.equals("com.jalnorio.update_download_list_action")){
			activity.updateDownloadProgress(
					intent.getStringExtra("updateList"));
		}
	}

}
