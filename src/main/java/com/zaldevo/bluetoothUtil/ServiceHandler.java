package com.zaldevo.bluetoothUtil;

import android.app.Service;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.Serializable;

/**
 * 蓝牙服务的消息处理：2 连接成功 (obj 为 socket)，3 连接错误，4 收到数据 (obj 为数据)。
 */
class ServiceHandler extends Handler {

	final Service service;

	ServiceHandler(Service service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			//开启通讯线程
			BluetoothCommunicationThread commThread = new BluetoothCommunicationThread(this, (BluetoothSocket) msg.obj);
			commThread.start();
			if (service instanceof BluetoothClientService) {
				((BluetoothClientService) service).commThread = commThread;
			} else {
				BluetoothServerService.commThread = commThread;
			}
			service.sendBroadcast(new Intent("ACTION_CONNECT_SUCCESS"));
			break;
		case 3:
			service.sendBroadcast(new Intent("ACTION_CONNECT_ERROR"));
			break;
		case 4:
			//把数据交给界面
			Intent dataIntent = new Intent("ACTION_DATA_TO_GAME");
			dataIntent.putExtra("DATA", (Serializable) msg.obj);
			service.sendBroadcast(dataIntent);
			break;
		default:
			break;
		}
	}
}
