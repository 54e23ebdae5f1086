/*
 * Callback told the index of each track as it is started.
 */
package com.jalnorio.readpen.playback;

public interface AutoPlayListener {
    void onTrackChanged(int currentIndex);
}
