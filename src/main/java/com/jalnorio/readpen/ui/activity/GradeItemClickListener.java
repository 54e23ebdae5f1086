/*
 * Handles a pick in the grade chooser built by GradeListCallback. The chosen grade's id is sent as
 * a profile update, and its name is left in pendingProfileValue for UpdateProfileCallback.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorio.readpen.bean.DDBGradeModel;
import com.jalnorio.readpen.api.UserRequest;
import com.zaldevo.base.log.LogUtil;

import java.util.List;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
    final List grades;
    final GradeListCallback callback;

    GradeItemClickListener(GradeListCallback callback, List grades) {
        this.callback = callback;
        this.grades = grades;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        callback.activity.chooserDialog.dismiss();
        if (!callback.activity.waitDialog.isShowing()) {
            callback.activity.waitDialog.show();
        }
        // grades is the raw model list from GradeListCallback, which added the names in the same
        // order, so position i is the grade shown on that row.
        DDBGradeModel grade = (DDBGradeModel) grades.get(i);
        // The grade id goes in the second argument with an empty gender; the result arrives in
        // profileCallback.
        UserRequest.getInstance().updateUserLabel("", grade.getId(), callback.activity.profileCallback);
        if (!callback.activity.waitDialog.isShowing()) {
            callback.activity.waitDialog.show();
        }
        LogUtil.error("test", callback.activity.getPageName() + ": 更改年级" + grade.getId() + " name:" + grade.getName());
        // The name rather than the id is kept, because UpdateProfileCallback shows it in gradeText
        // and saves it as the "grade" preference.
        callback.activity.pendingProfileValue = grade.getName();
    }
}
