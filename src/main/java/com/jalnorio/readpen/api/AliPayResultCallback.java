/*
 * Routes a network reply to the owning ShopRequest, whose parseResult gets the result, the raw
 * text and DDBAliPayModel as the class to build, plus the listener fixed in the constructor,
 * passed along unchanged.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.payBean.DDBAliPayModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class AliPayResultCallback implements ResultCallback {
    final ShopRequest owner;
    final ForeReadListener listener;
    AliPayResultCallback( ShopRequest owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBAliPayModel.class, listener);
    }
}
