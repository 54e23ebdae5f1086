/*
 * Routes a network reply to the owning ShopRequest, whose parseResult gets the result, the raw
 * text and DDBWeiPayModel as the class to build, plus the listener stored at construction.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.payBean.DDBWeiPayModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class WeiPayResultCallback implements ResultCallback {
    final ShopRequest owner;
    final ForeReadListener listener;
    WeiPayResultCallback( ShopRequest owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBWeiPayModel.class, listener);
    }
}
