/*
 * Shows the shared CenterIconToast with the given icon type, text and duration; ToastUtil posts it
 * to the main looper.
 */
package com.zaldevo.uikit.toast;

import android.content.Context;

import com.zaldevo.imooc.ui.view.CenterIconToast;

final class ToastRunnable implements Runnable {
    final Context context;
    final int iconType;
    final String text;
    final int duration;

    ToastRunnable(Context context, int iconType, String text, int duration) {
        this.context = context;
        this.iconType = iconType;
        this.text = text;
        this.duration = duration;
    }

    public void run() {
        // Built on first use with that call's context and reused afterwards, so each run
        // reconfigures and shows the same object.
        if (ToastUtil.customToast == null) {
            ToastUtil.customToast = new CenterIconToast(this.context);
        }

        ToastUtil.customToast.setIconType(this.iconType);
        ToastUtil.customToast.setText(this.text);
        ToastUtil.customToast.setDuration(this.duration);
        ToastUtil.customToast.show();
    }
}
