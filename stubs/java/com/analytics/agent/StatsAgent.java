package com.analytics.agent;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's agent (page resume/pause reports). The SDK can't be had;
 * nothing is recorded or sent.
 */
public class StatsAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
