package com.zaldevo.imooc.logic.api;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.UpdateInfo;

/**
 * Passes the version reply to the owner's parseResult with UpdateInfo as the target type.
 */
class UpgradeInfoCallback implements ResultCallback {
    final BaseApi owner;
    final ForeReadListener listener;

    UpgradeInfoCallback(BaseApi owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, UpdateInfo.class, listener);
    }
}
