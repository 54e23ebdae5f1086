/*
 * Runs when the Wi-Fi password dialog is confirmed: it reads the typed password, stores it with
 * the chosen network's name and type in the activity's wifiInfo map, and asks the activity to
 * connect.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.jalnorio.readpen.bean.DDBWifiModel;
import com.jalnorio.readpen.ui.view.CommonDialog;
import com.zaldevo.base.log.LogUtil;

import java.util.HashMap;

class WifiPasswordClickListener implements View.OnClickListener {
	final DDBWifiManagerActivity activity;
	final CommonDialog passwordDialog;
	final DDBWifiModel wifiModel;

	WifiPasswordClickListener(DDBWifiManagerActivity paramDDBWifiManagerActivity,
			CommonDialog paramCommonDialog, DDBWifiModel paramDDBWifiModel) {
		super();
		this.activity = paramDDBWifiManagerActivity;
		this.passwordDialog = paramCommonDialog;
		this.wifiModel = paramDDBWifiModel;
	}

	public void onClick(View view) {
		String password = this.passwordDialog.getInputText();
		try {
			// A fresh map is built on each click, replacing any earlier one; any exception in
			// these steps is caught and printed instead of escaping the click.
			this.activity.wifiInfo = new HashMap();
			this.activity.wifiInfo.put("name", this.wifiModel.getName());
			this.activity.wifiInfo.put("password", password);
			this.activity.wifiInfo.put("type", this.wifiModel.getType());
			LogUtil.log("test", this.activity.getPageName() + ""
					+ this.wifiModel.getName());
			this.activity.connectToWifi();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
