package com.jalnorio.usercenter.ui.activity;

import com.jalnorio.usercenter.util.DpUtil;
import com.jalnorio.usercenter.util.SoftKeyboardListener;

class LoginShakeListener implements SoftKeyboardListener {
    final UCLoginActivity activity;

    LoginShakeListener(UCLoginActivity act) {
        activity = act;
    }

    @Override
    public void onKeyboardHidden() {
        activity.animateTranslationY(activity.scrollView, new float[]{DpUtil.dpToPx(activity, 0.0F)});
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        activity.animateTranslationY(activity.scrollView, new float[]{DpUtil.dpToPx(activity, -102.0F)});
    }

}
