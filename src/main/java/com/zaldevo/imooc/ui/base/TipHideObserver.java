/*
 * Each onChanged hides the tip by tag; invalidation is not overridden and leaves it shown.
 */
package com.zaldevo.imooc.ui.base;

import android.database.DataSetObserver;

import com.zaldevo.imooc.ui.view.GuidanceTipManager;

/**
 * Takes a list page's loading tip away once its adapter reports new data.
 */
class TipHideObserver extends DataSetObserver {
	private final String tag;

	TipHideObserver(String tag) {
		this.tag = tag;
	}

	@Override
	public void onChanged() {
		GuidanceTipManager.hideGuidance(tag);
	}
}
