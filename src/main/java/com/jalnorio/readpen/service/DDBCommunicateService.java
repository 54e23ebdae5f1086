/*
 * Runs as a started service that owns a broadcast receiver relaying pen Bluetooth actions to a
 * DeviceMessageCallback. onCreate builds the callback. Each onStartCommand asks PenConnector to
 * reconnect, replaces any earlier receiver with a new one wired to that callback, and registers
 * it. onDestroy unregisters the receiver when the static flag says one is registered. The callback
 * exists before onStartCommand because Android always calls onCreate before onStartCommand.
 */
package com.jalnorio.readpen.service;

import android.app.Service;
import android.content.Intent;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.jalnorio.readpen.device.PenConnector;
import com.zaldevo.base.log.LogUtil;
import com.zaldevo.bluetoothUtil.BluetoothEventListener;
import com.zaldevo.bluetoothUtil.BluetoothMsgReceiver;

import java.util.ArrayList;
import java.util.List;

public class DDBCommunicateService extends Service{
	public BluetoothEventListener bluetoothCallback;
	/**
	 * Raw list that DeviceMessageCallback appends every found device to; nothing shown here clears
	 * it, so entries from repeated scans accumulate.
	 */
	List deviceList = new ArrayList<>();
	/**
	 * Static, so the flag is shared by every instance of this service; it is set on each
	 * registration and cleared only in onDestroy.
	 */
	private static boolean receiverRegistered = false;
	public BluetoothMsgReceiver msgReceiver;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		LogUtil.log("DDBCommunicateService", " onCreate");
		super.onCreate();
		initCallback();
	}

 
	@Override
	public void onDestroy() {
		super.onDestroy();

		LogUtil.log("DDBCommunicateService", " onDestroy");
		if (receiverRegistered) {
			this.unregisterReceiver(this.msgReceiver);
			receiverRegistered = false;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		LogUtil.log("DDBCommunicateService", " onStartCommand");
		
        PenConnector.reconnect();
		// 再次启动时先注销上次注册的接收器，否则每条笔消息会转发两次
		if (msgReceiver != null) {
			this.unregisterReceiver(this.msgReceiver);
		}
        // A fresh receiver each time, carrying the listener that onCreate built.
        msgReceiver = new BluetoothMsgReceiver();
        msgReceiver.setListener(this.bluetoothCallback);
		registerMsgReceiver();
		return super.onStartCommand(intent, flags, startId);

	}

	public void initCallback() {
		this.bluetoothCallback = new DeviceMessageCallback(this);
	}

	protected void registerMsgReceiver() {
		receiverRegistered = true;
		LogUtil.log("DDBCommunicateService", " 注册和笔通信的蓝牙接收器");
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_NOT_FOUND_DEVICE");
		filter.addAction("ACTION_FOUND_DEVICE");
		filter.addAction("ACTION_DATA_TO_GAME");
		filter.addAction("ACTION_SELECTED_DEVICE");
		filter.addAction("ACTION_CONNECT_SUCCESS");
		filter.addAction("ACTION_CONNECT_ERROR");
		// On Android 13 and later the receiver is registered as not exported, so broadcasts from
		// other apps do not reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(msgReceiver, filter);
		}
	}

}
