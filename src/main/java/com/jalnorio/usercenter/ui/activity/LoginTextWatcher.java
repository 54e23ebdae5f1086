/*
 * Points ClearIconWatcher at the login activity's deleteImage, shown only while the watched text
 * is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class LoginTextWatcher extends ClearIconWatcher {
    final UCLoginActivity activity;

    LoginTextWatcher(UCLoginActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.deleteImage;
    }

}
