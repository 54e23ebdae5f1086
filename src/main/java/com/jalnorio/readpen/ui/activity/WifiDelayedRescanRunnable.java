/*
 * Waits ten seconds, then asks the pen for its Wi-Fi list; the sleep blocks the running thread, so
 * this belongs off the UI thread.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.SystemClock;

import com.jalnorio.readpen.device.PenOperations;

class WifiDelayedRescanRunnable implements Runnable {
	final DDBWifiManagerActivity activity;

	WifiDelayedRescanRunnable(
			DDBWifiManagerActivity paramDDBWifiManagerActivity) {
		super();
		this.activity = paramDDBWifiManagerActivity;
	}

	public void run() {
		SystemClock.sleep(10000L);
		PenOperations.listWifi();
	}
}
