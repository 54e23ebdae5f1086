/*
 * While the soft keyboard is shown, the login screen's scrollView is moved to -102 dp, in pixels,
 * through the activity's animateTranslationY. It goes back to 0 when the keyboard hides, and
 * keyboardHeight does not change the distance.
 */
package com.jalnorio.usercenter.ui.activity;

import com.zaldevo.base.activity.UnitConverter;
import com.jalnorio.usercenter.util.SoftKeyboardListener;

class LoginKeyboardListener implements SoftKeyboardListener {
    final UCLoginActivity activity;

    LoginKeyboardListener(UCLoginActivity act) {
        activity = act;
    }

    @Override
    public void onKeyboardHidden() {
        activity.animateTranslationY(activity.scrollView, new float[]{UnitConverter.dpToPx(activity, 0.0F)});
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        activity.animateTranslationY(activity.scrollView, new float[]{UnitConverter.dpToPx(activity, -102.0F)});
    }

}
