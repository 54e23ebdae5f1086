package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBShopModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the shop detail reply, its text and the stored listener to ShopRequest.handleResult,
 * parsing it as DDBShopModel like ShopPageCallback.
 */
class ShopCallback implements ResultCallback {

    final ShopRequest request;
    final ForeReadListener callback;


    ShopCallback(ShopRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBShopModel.class, callback);
	}
}
