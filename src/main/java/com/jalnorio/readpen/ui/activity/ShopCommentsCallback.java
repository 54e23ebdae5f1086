/*
 * Refreshes the comment section of DDBBookIntroductionActivity from a ForeRead result, toggling
 * the labels and the "more" button by result code.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;

import java.util.List;

/**
 * Shows the first page of the good's comments in DDBBookIntroductionActivity (ShopDetailCallback
 * shows their number). With no comments the "more" button is hidden.
 */
class ShopCommentsCallback implements ForeReadListener {
    final DDBBookIntroductionActivity activity;

    ShopCommentsCallback(DDBBookIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List resultList) {
        // Clearing on every result, before the code is checked, means a failed request never
        // leaves comments from an earlier load on screen.
        activity.commentAdapter.clear();
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            activity.allCommentsText.setText("全部评论");
            activity.checkMoreButton.setVisibility(View.VISIBLE);
            // On success the list is added as it comes, so it must hold the item type
            // commentAdapter binds.
            activity.commentAdapter.addAll(resultList);
        } else {
            // Any non-success code, including empty or network failure, shows a count of zero.
            activity.commentCountText.setText("(0)");
            activity.allCommentsText.setText("暂无评论");
            activity.checkMoreButton.setVisibility(View.GONE);
        }
    }
}
