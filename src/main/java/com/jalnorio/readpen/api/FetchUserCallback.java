package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the activate-login reply, its text and the stored listener to UserRequest.handleResult, to
 * be parsed as DDBUserModel.
 */
class FetchUserCallback implements ResultCallback {

    final UserRequest request;
    final ForeReadListener callback;


    FetchUserCallback(UserRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBUserModel.class, callback);
	}
}
