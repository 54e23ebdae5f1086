/*
 * Holds the service UUID, which the client and server threads share and which must match for them
 * to connect, and turns the adapter off.
 */
package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothAdapter;

import java.util.UUID;

public class BluetoothHelper {

	// 获取手机蓝牙的实例
	private static BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

	// 蓝牙服务的 UUID
	public static final UUID SERVICE_UUID = UUID.fromString("0f3561b9-bda5-4672-84ff-ab1f98e349b6");
	
	// 关闭蓝牙
	public static void disableAdapter() {
		adapter.disable();
	}

}
