/*
 * Handles the total-study request for MyPenFragment, keeping the returned model on the fragment
 * and showing its four figures in the header.
 */
package com.jalnorio.readpen.ui.fragment;

import com.jalnorio.readpen.bean.DDBTotalStudyInfoModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * 读书统计回调：填写表头的统计数字
 */
class StudyInfoListener implements ForeReadListener {
	final MyPenFragment fragment;

	StudyInfoListener(MyPenFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(MCServiceResult result, List list) {
		// The spinner is stopped on every result, failures included.
		fragment.refreshLayout.setRefreshing(false);
		if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
			// On failure the earlier model and numbers stay. Each value is shown as the model
			// returns it, with no unit or formatting.
			fragment.studyInfo = (DDBTotalStudyInfoModel) list.get(0);
			fragment.totalTimeView.setText(fragment.studyInfo.getTotalTime());
			fragment.continuousDaysView.setText(fragment.studyInfo.getContinuationTime());
			fragment.totalDaysView.setText(fragment.studyInfo.getTotalDays());
			fragment.totalBooksView.setText(fragment.studyInfo.getTotalBooks());
		}
	}
}
