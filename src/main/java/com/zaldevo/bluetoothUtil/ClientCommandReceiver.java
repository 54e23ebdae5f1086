package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zaldevo.base.log.LogUtil;

class ClientCommandReceiver extends BroadcastReceiver {

	final BluetoothClientService clientService;

	ClientCommandReceiver(BluetoothClientService service) {
		this.clientService = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("ACTION_START_DISCOVERY".equals(action)) {
			clientService.startDiscovery();
		} else if ("ACTION_SELECTED_DEVICE".equals(action)) {
			//连接选中的设备
			BluetoothDevice device = (BluetoothDevice) intent.getExtras().get("DEVICE");
			new BluetoothClientThread(clientService.handler, device).start();
		} else if ("ACTION_DATA_TO_SERVICE".equals(action)) {
			if (clientService.commThread != null) {
				clientService.commThread.sendObject(intent.getSerializableExtra("DATA"));
			}
		} else if ("ACTION_STOP_SERVICE".equals(action)) {
			clientService.stopCommunication();
			LogUtil.error("蓝牙客户端服务的关闭", "关闭");
			clientService.stopSelf();
		}
	}
}
