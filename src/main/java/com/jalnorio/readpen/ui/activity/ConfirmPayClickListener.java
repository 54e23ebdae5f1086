/*
 * Confirm button of the first-payment dialog in DDBConfirmOrderActivity, carrying the chosen way
 * as a string.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

import com.jalnorio.usercenter.util.PreferenceUtils;

/**
 * "Open" in the first-payment dialog: the dialog is not asked again, and the order is submitted
 * with the chosen way.
 */
class ConfirmPayClickListener implements View.OnClickListener {
    final DDBConfirmOrderActivity activity;
    final String which;

    ConfirmPayClickListener(DDBConfirmOrderActivity activity, String which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        // Saved before submitting, so the dialog is skipped next time even if this submission
        // fails.
        PreferenceUtils.putValue("is_first_pay", false);
        activity.submitOrder(which);
    }
}
