/*
 * Runs on its own thread: fetches the APK into the cache, frees the service for another upgrade,
 * then signals and queues installation.
 */
package com.zaldevo.imooc.logic.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

class UpdateDownloadRunnable implements Runnable {
    final UpdateService service;
    final String url;
    final Handler handler;

    UpdateDownloadRunnable(UpdateService service, String url, Handler handler) {
        this.service = service;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void run() {
        // External cache is preferred; the fixed name means each download overwrites the last.
        File apk = new File(service.context.getExternalCacheDir() != null ? service.context.getExternalCacheDir()
                : service.context.getCacheDir(), "update.apk");
        boolean done = service.download(url, apk);
        // Cleared before checking the outcome, so a failed or cancelled download still lets
        // startUpgrade run again.
        service.busy = false;
        if (!done) {
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
        // Posted to the main looper so the toast and activity start happen on the UI thread.
        new Handler(Looper.getMainLooper()).post(new UpdateInstallRunnable(service, handler, apk));
    }
}
