/*
 * All the work happens in afterTextChanged, which calls the subclass's icon() on every edit; the
 * other two TextWatcher callbacks are empty.
 */
package com.jalnorio.usercenter.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon of an input while it holds text, hides it when empty.
 */
abstract class ClearIconWatcher implements TextWatcher {

    /**
     * Returns the view to toggle. It is read on every edit, so it must be non-null by the first
     * text change.
     */
    abstract View icon();

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE, not GONE, keeps the icon's layout space, so the surrounding views don't move
        // when it appears.
        icon().setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

}
