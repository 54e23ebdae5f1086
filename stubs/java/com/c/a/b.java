package com.c.a;

import android.content.Context;

import com.analytics.agent.StatsAgent;

/**
 * Stand-in for the obfuscated analytics agent: a(Context) = onPause, b(Context) = onResume,
 * handed on to the StatsAgent stand-in.
 */
public class b {

    public static void a(Context context) {
        StatsAgent.onPause(context);
    }

    public static void b(Context context) {
        StatsAgent.onResume(context);
    }
}
