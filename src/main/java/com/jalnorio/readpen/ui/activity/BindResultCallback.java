/*
 * Reply to the bind request from DDBBindPenActivity. It either shows success and asks the pen for
 * its Wi-Fi list, or toasts the server's result description.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.device.PenOperations;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * Result of binding the pen to the account: on success the screen shows it and
 * the pen's Wi-Fi list is requested.
 */
class BindResultCallback implements ForeReadListener {
    final DDBBindPenActivity activity;

    BindResultCallback(DDBBindPenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List list) {
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            activity.showBindSuccess();
            // When the get_wifi_list_action broadcast arrives, PenConnectReceiver opens the Wi-Fi
            // screen and closes the bind screen.
            PenOperations.listWifi();
        } else {
            ToastUtil.showInfoToast(result.getResultDesc());
        }
    }
}
