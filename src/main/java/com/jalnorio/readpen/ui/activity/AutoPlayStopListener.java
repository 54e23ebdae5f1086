/*
 * Installed by AutoPlayPositionListener on the current page fragment. When that fragment reports a
 * play start, it stops the shared auto-play player. It then returns the button, the autoPlaying
 * flag and the swipe lock to the same state the complete broadcast leaves them in.
 */
package com.jalnorio.readpen.ui.activity;

import com.jalnorio.readpen.R;
import com.jalnorio.readpen.playback.AutoPlayMediaPlayer;
import com.jalnorio.readpen.ui.fragment.AutoPlayCallback;

class AutoPlayStopListener implements AutoPlayCallback{
    final AutoPlayPositionListener owner;

    AutoPlayStopListener(AutoPlayPositionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayStarted() {
        // Stops the player before the activity is reached through owner, which is how this
        // callback finds the screen to reset.
        AutoPlayMediaPlayer.getInstance().stop();
        owner.activity.autoPlayButton.setText("自动\n朗读");
        owner.activity.autoPlayButton.setBackgroundResource(R.drawable.foreread_listener);
        owner.activity.autoPlaying = !owner.activity.autoPlaying;
        owner.activity.viewPager.setSwipeLocked(owner.activity.autoPlaying);
    }
}
