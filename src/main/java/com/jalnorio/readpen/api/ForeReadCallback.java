/*
 * Receives the reply to ForeReadApi.fetchForeRead and hands the common result, the raw response
 * and DDBForeReadModel as the class to build to the owner's parseResult, with the caller's
 * listener.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBForeReadModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class ForeReadCallback implements ResultCallback {
    final ForeReadApi owner;
    final ForeReadListener listener;
    ForeReadCallback( ForeReadApi owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBForeReadModel.class, listener);
    }
}
