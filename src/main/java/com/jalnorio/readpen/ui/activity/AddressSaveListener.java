/*
 * Handles the server reply to saving or editing a delivery address for DDBAddressActivity. On
 * success it copies the returned id onto the activity's newAddress and stores that object in
 * preferences under "address". For a new address only, it then opens the confirm-order screen with
 * shopModel and priceModel. In every success case the address screen finishes. Any other result
 * code only dismisses the dialog and logs.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

import com.jalnorio.readpen.bean.DDBAddressBackModel;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class AddressSaveListener implements ForeReadListener {
    final DDBAddressActivity activity;

    AddressSaveListener(DDBAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        // Dismissed before the result code is checked, so the loading dialog is closed on failure
        // as well as on success.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        LogUtil.error("test", activity.getPageName() + " 保存/修改收货地址列表 " + result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            ToastUtil.showErrorToast("保存成功");
            // Only the first element is read, so a success reply must carry at least one
            // DDBAddressBackModel.
            DDBAddressBackModel backModel = (DDBAddressBackModel) resultList.get(0);
            activity.newAddress.setId(backModel.getId());
            // The id is set before storing, so the saved address carries the server's id.
            PreferenceUtils.putValue("address", activity.newAddress);
            Intent intent = new Intent(activity, DDBConfirmOrderActivity.class);
            intent.putExtra("shopModel", activity.shopModel);
            intent.putExtra("priceModel", activity.priceModel);
            if (activity.isNewAddress()) activity.startActivity(intent);
            LogUtil.error("test", activity.getPageName() + " 保存/修改收货地址列表 " + resultList.toString());
            activity.finish();
        }
    }
}
