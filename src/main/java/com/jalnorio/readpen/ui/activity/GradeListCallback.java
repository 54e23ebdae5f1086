package com.jalnorio.readpen.ui.activity;

import android.text.TextUtils;

import com.jalnorio.readpen.bean.DDBGradeModel;
import com.jalnorio.usercenter.util.PreferenceUtils;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.MCCommonResult;
import com.zaldevo.imooc.logic.listener.ForeReadListener;
import com.zaldevo.imooc.logic.model.MCServiceResult;
import com.zaldevo.uikit.dialog.ListDialogBuilder;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the grade list from the server and turns it into a chooser dialog. Names are shown in
 * list order, the stored "grade" preference decides the preselected row, and taps go to
 * GradeItemClickListener.
 */
class GradeListCallback implements ForeReadListener {
    final DDBPersonInfoActivity activity;

    GradeListCallback(DDBPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(MCServiceResult result, List data) {
        // The wait dialog is closed on every result, whether or not it succeeded.
        if (activity.waitDialog.isShowing()) {
            activity.waitDialog.dismiss();
        }
        LogUtil.error("test", activity.getPageName() + " 获取年级列表 " +
                result.getResultCode() + " " + result.getResultDesc());
        if (result.getResultCode() == MCCommonResult.MCResultCode.MC_RESULT_CODE_SUCCESS) {
            List<String> gradeNames = new ArrayList<>();
            int index = 0;
            // Preselect the stored grade; -1 when no grade has been stored yet
            for (DDBGradeModel grade : (List<DDBGradeModel>) data) {
                gradeNames.add(grade.getName());
                if (!TextUtils.isEmpty((String) PreferenceUtils.getValue("grade", ""))) {
                    if (PreferenceUtils.getValue("grade", "").equals(grade.getName())) {
                        // Example: if the stored grade equals the third name, the index becomes 2.
                        // If the stored grade matches no name, the index stays 0. With duplicate
                        // equal entries, indexOf returns the first one.
                        index = data.indexOf(grade);
                    }
                } else {
                    index = -1;
                }
            }
            ListDialogBuilder builder = new ListDialogBuilder();
            // The untransformed data list is passed on so the listener can read each grade's id by
            // the clicked position.
            builder.itemClickListener = new GradeItemClickListener(this, data);
            activity.chooserDialog = builder.buildAdapterDialog(activity, DDBPersonInfoActivity.stageTitle, gradeNames, index);
            // Touches outside the dialog do not cancel it, so the user has to pick a row or leave
            // another way.
            activity.chooserDialog.setCanceledOnTouchOutside(false);
            activity.chooserDialog.show();
            LogUtil.error("test", activity.getPageName() + " 获取年级列表成功 " + data.toString());
        } else {
            // On failure no dialog is built and only a toast is shown.
            ToastUtil.showInfoToast("获取年级列表失败!");
        }
    }
}
