/*
 * Points ClearIconWatcher at the user-set activity's deleteImage, shown only while the watched
 * text is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class UserSetTextWatcher extends ClearIconWatcher {
    final UCUserSetActivity activity;

    UserSetTextWatcher(UCUserSetActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.deleteImage;
    }

}
