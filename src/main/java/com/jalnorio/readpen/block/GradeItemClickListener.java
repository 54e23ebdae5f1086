/*
 * Reacts to a pick in the grade list built by GradeListResultHandler. It closes the picker, shows
 * loading and sends the chosen grade's id, not its name, through the shared profile-update
 * callback, then stores the name for that callback to display and save.
 */
package com.jalnorio.readpen.block;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.readpen.bean.DDBGradeModel;
import com.zaldevo.base.log.LogUtil;

import java.util.List;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
    final GradeListResultHandler handler;
    final List grades;

    GradeItemClickListener(GradeListResultHandler handler, List grades) {
        this.handler = handler;
        this.grades = grades;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        this.handler.editor.dialog.dismiss();
        if (!this.handler.editor.loadingDialog.isShowing()) {
            this.handler.editor.loadingDialog.show();
        }
        DDBGradeModel model = (DDBGradeModel) this.grades.get(i);
        UserRequest.getInstance().updateUserLabel("", model.getId(), this.handler.editor.modifyInfoCallback);
        LogUtil.error("test", "DDBUserInfoBackBlock: 更改年级" + model.getId() + " name:" + model.getName());
        // The name rather than the id is kept because ModifyInfoResultHandler writes it to the
        // grade TextView and to the "grade" preference.
        this.handler.editor.selectedValue = model.getName();
    }
}
