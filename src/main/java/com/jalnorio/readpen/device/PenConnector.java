/*
 * Starts pen discovery or connects a chosen Bluetooth device by sending app-wide broadcasts,
 * leaving the actual Bluetooth work to whatever receiver listens for these action strings.
 */
package com.jalnorio.readpen.device;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.jalnorio.readpen.index.DDBApplication;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.uikit.toast.ToastUtil;

public class PenConnector {

	public static void startDiscovery() {
		Intent broadIntent = new Intent("ACTION_START_DISCOVERY");
		DDBApplication.getInstance().sendBroadcast(broadIntent);
	}

	public static void connectDevice(BluetoothDevice mDevice) {
		Intent intent = new Intent("ACTION_SELECTED_DEVICE");
		// The receiver must read the device back under the same "DEVICE" key.
		intent.putExtra("DEVICE", mDevice);
		DDBApplication.getInstance().sendBroadcast(intent);
		// A null device fails here, after the broadcast has already gone out.
		LogUtil.error("test", "BluetoothUtil 去连接: " + mDevice.getName()
				+ " address " + mDevice.getAddress());

		ToastUtil.showDebugToast("去连接: " + mDevice.getName());
	}

	/** Looks for the pen; DDBCommunicateService connects it once discovery finds it. */
	public static void connect() {
		startDiscovery();
	}

	/**
	 * This does not reuse the last device; it only restarts discovery, just like connect().
	 */
	public static void reconnect() {
		startDiscovery();
	}

	public static void connect(BluetoothDevice device) {
		connectDevice(device);
	}

}
