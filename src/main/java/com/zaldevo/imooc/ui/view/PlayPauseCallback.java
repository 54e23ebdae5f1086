/*
 * Listener pair notified when playback pauses or starts.
 */
package com.zaldevo.imooc.ui.view;

/**
 * Two callbacks, one for pausing and one for starting a video.
 */
public interface PlayPauseCallback {
    public void onPaused();

    public void onStarted();
}
