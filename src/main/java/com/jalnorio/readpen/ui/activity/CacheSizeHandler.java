/*
 * Each message recomputes and shows the combined size of the image and book cache folders, then
 * schedules the next message, so one initial message starts a refresh that repeats indefinitely.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zaldevo.imooc.logic.util.AppConfig;
import com.zaldevo.imooc.logic.util.FileUtils;

class CacheSizeHandler extends Handler {
    final DDBSettingActivity activity;

    CacheSizeHandler(DDBSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // Both folder sizes are summed before formatting, so the label shows one total. If
            // either lookup throws, the old text stays and the next refresh is still scheduled.
            activity.cacheSize = FileUtils.formatSize(FileUtils
                    .getFolderSize(AppConfig.imageCacheDir)
                    + FileUtils.getFolderSize(AppConfig.bookCacheDir));
            activity.cacheSizeText.setText(activity.cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Refresh the displayed cache size every 10 seconds
        sendEmptyMessageDelayed(0, 10000);
        super.handleMessage(message);
    }
}
