/*
 * Plain holder for one request's url, params, headers and callback, all public and unchecked,
 * filled by callers and read by callbacks such as UploadCallback.
 */
package com.jalnorio.usercenter.http;

import java.util.Map;

/**
 * Mutable request description; POST handling changes params in place.
 */
public class HttpRequest {
    public String url;
    public Map params;
    public Map headers;
    public ResultCallback callback;
}
