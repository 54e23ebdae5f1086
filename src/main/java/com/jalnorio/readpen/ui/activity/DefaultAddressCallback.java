/*
 * Reply to the address-list request from DDBBookIntroductionActivity. It touches only the stored
 * preference, not the activity.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Keeps the user's default delivery address (the first of the list) as the "address" preference,
 * which the order screens read; an account without addresses leaves it empty.
 */
class DefaultAddressCallback implements ForeReadListener {
    final DDBBookIntroductionActivity activity;

    DefaultAddressCallback(DDBBookIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            // Only the first result's toString is stored; for DDBAddressModel that is the JSON its
            // modelWithData parses. Result codes other than success and empty leave the stored
            // address as it was.
            PreferenceUtils.putValue("address", resultList.get(0).toString());
        } else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_EMPTY) {
            PreferenceUtils.putValue("address", "");
        }
    }
}
