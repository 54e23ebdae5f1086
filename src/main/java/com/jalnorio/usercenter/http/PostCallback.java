/*
 * Sends one form POST for an HttpRequest and maps the JSON reply to a UCCommonResult.
 * performRequest adds openId and siteCode to the params and writes the encoded query as the body,
 * with the session cookies attached. It stores new cookies from a 200 reply and returns either
 * that body or the status message. onResult reads the reply's code: 200 gives success, 300 gives
 * empty and anything else failure, each with the tip; no text at all gives failure with the
 * IOException message.
 */
package com.jalnorio.usercenter.http;

import android.util.Log;

import com.jalnorio.usercenter.config.SessionState;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

final class PostCallback implements HttpCallback {
    final HttpRequest request;
    public String errorMessage;

    PostCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public String performRequest(HttpTask task) {
        String urlString = request.url;
        HttpURLConnection conn = null;
        String result = null;
        try {
            // These keys are written into the caller's map and stay there after the request.
            if (request.params != null) {
                HttpUtils.fillOpenId(request);
                request.params.put("siteCode", SessionState.loginId);
            }

            byte[] queryBuffer = (request.params != null ? HttpUtils.buildQuery(request.params) : "").getBytes();

            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            // Cookies and request options must be set before getOutputStream, which opens the
            // connection and fixes the request headers.
            HttpUtils.addCookies(conn);

            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.getOutputStream().write(queryBuffer);
            conn.connect();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                result = HttpUtils.readStream(conn.getInputStream());
                Log.e("uc", "UCHttpConnection post请求返回数据：" + result);
                HttpUtils.saveCookies(conn);
            } else {
                // The reason phrase is not JSON, so onResult gets an empty map from parseResponse
                // and reports failure with a null tip.
                result = conn.getResponseMessage();
            }

        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    @Override
    public void onResult(String result) {
        if (request.callback != null) {
            if (result != null && !result.isEmpty()) {
                Map<String, String> map = HttpUtils
                        .parseResponse(result);
                // Codes are compared as strings; e.g. {"code":200,"tip":"ok"} gives optString
                // "200" and a success with message ok.
                if ("200".equals(map.get("code"))) {
                    request.callback.onResult(UCCommonResult.create(
                            UCCommonResult.UCResultCode.UC_RESULT_CODE_SUCCESS,
                            map.get("tip")));
                } else if ("300".equals(map.get("code"))) {
                    request.callback.onResult(UCCommonResult.create(
                            UCCommonResult.UCResultCode.UC_RESULT_CODE_EMPTY,
                            map.get("tip")));
                } else {
                    request.callback.onResult(UCCommonResult.create(
                            UCCommonResult.UCResultCode.UC_RESULT_CODE_FAILURE,
                            map.get("tip")));
                }
            } else {
                request.callback.onResult(UCCommonResult.create(
                        UCCommonResult.UCResultCode.UC_RESULT_CODE_FAILURE,
                        errorMessage));
            }
        }
    }

    @Override
    public void onProgress(Integer step) {

    }
}
