/*
 * Single-method callback; it carries no details about which hotspot or page started playback.
 */
package com.jalnorio.readpen.ui.fragment;

/**
 * Told when a hotspot tap starts playback on a page.
 */
public interface AutoPlayCallback {
	void onPlayStarted();
}
