package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorio.readpen.bean.DDBWifiModel;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.adapter.ViewHolderAdapter;
import com.zaldevo.base.adapter.ViewHolder;

class WifiListAdapter extends ViewHolderAdapter {
	final DDBWifiManagerActivity activity;

	WifiListAdapter(DDBWifiManagerActivity paramDDBWifiManagerActivity,
			Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		this.activity = paramDDBWifiManagerActivity;
	}

	@Override
	protected void convert(ViewHolder holder, Object item) {
		DDBWifiModel wifiModel = (DDBWifiModel) item;
		TextView nameText = (TextView) holder.getView(2131493807);
		ImageView isCurrent = (ImageView) holder.getView(2131493806);
		ImageView wifiStatus = (ImageView) holder.getView(2131493808);
		nameText.setText(wifiModel.getName());
		isCurrent.setVisibility(4);
		if ("1".equals(wifiModel.getConnected())) {
			isCurrent.setVisibility(0);
			this.activity.connectedText.setText(""
					+ wifiModel.getName());
			PreferenceUtils.putValue("wifiName", wifiModel.getName());
		}
		// The network type picks the icon set, the signal level picks the icon.
		if (!this.activity.isWifiStatusOk(wifiModel.getType())) {
			if (-Integer.valueOf(wifiModel.getLevel().replace("-", ""))
					.intValue() > -41) {
				wifiStatus.setImageResource(2130837779);
			} else if ((-Integer.valueOf(wifiModel.getLevel()
					.replace("-", "")).intValue() > -86)
					&& (-Integer.valueOf(
							wifiModel.getLevel().replace("-", "")).intValue() < -40)) {
				wifiStatus.setImageResource(2130837778);
			} else if ((-Integer.valueOf(wifiModel.getLevel()
					.replace("-", "")).intValue() > -91)
					&& (-Integer.valueOf(
							wifiModel.getLevel().replace("-", "")).intValue() < -85)) {
				wifiStatus.setImageResource(2130837777);
			} else {
				wifiStatus.setImageResource(2130837776);
			}
		} else if (-Integer.valueOf(wifiModel.getLevel()
				.replace("-", "")).intValue() > -41) {
			wifiStatus.setImageResource(2130837784);
		} else if ((-Integer.valueOf(wifiModel.getLevel()
				.replace("-", "")).intValue() > -86)
				&& (-Integer.valueOf(wifiModel.getLevel()
						.replace("-", "")).intValue() < -40)) {
			wifiStatus.setImageResource(2130837783);
		} else if ((-Integer.valueOf(wifiModel.getLevel()
				.replace("-", "")).intValue() > -91)
				&& (-Integer.valueOf(wifiModel.getLevel()
						.replace("-", "")).intValue() < -85)) {
			wifiStatus.setImageResource(2130837782);
		} else {
			wifiStatus.setImageResource(2130837781);
		}
	}
}
