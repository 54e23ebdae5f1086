/*
 * Applies the server's answer to a profile change sent from the gender or grade chooser. The wait
 * dialog closes; a success updates the matching text field and preference, a FAILURE code shows
 * the server's own description, and any other code shows a generic failure toast.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.Intent;

import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

/**
 * Handles the result of a gender or grade change, using pendingProfileValue to tell which one was
 * sent.
 */
class UpdateProfileCallback implements ForeReadListener {
    final DDBPersonInfoActivity activity;

    UpdateProfileCallback(DDBPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List data) {
        LogUtil.error("test", activity.getPageName() + " 修改个人资料 " +
                result.getResultCode() + " " + result.getResultDesc());
        if (activity.waitDialog.isShowing()) {
            activity.waitDialog.dismiss();
        }
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            ToastUtil.showErrorToast("修改成功！");
            // A value that is neither gender label is a grade name
            if (!activity.pendingProfileValue.equals(DDBPersonInfoActivity.maleLabel) && !activity
                    .pendingProfileValue.equals(DDBPersonInfoActivity.femaleLabel)) {
                // A grade change updates gradeText and the "grade" preference, then broadcasts
                // GRADE_CHANGE_ACTION with the value read back from preferences, which is the name
                // just stored.
                activity.gradeText.setText(activity.pendingProfileValue);
                PreferenceUtils.putValue("grade", activity.pendingProfileValue);
                Intent intent = new Intent(BroadcastActions.GRADE_CHANGE_ACTION);
                intent.putExtra("grade", (String) PreferenceUtils.getValue("grade", ""));
                activity.sendBroadcast(intent);
            } else {
                // A male or female label updates sexText and the "sex" preference, and no
                // broadcast is sent for it.
                activity.sexText.setText(activity.pendingProfileValue);
                PreferenceUtils.putValue("sex", activity.pendingProfileValue);
            }
            LogUtil.error("test", activity.getPageName() + " 修改个人资料成功 " + data.toString());
        } else if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_FAILURE) {
            // A FAILURE code shows the server's resultDesc directly, unlike the other non-success
            // codes.
            ToastUtil.showToast(result.getResultDesc());
        } else {
            ToastUtil.showInfoToast("修改失败！");
        }
    }
}
