package com.zaldevo.imooc.logic.api;

import android.content.Context;

import com.zaldevo.base.network.NetworkManager;
import com.zaldevo.base.network.NetworkRequest;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the installed version under entity.versionName, entity.versionCode, entity.platform and
 * entity.appType; the reply is parsed as UpdateInfo.
 */
public class UpgradeRequestImpl extends BaseApi implements UpgradeRequest {

    @Override
    public void fetchUpgradeInfo(String versionName, int versionCode, int platform, int appType,
            ForeReadListener listener, Context context) {
        NetworkRequest request = new NetworkRequest();
        request.url = ApiUrls.getInstance().appVersionUrl;
        Map<String, String> params = new HashMap<>();
        params.put("entity.versionName", versionName);
        params.put("entity.versionCode", String.valueOf(versionCode));
        params.put("entity.platform", String.valueOf(platform));
        params.put("entity.appType", String.valueOf(appType));
        request.params = params;
        request.callback = new UpgradeInfoCallback(this, listener);
        NetworkManager.requestData(request);
    }
}
