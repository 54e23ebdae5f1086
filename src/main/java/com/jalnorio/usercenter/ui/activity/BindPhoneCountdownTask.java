/*
 * One-second countdown tick for the resend label on UCBindPhoneVerifyActivity. It reschedules
 * itself through the activity's handler until the shared countdown field reaches zero.
 */
package com.jalnorio.usercenter.ui.activity;

class BindPhoneCountdownTask implements Runnable {
    final UCBindPhoneVerifyActivity activity;

    BindPhoneCountdownTask(UCBindPhoneVerifyActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity.retransmitText.setClickable(false);
            activity.runOnUiThread(new BindPhoneCountdownUpdater(this));
            activity.countdown--;
            activity.handler.postDelayed(activity.countdownTask, 1000);
        } else {
            activity.retransmitText.setClickable(true);
            activity.handler.removeCallbacksAndMessages(null);
            activity.retransmitText.setText("重新发送");
            activity.countdown = 59;
        }
    }

}
