/*
 * Main-thread step after a finished download: shows the done toast if no handler was given, then
 * asks the service to open the installer.
 */
package com.zaldevo.imooc.logic.update;

import app.resource.StringIds;

import android.os.Handler;

import com.zaldevo.uikit.toast.ToastUtil;

import java.io.File;

class UpdateInstallRunnable implements Runnable {
    final UpdateService service;
    final Handler handler;
    final File apk;

    UpdateInstallRunnable(UpdateService service, Handler handler, File apk) {
        this.service = service;
        this.handler = handler;
        this.apk = apk;
    }

    @Override
    public void run() {
        // A caller with a handler was already told by message 0, so the toast is for callers
        // without one.
        if (handler == null) {
            ToastUtil.showToast(service.context, service.context.getString(StringIds.update_download_over));
        }
        service.install(apk);
    }
}
