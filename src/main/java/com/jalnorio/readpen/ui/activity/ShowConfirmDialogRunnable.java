/*
 * Turns the settings activity's dialog into a clear-cache confirmation whose 确定 button runs
 * ClearCacheClickListener.
 */
package com.jalnorio.readpen.ui.activity;

class ShowConfirmDialogRunnable implements Runnable {
    final DDBSettingActivity activity;

    ShowConfirmDialogRunnable(DDBSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialog.setCallback(new ClearCacheClickListener(this));
        activity.dialog.setButtonText("确定");
    }
}
