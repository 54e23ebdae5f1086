package com.zaldevo.imooc.logic.api;

import android.content.Context;

import com.zaldevo.imooc.logic.listener.ForeReadListener;

/**
 * Asks the server for the newest app version; the listener gets one UpdateInfo, or EMPTY.
 */
public interface UpgradeRequest {
    void fetchUpgradeInfo(String versionName, int versionCode, int platform, int appType,
            ForeReadListener listener, Context context);
}
