/*
 * Handles the order-submit reply and always closes the loading dialog first. On success it builds
 * the order string from the first result model and starts the pay thread. Any other result code
 * only shows a toast.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.payBean.DDBAliPayModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * Hands the Alipay order of DDBConfirmOrderActivity to Alipay; the pay result comes back as a
 * broadcast to PayResultReceiver.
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
            // A successful reply is expected to carry at least one DDBAliPayModel; an empty list
            // here would throw IndexOutOfBoundsException.
            DDBAliPayModel payModel = (DDBAliPayModel) resultList.get(0);
            // Each field is written as key="value" and the pairs are joined by &. A partner P and
            // seller S start the string as partner="P"&seller_id="S". Values go in exactly as the
            // model returns them.
            String orderInfo = "partner=\"" + payModel.getPartner() + "\"&seller_id=\"" + payModel.getSeller()
                    + "\"&out_trade_no=\"" + payModel.getTradeNo() + "\"&subject=\"" + payModel.getProductName()
                    + "\"&body=\"" + payModel.getProductDescription() + "\"&total_fee=\"" + payModel.getAmount()
                    + "\"&notify_url=\"" + payModel.getNotifyURL() + "\"&service=\"" + payModel.getService()
                    + "\"&payment_type=\"" + payModel.getPaymentType() + "\"&_input_charset=\"" + payModel.getInputCharset()
                    + "\"&it_b_pay=\"" + payModel.getItBPay() + "\"";
            new AlipayPayThread(activity, orderInfo).start();
        } else {
            ToastUtil.showInfoToast("提交订单失败");
        }
    }
}
