/*
 * Receives progress reports, each a text with a percentage, plus a completion result string.
 */
package com.jalnorio.readpen.listener;

public interface ResultListener {
    void onCompleted(String result);
    void onProgress(String speech, int percent);
}
