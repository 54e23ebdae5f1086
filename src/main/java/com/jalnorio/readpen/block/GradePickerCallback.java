/*
 * Runs when the user taps the grade row. It stores the context, creates a loading dialog and
 * requests the grade list, showing loading while the reply arrives; the list handler then opens
 * the picker. The row's TextView is kept for ModifyInfoResultHandler to update.
 */
package com.jalnorio.readpen.block;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.api.UserRequest;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.listener.TextViewStyler;

class GradePickerCallback implements TextViewStyler {
    final UserInfoEditor editor;

    GradePickerCallback(UserInfoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void applyStyle(Context context, TextView textView) {
        this.editor.context = context;
        // A new dialog is built for each tap, bound to the current context. It has to exist before
        // fetchGrade because the reply handler reads it.
        this.editor.loadingDialog = new LoadingDialog(this.editor.context, "", R.drawable.icon_loading);
        // gradeListCallback is the grade-list handler; it dismisses this loading dialog and opens the
        // grade picker.
        UserRequest.getInstance().fetchGrade(this.editor.gradeListCallback);
        if (!this.editor.loadingDialog.isShowing()) {
            this.editor.loadingDialog.show();
        }
        this.editor.gradeTextView = textView;
    }
}
