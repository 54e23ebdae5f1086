package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBLearnedBookModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the learned-books reply, its text and the stored listener to
 * StudyInfoRequest.handleResult, to be parsed as DDBLearnedBookModel.
 */
class LearnedBooksCallback implements ResultCallback {

    final StudyInfoRequest request;
    final ForeReadListener callback;


    LearnedBooksCallback(StudyInfoRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBLearnedBookModel.class, callback);
	}
}
