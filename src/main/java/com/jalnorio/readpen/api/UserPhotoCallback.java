/*
 * Receives the reply to UserApi.uploadUserPhoto and, like UserInfoCallback, gives it to the
 * owner's parseResult with DDBUserModel as the target class and the caller's listener.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class UserPhotoCallback implements ResultCallback {
    final UserApi owner;
    final ForeReadListener listener;
    UserPhotoCallback( UserApi owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBUserModel.class, listener);
    }
}
