/*
 * Runs one GET for an HttpRequest. performRequest builds the URL from request.url plus the encoded
 * params and reads the body only on a 200 reply. It keeps any IOException text in errorMessage.
 * onResult then turns a non-empty body into a success result and anything else into a failure
 * carrying that text, so performRequest must run before onResult on the same instance.
 */
package com.jalnorio.usercenter.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class GetCallback implements HttpCallback {
    final HttpRequest request;
    public String errorMessage;

    GetCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public String performRequest(HttpTask task) {
        HttpURLConnection conn = null;
        String result = null;
        // buildQuery adds no leading separator, so request.url is used as the prefix exactly as
        // given.
        StringBuffer urlBuf = new StringBuffer();
        urlBuf.append(request.url);
        if (request.params != null) {
            urlBuf.append(HttpUtils.buildQuery(request.params));
        }

        try {
            URL url = new URL(urlBuf.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.connect();
            // A non-200 status leaves result null and sets no errorMessage, so onResult reports
            // failure with a null message.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                result = HttpUtils.readStream(conn.getInputStream());
            }
        } catch (IOException e) {
            e.printStackTrace();
            errorMessage = e.toString();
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
                request.callback.onResult(UCCommonResult.create(
                        UCCommonResult.UCResultCode.UC_RESULT_CODE_SUCCESS, result));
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
