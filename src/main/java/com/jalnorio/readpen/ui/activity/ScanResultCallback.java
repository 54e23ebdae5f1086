/*
 * Receives the result of a ForeRead request for DDBBindPenActivity and only logs its result code
 * at error level, with the activity's page name in the message; the result list is ignored.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class ScanResultCallback implements ForeReadListener {
    final DDBBindPenActivity activity;

    ScanResultCallback(DDBBindPenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List list) {
        LogUtil.error("test", activity.getPageName() + " 搜索 " + result.getResultCode());
    }
}
