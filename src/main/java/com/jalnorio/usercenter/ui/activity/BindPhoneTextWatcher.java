/*
 * Points ClearIconWatcher at the bind-phone activity's clearButton, so the button shows only while
 * the watched text is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class BindPhoneTextWatcher extends ClearIconWatcher {
    final UCBindPhoneActivity activity;

    BindPhoneTextWatcher(UCBindPhoneActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.clearButton;
    }

}
