package com.zaldevo.base.network;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.base.model.MCCommonResult.MCResultCode;

import org.json.JSONObject;

class NetworkSendRunnable implements Runnable {
    final NetworkRequest request;
    final boolean multipart;

    NetworkSendRunnable(NetworkRequest request, boolean multipart) {
        this.request = request;
        this.multipart = multipart;
    }

    @Override
    public void run() {
        MCCommonResult result;
        String payload = null;
        try {
            JSONObject reply = new JSONObject(NetworkManager.post(request, multipart));
            String code = reply.optString("code");
            Object data = reply.opt("result");
            payload = data == null ? null : data.toString();
            result = new MCCommonResult("200".equals(code) ? MCResultCode.MC_RESULT_CODE_SUCCESS
                    : "300".equals(code) ? MCResultCode.MC_RESULT_CODE_EMPTY
                    : MCResultCode.MC_RESULT_CODE_FAILURE, reply.optString("tip"));
        } catch (java.io.IOException e) {
            LogUtil.error(NetworkManager.TAG, request.url + " " + e);
            result = new MCCommonResult(MCResultCode.MC_RESULT_CODE_NETWORK_FAILURE, "无法连接到网络");
        } catch (Exception e) {
            LogUtil.error(NetworkManager.TAG, request.url + " " + e);
            result = new MCCommonResult(MCResultCode.MC_RESULT_CODE_FAILURE, "");
        }
        NetworkManager.deliver(request, result, payload);
    }
}
