/*
 * Receives the grade list requested by GradePickerCallback and hides the loading dialog. On
 * success it builds a single-choice list dialog of grade names, with the saved grade preselected,
 * and hands each pick to GradeItemClickListener. Any other result shows a failure toast instead.
 */
package com.jalnorio.readpen.block;

import static com.zaldevo.base.model.MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS;

import android.text.TextUtils;

import com.jalnorio.readpen.bean.DDBGradeModel;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.dialog.ListDialogBuilder;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class GradeListResultHandler implements ForeReadListener {
    final UserInfoEditor editor;

    GradeListResultHandler(UserInfoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(MCServiceResult mcServiceResult, List list) {

        if (this.editor.loadingDialog.isShowing())
            this.editor.loadingDialog.dismiss();
        LogUtil.error("test", "DDBUserInfoBackBlock: 获取年级列表 " + mcServiceResult.getResultCode() + " " + mcServiceResult.getResultDesc());
        if (mcServiceResult.getResultCode() == MC_RESULT_CODE_SUCCESS) {
            List<String> items = new ArrayList<>();
            // Three cases: no saved grade sets -1 on every pass; a saved grade matching no name
            // leaves 0, the first item; a match takes its index. For example, names [A, B, C] with
            // saved B give 1.
            int selected = 0;
            for (DDBGradeModel model : (List<DDBGradeModel>) list) {
                items.add(model.getName());
                if (TextUtils.isEmpty((String) PreferenceUtils.getValue("grade", ""))) {
                    selected = -1;
                } else {
                    if (PreferenceUtils.getValue("grade", "").equals(model.getName())) {
                        // indexOf on the raw list gives the model's position, which is also its
                        // index in items because both follow list order; with equal models it
                        // returns the first one.
                        selected = list.indexOf(model);
                    }
                }
            }
            ListDialogBuilder builder = new ListDialogBuilder();
            // The listener gets the model list rather than the names, so a clicked position maps
            // straight to the model whose id is sent.
            builder.itemClickListener = new GradeItemClickListener(this, list);
            this.editor.dialog = builder.buildAdapterDialog(
                    this.editor.context, UserInfoEditor.stagePrompt, items, selected);
            this.editor.dialog.setCanceledOnTouchOutside(false);
            this.editor.dialog.show();
            LogUtil.error("test", "DDBUserInfoBackBlock: 获取年级列表成功 " + list.toString());
        } else {
            ToastUtil.showInfoToast("获取年级列表失败!");
        }
    }
}
