/*
 * While the soft keyboard is shown, the alter-password screen's rootScrollView is moved to -90 dp
 * through the activity's translateView, using pixels from UnitConverter.dpToPx. It goes back to 0
 * when the keyboard hides. The distance is the same for every keyboard height.
 */
package com.jalnorio.usercenter.ui.activity;

import com.zaldevo.base.activity.UnitConverter;
import com.jalnorio.usercenter.util.SoftKeyboardListener;

class AlterPwdKeyboardListener implements SoftKeyboardListener {
    final UCAlterPWDActivity activity;

    AlterPwdKeyboardListener(UCAlterPWDActivity act) {
        activity = act;
    }

    @Override
    public void onKeyboardHidden() {
        activity.translateView(activity.rootScrollView, new float[]{UnitConverter.dpToPx(activity, 0.0F)});
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        activity.translateView(activity.rootScrollView, new float[]{UnitConverter.dpToPx(activity, -90.0F)});
    }
}
