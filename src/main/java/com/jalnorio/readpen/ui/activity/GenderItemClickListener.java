/*
 * Handles a pick in the gender chooser. The dialog closes, the wait dialog appears, and the chosen
 * label is sent as the user's gender with an empty grade, with the result going to the activity's
 * profileCallback.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jalnorio.readpen.api.UserRequest;
import com.zaldevo.base.log.LogUtil;

import java.util.List;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final DDBPersonInfoActivity activity;
    final List genders;

    GenderItemClickListener(DDBPersonInfoActivity activity, List genders) {
        this.activity = activity;
        this.genders = genders;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes genders directly, so the dialog must list the labels in the same
        // order.
        LogUtil.error("test", activity.getPageName() + ": 更改性别  " + genders.get(i));
        activity.chooserDialog.dismiss();
        if (!activity.waitDialog.isShowing()) {
            activity.waitDialog.show();
        }
        UserRequest.getInstance().updateUserLabel((String) genders.get(i), "", activity.profileCallback);
        // The label is parked in pendingProfileValue, where UpdateProfileCallback reads a gender
        // label as a sex change.
        activity.pendingProfileValue = (String) genders.get(i);
    }
}
