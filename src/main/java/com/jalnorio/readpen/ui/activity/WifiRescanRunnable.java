/*
 * Waits five seconds, then asks the pen for its Wi-Fi list; the sleep blocks its thread, so this
 * must run off the UI thread.
 */
package com.jalnorio.readpen.ui.activity;

import android.os.SystemClock;

import com.jalnorio.readpen.device.PenOperations;

class WifiRescanRunnable implements Runnable {
	final DDBWifiManagerActivity activity;

	WifiRescanRunnable(DDBWifiManagerActivity paramDDBWifiManagerActivity) {
		super();
		this.activity = paramDDBWifiManagerActivity;
	}

	public void run() {
		SystemClock.sleep(5000L);
		PenOperations.listWifi();
	}
}
