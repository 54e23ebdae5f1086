/*
 * Forwards a finished request to the owning ShopRequest: onResult calls parseResult with the
 * common result, the raw response, DDBCommentModel as the target class and the listener stored at
 * construction.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBCommentModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class CommentResultCallback implements ResultCallback {
    final ShopRequest owner;
    final ForeReadListener listener;
    CommentResultCallback( ShopRequest owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBCommentModel.class, listener);
    }
}
