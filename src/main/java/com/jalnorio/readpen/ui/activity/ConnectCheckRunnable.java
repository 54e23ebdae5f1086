/*
 * Polls the pen connection state every 5 seconds through the activity's handler until the pen is
 * connected or reported lost.
 */
package com.jalnorio.readpen.ui.activity;

import com.zaldevo.base.log.LogUtil;

class ConnectCheckRunnable implements Runnable {
    final DDBMainActivity activity;

    ConnectCheckRunnable(DDBMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.error("test", activity.getPageName() + "count " + activity.maxRetry);
        if (!activity.penConnected) {
            // Counts down in steps of 5 every 5 seconds; at zero the pen is reported as disconnected
            if (activity.maxRetry == 0) {
                activity.runOnUiThread(new PenDisconnectRunnable(this));
                activity.penConnected = true;
            }
            // Example with maxRetry 15: successive runs see 15, 10, 5, then 0. The fourth run
            // posts PenDisconnectRunnable and sets penConnected, so the fifth run clears the
            // handler and the polling stops.
            activity.maxRetry -= 5;
            activity.handler.postDelayed(activity.connectRunnable, 5000);
        } else {
            // Removing callbacks and messages with a null token drops everything queued on this
            // handler, not just the polling runnable.
            activity.handler.removeCallbacksAndMessages(null);
        }
    }
}
