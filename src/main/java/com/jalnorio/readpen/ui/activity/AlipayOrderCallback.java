package com.jalnorio.readpen.ui.activity;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * Receives the Alipay order of DDBConfirmOrderActivity. No Alipay client is part of the app, so
 * the order stays unpaid.
 */
class AlipayOrderCallback implements ForeReadListener {
    final DDBConfirmOrderActivity activity;

    AlipayOrderCallback(DDBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            ToastUtil.showInfoToast("暂不支持支付宝支付");
        } else {
            ToastUtil.showInfoToast("提交订单失败");
        }
    }
}
