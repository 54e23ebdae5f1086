package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBRecommendGoodModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the related-goods reply, its text and the stored listener to ShopRequest.handleResult, to
 * be parsed as DDBRecommendGoodModel.
 */
class RecommendGoodsCallback implements ResultCallback {

    final ShopRequest request;
    final ForeReadListener callback;


    RecommendGoodsCallback(ShopRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBRecommendGoodModel.class, callback);
	}
}
