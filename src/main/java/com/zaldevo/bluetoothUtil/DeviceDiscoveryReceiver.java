/*
 * Follows discovery results for BluetoothClientService. Each found device is added to the
 * service's foundDevices and rebroadcast as ACTION_FOUND_DEVICE with a DEVICE extra, which
 * BluetoothMsgReceiver reads. When discovery finishes with no devices, ACTION_NOT_FOUND_DEVICE is
 * sent instead.
 */
package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DeviceDiscoveryReceiver extends BroadcastReceiver {
	
	final BluetoothClientService clientService;
	
	DeviceDiscoveryReceiver(BluetoothClientService service) {
		this.clientService = service;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
			return;
		}
		//发现新设备
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

			this.clientService.foundDevices.add(device);

			Intent deviceIntent = new Intent("ACTION_FOUND_DEVICE");
			deviceIntent.putExtra("DEVICE", device);
			this.clientService.sendBroadcast(deviceIntent);
		//完成设备的扫描
		} else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action) && this.clientService.foundDevices.isEmpty()) {
			this.clientService.sendBroadcast(new Intent("ACTION_NOT_FOUND_DEVICE"));
		}
	}
}
