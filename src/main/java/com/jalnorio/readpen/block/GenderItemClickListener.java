/*
 * Reacts to a gender pick: it closes the picker, shows the loading dialog and sends the chosen
 * label through the editor's shared profile-update callback. It also records the pick so that
 * callback can display and save it.
 */
package com.jalnorio.readpen.block;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorio.readpen.api.UserRequest;
import com.zaldevo.base.log.LogUtil;

import java.util.List;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoEditor editor;
    final List items;

    GenderItemClickListener(UserInfoEditor editor, List items) {
        this.editor = editor;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int pos, long id) {
        LogUtil.error("test", "DDBUserInfoBackBlock: 更改性别  " + (String) this.items.get(pos));
        this.editor.dialog.dismiss();
        if (!editor.loadingDialog.isShowing()) {
            editor.loadingDialog.show();
        }
        // Gender goes in the first argument with an empty grade id; the grade listener does the
        // reverse, sending an empty gender and the grade id.
        UserRequest.getInstance().updateUserLabel((String) this.items.get(pos), "", this.editor.modifyInfoCallback);
        this.editor.selectedValue = (String) this.items.get(pos);
    }
}
