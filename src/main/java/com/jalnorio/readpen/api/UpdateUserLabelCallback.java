package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the user-label update reply, its toast and the stored listener to UserRequest.handleResult, to
 * be parsed as DDBUserModel.
 */
class UpdateUserLabelCallback implements ResultCallback {

    final UserRequest request;
    final ForeReadListener callback;


    UpdateUserLabelCallback(UserRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String toast) {
        this.request.handleResult(result, toast, DDBUserModel.class, callback);
	}
}
