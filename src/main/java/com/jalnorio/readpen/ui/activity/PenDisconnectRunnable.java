/*
 * ConnectCheckRunnable posts this to the UI thread when the connection countdown ends. It tells
 * the user the pen disconnected and closes the loading dialog.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.uikit.toast.ToastUtil;

class PenDisconnectRunnable implements Runnable {
    final ConnectCheckRunnable connectCheck;

    PenDisconnectRunnable(ConnectCheckRunnable connectCheck) {
        this.connectCheck = connectCheck;
    }

    @Override
    public void run() {
        ToastUtil.showInfoToast("点读笔连接已断开...");
        // The null check covers a loading dialog that was never created.
        if (connectCheck.activity.loadingDialog != null && connectCheck.activity.loadingDialog.isShowing()) {
            connectCheck.activity.loadingDialog.dismiss();
        }
    }
}
