/*
 * Static helpers that read facts about the running app through the application context from
 * MoocApplication: whether it is in the foreground, its package name, label, version name and
 * version code. The version helpers share one package lookup that falls back to an empty
 * PackageInfo instead of throwing.
 */
package com.jalnorio.readpen.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zaldevo.imooc.ui.mymooc.MoocApplication;

import java.util.List;

/**
 * 应用信息
 */
public class DeviceInfo {

    /** 应用是否在前台 */
    public static boolean isAppInForeground() {
        Context context = MoocApplication.getAppContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null; that is reported as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package is checked; other processes of the app are
            // never looked at.
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts, so visible but unfocused states return false.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static String getAppPackageName() {
        return MoocApplication.getAppContext().getPackageName();
    }

    public static String getAppName() {
        Context context = MoocApplication.getAppContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    public static String getAppVersionCode() {
        // The integer version code is returned as a string.
        return String.valueOf(getPackageInfo().versionCode);
    }

    private static PackageInfo getPackageInfo() {
        try {
            return MoocApplication.getAppContext().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // With an empty PackageInfo, versionName is null and versionCode is 0, so callers get
            // those values instead of an exception.
            return new PackageInfo();
        }
    }
}
