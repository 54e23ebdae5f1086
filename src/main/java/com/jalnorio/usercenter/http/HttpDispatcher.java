/*
 * Gates HTTP requests on device connectivity. requestPost and requestGet each check
 * isNetworkAvailable first. They then either hand the request to HttpUtils or report a
 * network-failure UCCommonResult to the request's callback without sending anything. Connectivity
 * is read through SessionState.context, which must be set before any request.
 */
package com.jalnorio.usercenter.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnorio.usercenter.config.SessionState;

public class HttpDispatcher
{
    /**
     * 网络可用时发起请求，否则回调网络失败。
     * @param request 
     */
    public static void requestPost( HttpRequest request)
    {
        if( !isNetworkAvailable()) 
        {
            // A null callback means the offline failure is dropped silently; the same check guards
            // requestGet.
            if(request.callback!=null)
            {
                request.callback.onResult(com.jalnorio.usercenter.http.UCCommonResult.create(UCCommonResult.UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE, "无法连接到网络"));
            }
        }
        else
        {
            HttpUtils.post(request);
        }
    }
    
    /**
     * 网络可用时发起请求，否则回调网络失败。
     * @param request 
     */
    public static void requestGet( HttpRequest request)
    {
        if( !isNetworkAvailable()) 
        {
            if(request.callback!=null)
            {
                request.callback.onResult(com.jalnorio.usercenter.http.UCCommonResult.create(UCCommonResult.UCResultCode.UC_RESULT_CODE_NETWORK_FAILURE, "无法连接到网络"));
            }
        }
        else
        {
            HttpUtils.get(request);
        }
    }
    
    public static boolean isNetworkAvailable() 
    {
        // Any exception, including one from a null SessionState.context, is printed and treated as
        // offline.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) SessionState.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

            // With no active network this gives null and falls through to false.
            if (activeNetInfo != null) return activeNetInfo.isAvailable();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
