/*
 * Broadcast receiver for the two actions AlipayPayThread sends; any other action is ignored.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevo.uikit.toast.ToastUtil;

/**
 * Receives the pay result for DDBConfirmOrderActivity: success opens DDBPaySuccessActivity for the
 * same good and price and closes the order screen; failure only tells the user.
 */
class PayResultReceiver extends BroadcastReceiver {
    final DDBConfirmOrderActivity activity;

    PayResultReceiver(DDBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.jalnorio.ddb.pay_success_action".equals(intent.getAction())) {
            Intent success = new Intent(activity, DDBPaySuccessActivity.class);
            // The good and price models are passed on so the success screen shows the same order.
            success.putExtra("shopModel", activity.shopModel);
            success.putExtra("priceModel", activity.priceModel);
            activity.startActivity(success);
            // Finished after starting the next screen, so going back skips the paid order.
            activity.finish();
        } else if ("com.jalnorio.ddb.pay_fail_action".equals(intent.getAction())) {
            ToastUtil.showInfoToast("支付未完成");
        }
    }
}
