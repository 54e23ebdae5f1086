/*
 * Handles the learned-books request for MyPenFragment: fills the book grid, updates the book
 * count, and shows the empty view when no books remain.
 */
package com.jalnorio.readpen.ui.fragment;

import android.view.View;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * 已学图书回调：填充图书网格，没有图书时显示空页面
 */
class LearnedBooksListener implements ForeReadListener {
	final MyPenFragment fragment;

	LearnedBooksListener(MyPenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		// The spinner is stopped on every result, failures included.
		fragment.refreshLayout.setRefreshing(false);
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			fragment.bookAdapter.setData(list);
		} else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY) {
			// Other failure codes keep whatever the adapter already holds.
			fragment.bookAdapter.clear();
		}
		// Count and empty view are read from the adapter after the update, so they match what the
		// grid shows even on failure.
		fragment.learnedBooksView.setText(String.valueOf(fragment.bookAdapter.getCount()));
		fragment.emptyView.setVisibility(fragment.bookAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
	}
}
