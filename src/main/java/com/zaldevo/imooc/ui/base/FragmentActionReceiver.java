/*
 * Refreshes the owning list fragment when a broadcast arrives whose action the fragment listed in
 * its actions.
 */
package com.zaldevo.imooc.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevo.imooc.logic.constant.AppConstants;

/**
 * 列表Fragment的广播接收者，收到关注的广播时刷新列表
 * 
 *
 */
class FragmentActionReceiver extends BroadcastReceiver {
	final MyBaseV4ListFragment owner;
	 FragmentActionReceiver(MyBaseV4ListFragment base) {
		super();
		owner = base;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// An action counts only if the owner subscribed to it and the intent carries it. Refresh
		// and update both start a pull refresh, while load-empty refreshes only an empty list, so
		// with three items it does nothing.
		if(owner.actions.contains(AppConstants.ACTION_REFRESH_LIST) && intent.getAction().equals(AppConstants.ACTION_REFRESH_LIST)){
			owner.refreshView.startRefresh();
		}else if(owner.actions.contains(AppConstants.ACTION_UPDATE_LIST) && intent.getAction().equals(AppConstants.ACTION_UPDATE_LIST)){
			owner.refreshView.startRefresh();
		}else if(owner.actions.contains(AppConstants.ACTION_LOAD_EMPTY_LIST) && intent.getAction().equals(AppConstants.ACTION_LOAD_EMPTY_LIST)){
			// 只有列表为空时才刷新
			if(owner.adapter.getDataList().size() == 0)
				owner.refreshView.startRefresh();
		}
	}
}
