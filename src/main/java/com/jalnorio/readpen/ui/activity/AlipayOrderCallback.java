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
            DDBAliPayModel m = (DDBAliPayModel) resultList.get(0);
            String orderInfo = "partner=\"" + m.getPartner() + "\"&seller_id=\"" + m.getSeller()
                    + "\"&out_trade_no=\"" + m.getTradeNo() + "\"&subject=\"" + m.getProductName()
                    + "\"&body=\"" + m.getProductDescription() + "\"&total_fee=\"" + m.getAmount()
                    + "\"&notify_url=\"" + m.getNotifyURL() + "\"&service=\"" + m.getService()
                    + "\"&payment_type=\"" + m.getPaymentType() + "\"&_input_charset=\"" + m.getInputCharset()
                    + "\"&it_b_pay=\"" + m.getItBPay() + "\"";
            new AlipayPayThread(activity, orderInfo).start();
        } else {
            ToastUtil.showInfoToast("提交订单失败");
        }
    }
}
