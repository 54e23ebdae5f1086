/*
 * Writes the activity's countdown value into the resend label; VerifyCountdownTask runs it on the
 * UI thread each tick.
 */
package com.jalnorio.usercenter.ui.activity;

class VerifyCountdownUpdater implements Runnable {
    final VerifyCountdownTask task;

    VerifyCountdownUpdater(VerifyCountdownTask t) {
        task = t;
    }

    @Override
    public void run() {
        task.activity.resendText.setText("重新发送(" + task.activity.countdown + ")");
    }

}
