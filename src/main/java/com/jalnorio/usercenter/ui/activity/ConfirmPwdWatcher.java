package com.jalnorio.usercenter.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ConfirmPwdWatcher implements TextWatcher {
    final UCAlterPWDActivity activity;

    ConfirmPwdWatcher(UCAlterPWDActivity act) {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.editConfirmIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

}
