/*
 * Adapts AsyncTask to an HttpCallback. doInBackground hands the work to performRequest off the
 * main thread, and onPostExecute passes the returned string to the callback's onResult.
 * onProgressUpdate forwards only the first progress value.
 */
package com.jalnorio.usercenter.http;

import android.os.AsyncTask;

public class HttpTask extends AsyncTask<Integer, Integer, String> {
    private HttpCallback callback;

    /**
     * Sets no callback, yet every hook calls it, so tasks meant to run need the other constructor.
     */
    public HttpTask() {
    }

    public HttpTask(HttpCallback callback) {
        this.callback = callback;
    }

    protected String doRequest(Integer... request) {
        return callback.performRequest(this);
    }

    protected void onResult(String result) {
        callback.onResult(result);
    }

    protected void onProgress(Integer... progress) {
        // An empty progress array or a null value throws here, and the exception is only printed.
        try {
            int i = progress[0];
            callback.onProgress(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String doInBackground(Integer... params) {
        return doRequest(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onResult(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgress(values);
    }
}
