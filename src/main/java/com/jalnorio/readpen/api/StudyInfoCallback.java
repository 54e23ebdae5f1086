package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBTotalStudyInfoModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the total study info reply, its text and the stored listener to
 * StudyInfoRequest.handleResult, to be parsed as DDBTotalStudyInfoModel.
 */
class StudyInfoCallback implements ResultCallback {

    final StudyInfoRequest request;
    final ForeReadListener callback;


    StudyInfoCallback(StudyInfoRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBTotalStudyInfoModel.class, callback);
	}
}
