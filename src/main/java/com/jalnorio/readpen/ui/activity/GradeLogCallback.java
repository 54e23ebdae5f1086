/*
 * Logs the grade request's result code and description, with the page name, under the tag "test".
 * The returned list is ignored and nothing on screen changes.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Receives the grade list the bind screen asks for on opening.
 */
class GradeLogCallback implements ForeReadListener {
    final DDBBindPenActivity activity;

    GradeLogCallback(DDBBindPenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List list) {
        LogUtil.error("test", activity.getPageName() + " 年级 " + result.getResultCode() + " " + result.getResultDesc());
    }
}
