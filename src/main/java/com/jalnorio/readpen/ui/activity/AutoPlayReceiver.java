/*
 * Resets the read-along screen to its idle state when the auto-play-complete broadcast arrives. It
 * restores the button's auto-read text and background, flips autoPlaying, hides the cover on the
 * current page and sets the pager's swipe lock from the new flag.
 */
package com.jalnorio.readpen.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnorio.readpen.R;

class AutoPlayReceiver extends BroadcastReceiver {
    final DDBForeReadActivity activity;

    AutoPlayReceiver(DDBForeReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("com.jalnorio.ddb.autoplay_complete_action")) {
            activity.autoPlayButton.setText("自动\n朗读");
            activity.autoPlayButton.setBackgroundResource(R.drawable.foreread_listener);
            // Flipped rather than set to false, so the result depends on autoPlaying being true
            // when the broadcast arrives. The pager lock then follows the flipped value.
            activity.autoPlaying = !activity.autoPlaying;
            activity.currentFragment().hideCover();
            activity.viewPager.setSwipeLocked(activity.autoPlaying);
        }
    }
}
