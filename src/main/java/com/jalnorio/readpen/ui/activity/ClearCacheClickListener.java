/*
 * Confirm-button handler installed by ShowConfirmDialogRunnable; each tap builds a new
 * ClearCacheTask for the settings activity and executes it.
 */
package com.jalnorio.readpen.ui.activity;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {
    final ShowConfirmDialogRunnable runnable;

    ClearCacheClickListener(ShowConfirmDialogRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        new ClearCacheTask(runnable.activity, runnable.activity)
                .execute();
    }
}
