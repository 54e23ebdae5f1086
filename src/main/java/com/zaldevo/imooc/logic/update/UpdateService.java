/*
 * Upgrade driver shared with the two runnables: startUpgrade marks the service busy and starts a
 * thread running UpdateDownloadRunnable, which calls download and then posts UpdateInstallRunnable
 * to call install. busy and cancelled are volatile because the download thread and the caller's
 * thread both read and write them. setDownloadUrl must come before startUpgrade.
 */
package com.zaldevo.imooc.logic.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.zaldevo.base.define.MCBaseDefine.MCUpgradeType;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.CloseUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK from the download URL and opens the installer. When done, a given handler
 * gets message 0; without one a toast tells that the download is over.
 */
public class UpdateService {
    final Context context;
    private String downloadUrl;
    volatile boolean busy;
    private volatile boolean cancelled;

    /**
     * The second argument is not used by this download.
     */
    public UpdateService(Context context, int appType) {
        this.context = context;
    }

    public boolean isBusy() {
        return busy;
    }

    public void cancel() {
        cancelled = true;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void startUpgrade(MCUpgradeType type, Handler handler) {
        // Ignored for the no-upgrade type, while a download runs, or with no URL set.
        if (type == MCUpgradeType.MC_UPGRADE_TYPE_NO_UPGRADE || busy || downloadUrl == null) {
            return;
        }
        // Set before the thread starts, so a second call made right away is ignored.
        busy = true;
        // Reset so a cancel from an earlier run does not stop this one.
        cancelled = false;
        new Thread(new UpdateDownloadRunnable(this, downloadUrl, handler)).start();
    }

    boolean download(String url, File apk) {
        InputStream input = null;
        FileOutputStream output = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // An HTTP error status makes getInputStream throw an IOException, which the catch
            // turns into false.
            input = connection.getInputStream();
            output = new FileOutputStream(apk);
            byte[] buffer = new byte[8192];
            int read;
            // Reads 8192-byte chunks; a cancel is seen after the next read returns and ends with
            // false, keeping the bytes already written.
            while ((read = input.read(buffer)) != -1) {
                if (cancelled) {
                    return false;
                }
                output.write(buffer, 0, read);
            }
            return true;
        } catch (Exception e) {
            LogUtil.error("UpdateService", "download failed: " + e);
            return false;
        } finally {
            // Both streams are closed on every path; either may still be null.
            CloseUtil.closeQuietly(input);
            CloseUtil.closeQuietly(output);
        }
    }

    void install(File apk) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work when the context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.error("UpdateService", "install failed: " + e);
        }
    }
}
