/*
 * Steps an HttpTask drives: the request in the background, then the result and progress hooks.
 */
package com.jalnorio.usercenter.http;

public interface HttpCallback {
    String performRequest(HttpTask task);
    void onResult(String result);
    void onProgress(Integer step);
}
