package com.zaldevo.imooc.logic.listener;

import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Gets a request's result and its models (empty unless the result is a success).
 */
public interface ForeReadListener {
    void onResult(MCServiceResult result, List list);
}
