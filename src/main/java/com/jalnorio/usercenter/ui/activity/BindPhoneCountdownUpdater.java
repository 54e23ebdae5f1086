/*
 * Writes the activity's current countdown value into the resend label; BindPhoneCountdownTask runs
 * it on the UI thread each tick.
 */
package com.jalnorio.usercenter.ui.activity;

class BindPhoneCountdownUpdater implements Runnable {
    final BindPhoneCountdownTask task;

    BindPhoneCountdownUpdater(BindPhoneCountdownTask t) {
        task = t;
    }

    @Override
    public void run() {
        task.activity.retransmitText.setText("重新发送(" + task.activity.countdown + ")");
    }

}
