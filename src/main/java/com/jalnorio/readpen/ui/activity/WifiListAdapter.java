/*
 * Binds one Wi-Fi network row on the pen Wi-Fi screen: it shows the name, marks and records the
 * network reported as connected, and picks a signal icon from an open or a locked set according to
 * network type and signal level.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnorio.readpen.R;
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
		TextView nameText = (TextView) holder.getView(R.id.wifi_item_name);
		ImageView isCurrent = (ImageView) holder.getView(R.id.wifi_item_current);
		ImageView wifiStatus = (ImageView) holder.getView(R.id.wifi_item_signal);
		nameText.setText(wifiModel.getName());
		// The current-network mark is reset before the check so only a connected network shows it.
		isCurrent.setVisibility(View.INVISIBLE);
		// A connected row also updates the screen's connected label and saves the name under
		// wifiName in preferences.
		if ("1".equals(wifiModel.getConnected())) {
			isCurrent.setVisibility(View.VISIBLE);
			this.activity.connectedText.setText(""
					+ wifiModel.getName());
			PreferenceUtils.putValue("wifiName", wifiModel.getName());
		}
		// The network type picks the icon set, the signal level picks the icon.
		if (!this.activity.isSecuredType(wifiModel.getType())) {
			// Every branch strips minus signs and negates, so the level is always treated as
			// non-positive: "-50" and "50" both become -50; a non-numeric level throws
			// NumberFormatException.
			if (-Integer.valueOf(wifiModel.getLevel().replace("-", ""))
					.intValue() > -41) {
				wifiStatus.setImageResource(R.drawable.wifi_open_4);
			} else if ((-Integer.valueOf(wifiModel.getLevel()
					.replace("-", "")).intValue() > -86)
					&& (-Integer.valueOf(
							wifiModel.getLevel().replace("-", "")).intValue() < -40)) {
				wifiStatus.setImageResource(R.drawable.wifi_open_3);
			} else if ((-Integer.valueOf(wifiModel.getLevel()
					.replace("-", "")).intValue() > -91)
					&& (-Integer.valueOf(
							wifiModel.getLevel().replace("-", "")).intValue() < -85)) {
				wifiStatus.setImageResource(R.drawable.wifi_open_2);
			} else {
				wifiStatus.setImageResource(R.drawable.wifi_open_1);
			}
		} else if (-Integer.valueOf(wifiModel.getLevel()
				.replace("-", "")).intValue() > -41) {
			wifiStatus.setImageResource(R.drawable.wifi_lock_4);
		} else if ((-Integer.valueOf(wifiModel.getLevel()
				.replace("-", "")).intValue() > -86)
				&& (-Integer.valueOf(wifiModel.getLevel()
						.replace("-", "")).intValue() < -40)) {
			wifiStatus.setImageResource(R.drawable.wifi_lock_3);
		} else if ((-Integer.valueOf(wifiModel.getLevel()
				.replace("-", "")).intValue() > -91)
				&& (-Integer.valueOf(wifiModel.getLevel()
						.replace("-", "")).intValue() < -85)) {
			wifiStatus.setImageResource(R.drawable.wifi_lock_2);
		} else {
			wifiStatus.setImageResource(R.drawable.wifi_lock_1);
		}
	}
}
