package com.jalnorio.usercenter.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class BindPhoneTextWatcher implements TextWatcher {
    final UCBindPhoneActivity activity;

    BindPhoneTextWatcher(UCBindPhoneActivity act) {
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
        activity.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

}
