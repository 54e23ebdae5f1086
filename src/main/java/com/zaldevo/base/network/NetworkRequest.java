package com.zaldevo.base.network;

import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * files: pairs of (form field name, local file path), sent by NetworkManager.uploadData.
 */
public class NetworkRequest {
    public String url;
    public Map<String, String> params;
    public List<NameValuePair> files;
    public ResultCallback callback;
}
