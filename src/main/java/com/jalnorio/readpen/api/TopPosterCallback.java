package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBTopPosterModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the top poster list reply, its text and the stored listener to ShopRequest.handleResult,
 * to be parsed as DDBTopPosterModel.
 */
class TopPosterCallback implements ResultCallback {

    final ShopRequest request;
    final ForeReadListener callback;


    TopPosterCallback(ShopRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBTopPosterModel.class, callback);
	}
}
