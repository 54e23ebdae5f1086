/*
 * Background Runnable that counts a progress value from 0 up to count and posts each value to the
 * view's handler, pausing longer in each later third.
 */
package com.zaldevo.imooc.ui.view;

import android.os.Message;

class ProgressPoster implements Runnable {
    final ScoreWithPicView view;
    final int count;

    ProgressPoster(ScoreWithPicView view, int count) {
        this.view = view;
        this.count = count;
    }

    /**
     * Sends a message with what 1 and the value as obj, then sleeps; an interrupt is printed and
     * the loop carries on.
     */
    private void postProgress(int curProgress, int sleepTime) {
        Message message = new Message();
        message.what = 1;
        message.obj = curProgress;
        this.view.handler.sendMessage(message);
        try {
            Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // For count 9 the stops are 3 and 6: values 0 to 3 pause 1 ms, 3 to 6 pause 2×delayTime
        // and 6 to 9 pause 6×delayTime, so each stop value is posted twice.
        int firstStop = this.count / 3;
        int secondStop = (this.count * 2) / 3;

        int i;
        for (i = 0; i <= firstStop; ++i) {
            postProgress(i, 1);
        }

        for (i = firstStop; i <= secondStop; ++i) {
            postProgress(i, 2 * this.view.delayTime);
        }

        for (i = secondStop; i <= this.count; ++i) {
            postProgress(i, this.view.delayTime * 6);
        }
    }
}
