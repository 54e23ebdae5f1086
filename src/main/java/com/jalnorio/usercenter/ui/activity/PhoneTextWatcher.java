/*
 * Points ClearIconWatcher at the register activity's deleteImage, shown only while the watched
 * text is non-empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.view.View;

class PhoneTextWatcher extends ClearIconWatcher {
    final UCRegisterActivity activity;

    PhoneTextWatcher(UCRegisterActivity act) {
        activity = act;
    }

    @Override
    View icon() {
        return activity.deleteImage;
    }

}
