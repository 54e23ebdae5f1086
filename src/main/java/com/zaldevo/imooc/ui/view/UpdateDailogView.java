/*
 * Layout view that routes update and cancel button clicks to an UpdateNetworkListener. Update
 * passes the stored upgrade type to onUpdateType. Cancel calls onUpdate, except for a must-upgrade
 * type with a handler set, where it sends empty message 0 to that handler instead. Without a
 * listener, clicks do nothing even when a handler is set.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import app.resource.ViewIds;

import com.zaldevo.base.define.MCBaseDefine.MCUpgradeType;

public class UpdateDailogView extends LinearLayout implements View.OnClickListener {
	private UpdateNetworkListener listener;
	private MCUpgradeType upgradeType;
	private Handler  callbackHandler;
	protected UpdateDailogView(Context context, MCUpgradeType upgradeType) {
		super(context);
		this.upgradeType = upgradeType;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.updateButton) {
			if (null != this.listener) {
				this.listener.onUpdateType(this.upgradeType);
			}
		} if (view.getId() == ViewIds.cancelButton) {
			if (null != this.listener) {
				
				if (this.upgradeType == MCUpgradeType.MC_UPGRADE_TYPE_MUST_UPGRADE) {
					
					if (this.callbackHandler != null) {
						this.callbackHandler.sendEmptyMessage(0);
					} else {
						this.listener.onUpdate();
					}
					
				} else {
					this.listener.onUpdate();
				}
				
				
				
			}
		}
	}
	
	public void setHandler(Handler handler){
		this.callbackHandler = handler;
	}

	/**
	 * Overrides View.getHandler to return the handler given to setHandler, or null when none was
	 * set.
	 */
	@Override
	public Handler getHandler() {
		return callbackHandler;
	}


	public void setNetworkListener(UpdateNetworkListener listener) {
		this.listener = listener;
	}

}
