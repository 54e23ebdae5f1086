/*
 * Fills the pending-payment tab from the server. It closes the loading dialog, then on success
 * shows the list, writes the count into the right tab label and replaces the adapter contents, and
 * on failure shows the empty layout.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class UnpaidOrderListCallback implements ForeReadListener {
    final DDBMyOrderActivity activity;

    UnpaidOrderListCallback(DDBMyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List data) {
        // The dialog is dismissed before the result code is checked, so it closes on failure too.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        LogUtil.error("test", activity.getPageName() + " 获取待支付订单列表 " +
                result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            activity.unpaidEmptyLayout.setVisibility(View.GONE);
            activity.unpaidListView.setVisibility(View.VISIBLE);
            activity.tabRightText.setText("待支付(" + data.size() + ")");
            // Clearing before addAll replaces earlier rows. With 2 orders the label reads 待支付(2),
            // and an empty success shows an empty list rather than the empty layout.
            activity.unpaidAdapter.clear();
            activity.unpaidAdapter.addAll(data);
            LogUtil.error("test", activity.getPageName() + " 获取待支付订单列表 " + data.toString());
        } else {
            activity.unpaidEmptyLayout.setVisibility(View.VISIBLE);
            activity.unpaidListView.setVisibility(View.GONE);
        }
    }
}
