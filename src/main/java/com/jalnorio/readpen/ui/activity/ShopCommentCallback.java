/*
 * Applies a shop-comment reply to DDBShopCommentActivity: it lets the activity show the result
 * state, ends the active loading indicator, then replaces or extends the comment list depending on
 * whether a load-more was running.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class ShopCommentCallback
		implements ForeReadListener {
	final DDBShopCommentActivity activity;

	ShopCommentCallback(DDBShopCommentActivity paramDDBShopCommentActivity) {
		super();
		this.activity = paramDDBShopCommentActivity;
	}

	@Override
	public void onResult(MCServiceResult result, List items) {
		this.activity.showResult(result, this.activity.commentListView);
		// A visible progress dialog is closed; only when none is showing are the list's refresh
		// and load-more indicators stopped and its refresh time stamped.
		if (this.activity.progressDialog.isShowing()) {
			this.activity.progressDialog.dismiss();
		} else {
			this.activity.commentListView.setRefreshTime();
			this.activity.commentListView.stopRefresh();
			this.activity.commentListView.stopLoadMore();
		}
		LogUtil.log("test",
				this.activity.getPageName() + " 获取商品的评论 "
						+ result.getResultCode() + " "
						+ result.getResultDesc());
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			// A refresh clears old comments first, so the list is replaced; a load-more keeps them
			// and appends the new page.
			if (!this.activity.isLoadingMore) {
				this.activity.commentAdapter.clear();
			}
			this.activity.commentAdapter.addAll(items);
			this.activity.commentAdapter.notifyDataSetChanged();
			LogUtil.log("test",
					this.activity.getPageName() + " 获取商品的评论 "
							+ items.toString());
		} else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY) {
			// An empty reply shows a notice only while loading more.
			if (this.activity.isLoadingMore) {
				ToastUtil.showInfoToast("");
			}
		} else {
			ToastUtil.showToast("");
		}
	}
}
