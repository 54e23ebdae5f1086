/*
 * Points ClearIconWatcher at the alter-password activity's editConfirmIcon, shown only while the
 * watched text is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class ConfirmPwdWatcher extends ClearIconWatcher {
    final UCAlterPWDActivity activity;

    ConfirmPwdWatcher(UCAlterPWDActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.editConfirmIcon;
    }

}
