/*
 * Runs when the user taps the gender row: it stores the context and a fresh loading dialog on the
 * shared editor, opens the gender list, and keeps the row's TextView for updating after a
 * successful change.
 */
package com.jalnorio.readpen.block;

import android.content.Context;
import android.widget.TextView;

import com.jalnorio.readpen.R;
import com.jalnorio.usercenter.ui.view.LoadingDialog;
import com.jalnorio.usercenter.listener.TextViewStyler;

class GenderPickerCallback implements TextViewStyler {
    final UserInfoEditor editor;

    GenderPickerCallback(UserInfoEditor editor) {
        this.editor = editor;
    }

    @Override
    public void applyStyle(Context context, TextView textView) {
        this.editor.context = context;
        // showGenderDialog and the item listener both read context and loadingDialog from the
        // editor, so both are set before the dialog opens.
        this.editor.loadingDialog = new LoadingDialog(this.editor.context, "", R.drawable.icon_loading);
        this.editor.showGenderDialog();
        this.editor.genderTextView = textView;
    }
}
