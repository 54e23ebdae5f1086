/*
 * Thread started by AlipayOrderCallback with the finished order string. Its run method pays, then
 * sends one of two app-wide broadcasts that PayResultReceiver handles.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.jalnorio.readpen.index.DDBApplication;

/**
 * Pays an order through Alipay, whose pay call blocks and so runs off the main thread, and
 * broadcasts the result: status 9000 is paid, anything else failed.
 */
class AlipayPayThread extends Thread {
    final DDBConfirmOrderActivity activity;
    final String orderInfo;

    AlipayPayThread(DDBConfirmOrderActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(orderInfo, true);
        // A plain substring test on the result text. Only the exact "resultStatus={9000}" counts,
        // so a status such as {6001} or an empty result sends the fail action.
        if (result.contains("resultStatus={9000}")) {
            DDBApplication.getInstance().sendBroadcast(new Intent("com.jalnorio.ddb.pay_success_action"));
        } else {
            DDBApplication.getInstance().sendBroadcast(new Intent("com.jalnorio.ddb.pay_fail_action"));
        }
    }
}
