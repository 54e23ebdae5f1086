/*
 * Listener interface of the same shape, receiving one UCCommonResult per request.
 */
package com.jalnorio.usercenter.http;

public interface ResultListener
{
    /**
     * 回调通知UI请求网络结果。
     * @param result
     */
    public void onResult(com.jalnorio.usercenter.http.UCCommonResult result);

}
