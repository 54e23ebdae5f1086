/*
 * Receives the reply to UserApi.fetchUserInfo and passes it to the owner's parseResult as
 * DDBUserModel with the caller's listener; UserPhotoCallback does the same for photo uploads.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBUserModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class UserInfoCallback implements ResultCallback {
    final UserApi owner;
    final ForeReadListener listener;
    UserInfoCallback( UserApi owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBUserModel.class, listener);
    }
}
