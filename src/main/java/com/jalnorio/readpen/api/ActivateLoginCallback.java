package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the login activation reply, its toast and the stored listener to UserRequest.handleResult, to
 * be parsed as DDBUserModel.
 */
class ActivateLoginCallback implements ResultCallback {

    final UserRequest request;
    final ForeReadListener callback;


    ActivateLoginCallback(UserRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String toast) {
        this.request.handleResult(result, toast, DDBUserModel.class, callback);
	}
}
