/*
 * Points ClearIconWatcher at the alter-password activity's editNewPwdIcon, shown only while the
 * watched text is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class NewPwdWatcher extends ClearIconWatcher {
    final UCAlterPWDActivity activity;

    NewPwdWatcher(UCAlterPWDActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.editNewPwdIcon;
    }

}
