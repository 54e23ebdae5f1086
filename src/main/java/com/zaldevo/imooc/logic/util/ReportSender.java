package com.zaldevo.imooc.logic.util;

import android.util.Log;

/**
 * Sends a crash report. No mail account is configured for this build, so the report is written
 * to the log only.
 */
public class ReportSender {

    public static void send(String log, String title) {
        Log.e("ReportSender", title + "\n" + log);
    }
}
