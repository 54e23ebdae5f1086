/*
 * Handles the order-submission result of DDBConfirmOrderActivity: on success it starts a WeChat
 * payment, otherwise it tells the user the order failed.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.payBean.DDBWeiPayModel;
import com.jalnorio.readpen.wxapi.WeixinPayHelper;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * Hands the WeChat order of DDBConfirmOrderActivity to WeChat; the pay result comes back as a
 * broadcast to PayResultReceiver.
 */
class WechatOrderCallback implements ForeReadListener {
    final DDBConfirmOrderActivity activity;

    WechatOrderCallback(DDBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        // The dialog is dismissed before the code is checked, so both branches leave the screen
        // usable.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            // The first list element must be a DDBWeiPayModel; any other type fails the cast.
            WeixinPayHelper.sendPayRequest((DDBWeiPayModel) resultList.get(0));
        } else {
            // Every non-success code, network failure included, gives this same toast.
            ToastUtil.showInfoToast("提交订单失败");
        }
    }
}
