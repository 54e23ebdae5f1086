/*
 * Handles the banner poster request for ShopFragment and hands the posters to the banner view
 * together with its click listener.
 */
package com.jalnorio.readpen.ui.fragment;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * 轮播图回调
 */
class TopPosterListener implements ForeReadListener {
	final ShopFragment fragment;

	TopPosterListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			// Refilling the same list object instead of replacing it keeps BannerClickListener's
			// lookups by position in line with the banner.
			fragment.posters.clear();
			fragment.posters.addAll(list);
			fragment.bannerView.setImageResources(fragment.posters, fragment.bannerListener);
		}
	}
}
