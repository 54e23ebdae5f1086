package com.zaldevo.base.network;

import com.zaldevo.base.model.MCCommonResult;

class NetworkDeliverRunnable implements Runnable {
    final NetworkRequest request;
    final MCCommonResult result;
    final String payload;

    NetworkDeliverRunnable(NetworkRequest request, MCCommonResult result, String payload) {
        this.request = request;
        this.result = result;
        this.payload = payload;
    }

    @Override
    public void run() {
        request.callback.onResult(result, payload);
    }
}
