/*
 * Shared reply handler for both gender and grade updates. It hides the loading dialog and, on
 * success, uses editor.selectedValue to decide which field changed. It then updates that row's
 * TextView and preference, and for grade it also broadcasts the new value. The explicit failure
 * code shows the server's message; other codes show a generic toast.
 */
package com.jalnorio.readpen.block;

import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_FAILURE;
import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS;

import android.content.Intent;

import com.jalnorio.readpen.broadcast.BroadcastActions;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.List;

class ModifyInfoResultHandler implements ForeReadListener {
    final UserInfoEditor editor;

    ModifyInfoResultHandler(UserInfoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(MCServiceResult mcServiceResult, List list) {
        LogUtil.error("test", "DDBUserInfoBackBlock: 修改个人资料 " + mcServiceResult.getResultCode() + " " + mcServiceResult.getResultDesc());
        if (this.editor.loadingDialog.isShowing())
            this.editor.loadingDialog.dismiss();
        if (mcServiceResult.getResultCode() == MC_RESULT_CODE_SUCCESS) {
            ToastUtil.showInfoToast("修改成功！");
            // selectedValue is set by the item listener for the pick being saved. A value equal to
            // MALE or FEMALE means the gender row, and anything else is treated as a grade name.
            if (editor.selectedValue.equals(UserInfoEditor.MALE) || editor.selectedValue.equals(UserInfoEditor.FEMALE)) {
                this.editor.genderTextView.setText(this.editor.selectedValue);
                PreferenceUtils.putValue("sex", this.editor.selectedValue);
            } else {
                this.editor.gradeTextView.setText(this.editor.selectedValue);
                PreferenceUtils.putValue("grade", this.editor.selectedValue);
                Intent intent = new Intent(BroadcastActions.ACTION_GRADE_CHANGED);
                // Receivers of ACTION_GRADE_CHANGED get the grade name under the "grade" extra,
                // read back from the preference just written.
                intent.putExtra("grade", (String) PreferenceUtils.getValue("grade", ""));
                this.editor.context.sendBroadcast(intent);
            }
            LogUtil.error("test", "DDBUserInfoBackBlock: 修改个人资料成功 " + list.toString());
        } else if (mcServiceResult.getResultCode() == MC_RESULT_CODE_FAILURE) {
            ToastUtil.showToast(mcServiceResult.getResultDesc());
        } else {
            ToastUtil.showInfoToast("修改失败！");
        }
    }
}
