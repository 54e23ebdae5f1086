/*
 * Per-second tick of the resend countdown on UCVerifyCodeActivity. While countdown is above zero
 * it keeps resend disabled, shows the number, decrements and reposts itself after 1000 ms.
 */
package com.jalnorio.usercenter.ui.activity;

class VerifyCountdownTask implements Runnable {
    final UCVerifyCodeActivity activity;

    VerifyCountdownTask(UCVerifyCodeActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity.resendText.setClickable(false);
            activity.runOnUiThread(new VerifyCountdownUpdater(this));
            activity.countdown--;
            activity.handler.postDelayed(activity.countdownTask, 1000);
        } else {
            activity.resendText.setClickable(true);
            activity.handler.removeCallbacksAndMessages(null);
            activity.resendText.setText("重新发送");
            activity.countdown = 59;
        }
    }

}
