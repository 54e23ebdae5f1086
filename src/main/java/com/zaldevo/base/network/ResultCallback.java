package com.zaldevo.base.network;

import com.zaldevo.base.model.MCCommonResult;

/**
 * Gets the outcome of a request and the text of its payload; called on the main thread.
 */
public interface ResultCallback {
    void onResult(MCCommonResult result, String resultString);
}
