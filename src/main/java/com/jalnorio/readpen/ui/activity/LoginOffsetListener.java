/*
 * Moves the login form's scroll view up while the soft keyboard is open, and back to its rest
 * position when the keyboard closes.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.usercenter.util.SoftKeyboardListener;
import com.zaldevo.base.activity.UnitConverter;

class LoginOffsetListener implements SoftKeyboardListener {
    final DDBLoginActivity activity;

    LoginOffsetListener(DDBLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardHidden() {
        // A translation of 0 returns the view to its laid-out position.
        activity.animateTranslationY(activity.scrollView, new float[]{UnitConverter.toPixels(activity, 0.0F)});
    }

    /**
     * The lift is always -102 passed through UnitConverter.toPixels, and keyboardHeight is not
     * used, so every keyboard gets the same offset.
     */
    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // Lift the login form so the soft keyboard does not cover it
        activity.animateTranslationY(activity.scrollView, new float[]{UnitConverter.toPixels(activity, -102.0F)});
    }
}
