/*
 * Receives the reply to StudyRecordApi.fetchMonthStudyRecord and passes the common result and raw
 * text to the owner's parseResult, with DDBMonthStudyRecordModel as the target class and the
 * caller's listener.
 */
package com.jalnorio.readpen.api;

import com.jalnorio.readpen.bean.DDBMonthStudyRecordModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.network.ResultCallback;
import com.zaldevo.imooc.logic.listener.ForeReadListener;

class MonthStudyRecordCallback implements ResultCallback {
    final StudyRecordApi owner;
    final ForeReadListener listener;
    MonthStudyRecordCallback( StudyRecordApi owner, ForeReadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(MCCommonResult result, String resultString) {
        owner.parseResult(result, resultString, DDBMonthStudyRecordModel.class, listener);
    }
}
