package com.jalnorio.readpen.ui.fragment;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * 轮播图回调
 */
class UpdateListener implements ForeReadListener {
	final ShopFragment fragment;

	UpdateListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			fragment.items.clear();
			fragment.items.addAll(list);
			fragment.bannerView.setImageResources(fragment.items, fragment.bannerListener);
		}
	}
}
