/*
 * Single-method callback that receives a request's UCCommonResult once it completes.
 */
package com.jalnorio.usercenter.http;

public interface ResultCallback
{
    /**
     * 回调通知UI。
     *  请求网络的结果，通过result参数返回。
     * 
     * @param result
     */
    public void onResult( com.jalnorio.usercenter.http.UCCommonResult result );
}
