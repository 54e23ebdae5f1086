/*
 * Handles the good-detail request for DDBBookIntroductionActivity, storing the returned model on
 * the activity and then filling its views.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.bean.DDBShopModel;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Takes the good's detail as the first model and fills DDBBookIntroductionActivity with it,
 * with the good's comment count.
 */
class ShopDetailCallback implements ForeReadListener {
    final DDBBookIntroductionActivity activity;

    ShopDetailCallback(DDBBookIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        // The loading dialog is dismissed whatever the result code; on failure nothing else on the
        // screen changes.
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            activity.shopModel = (DDBShopModel) resultList.get(0);
            // shopModel is assigned before bindData is called and before the comment count is read
            // from it.
            activity.bindData();
            activity.commentCountText.setText("(" + activity.shopModel.getCommentCount() + ")");
        }
    }
}
