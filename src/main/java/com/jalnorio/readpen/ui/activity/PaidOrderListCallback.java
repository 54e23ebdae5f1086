/*
 * Fills the paid-orders tab from the server. Success shows the list, puts the count in the left
 * tab label and replaces the adapter contents, while failure shows the empty layout instead.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

class PaidOrderListCallback implements ForeReadListener {
    final DDBMyOrderActivity activity;

    PaidOrderListCallback(DDBMyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List data) {
        LogUtil.error("test", activity.getPageName() + " 获取已购买订单列表 " +
                result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            activity.paidEmptyLayout.setVisibility(View.GONE);
            activity.paidListView.setVisibility(View.VISIBLE);
            activity.tabLeftText.setText("已购买(" + data.size() + ")");
            // Clearing before addAll stops repeated loads from stacking duplicate rows. With 3
            // orders the tab reads 已购买(3).
            activity.paidAdapter.clear();
            activity.paidAdapter.addAll(data);
            LogUtil.error("test", activity.getPageName() + " 获取已购买订单列表 " + data.toString());

        } else {
            // Only visibility changes here, so the adapter and tab label keep their previous
            // values. A successful load with an empty list shows an empty list, not this layout.
            activity.paidEmptyLayout.setVisibility(View.VISIBLE);
            activity.paidListView.setVisibility(View.GONE);
        }
    }
}
