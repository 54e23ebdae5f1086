/*
 * Points ClearIconWatcher at the alter-password activity's editOldPwdIcon, shown only while the
 * watched text is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class OldPwdWatcher extends ClearIconWatcher {
    final UCAlterPWDActivity activity;

    OldPwdWatcher(UCAlterPWDActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.editOldPwdIcon;
    }

}
