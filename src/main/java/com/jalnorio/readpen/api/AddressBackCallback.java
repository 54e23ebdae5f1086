package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBAddressBackModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Hands the address-save reply, its text and the stored listener to ShopRequest.handleResult, to
 * be parsed as DDBAddressBackModel.
 */
class AddressBackCallback implements ResultCallback {

    final ShopRequest request;
    final ForeReadListener callback;


    AddressBackCallback(ShopRequest request, ForeReadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
	public void onResult(MCCommonResult result, final String resultString) {
        this.request.handleResult(result, resultString, DDBAddressBackModel.class, callback);
	}
}
