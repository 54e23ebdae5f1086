/*
 * Handles one page of goods for ShopFragment, either replacing the list on refresh or appending to
 * it on load-more, and reports empty or network results with a toast.
 */
package com.jalnorio.readpen.ui.fragment;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * 商品分页回调：刷新时替换列表，加载更多时追加
 */
class GoodsPageListener implements ForeReadListener {
	final ShopFragment fragment;

	GoodsPageListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		if (fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
		}
		// Both indicators are stopped on every result, so the list never stays stuck in a
		// refreshing or loading state after a failure.
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			// fragment.loadingMore tells a load-more page from a refresh: only a refresh drops the
			// old items first.
			if (!fragment.loadingMore) {
				fragment.shopAdapter.clear();
			}
			fragment.shopAdapter.addAll(list);
			fragment.listView.setRefreshTime();
		} else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY) {
			ToastUtil.showInfoToast("没有更多了");
		} else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE) {
			ToastUtil.showInfoToast("请检查您的网络~");
		}
	}
}
