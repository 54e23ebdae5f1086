/*
 * Holds the order activity but does nothing on click. Unlike the confirm listener, it leaves the
 * is_first_pay preference unchanged and submits no order.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

/**
 * "Cancel" in the first-payment dialog; the dialog closes itself, nothing else happens.
 */
class CancelClickListener implements View.OnClickListener {
    final DDBConfirmOrderActivity activity;

    CancelClickListener(DDBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
