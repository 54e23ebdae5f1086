/*
 * Shows the activity's save popup at the bottom of the screen when a big-image page is
 * long-pressed. The popup is created through createSavePopup on first use and kept in the
 * activity, so later presses reuse the same window.
 */
package com.zaldevo.imooc.ui.showimage;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import app.resource.LayoutIds;

class BigImageLongClickListener implements View.OnLongClickListener {
	final BigImagePagerAdapter adapter;
	BigImageLongClickListener(BigImagePagerAdapter bigImagePagerAdapter) {
		adapter = bigImagePagerAdapter;
	}

	@Override
	public boolean onLongClick(View view) {
		if (adapter.activity.popupWindow == null) {
			adapter.activity.popupWindow = adapter.activity.createSavePopup();
		}
		adapter.activity.popupWindow.showAtLocation(LayoutInflater.from(adapter.activity).inflate(LayoutIds.show_big_image, null), Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
		adapter.activity.popupWindow.setFocusable(true);
		// Returning false reports the long press as not consumed.
		return false;
	}

}
