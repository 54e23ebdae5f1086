package com.zaldevo.bluetoothUtil;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙客户端服务：搜索设备，连接选中的笔，收发数据。
 * 命令通过广播 ACTION_START_DISCOVERY、ACTION_SELECTED_DEVICE (DEVICE)、ACTION_DATA_TO_SERVICE (DATA)、ACTION_STOP_SERVICE 传入。
 */
public class BluetoothClientService extends Service {

	private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

	// 搜索到的设备
	List<BluetoothDevice> foundDevices = new ArrayList<BluetoothDevice>();

	BluetoothCommunicationThread commThread;

	Handler handler = new ServiceHandler(this);

	private BroadcastReceiver discoveryReceiver = new DeviceDiscoveryReceiver(this);

	private BroadcastReceiver commandReceiver = new ClientCommandReceiver(this);

	public void startDiscovery() {
		foundDevices.clear();
		if (!bluetoothAdapter.isEnabled()) {
			// 确保蓝牙打开
			bluetoothAdapter.enable();
		}
		bluetoothAdapter.startDiscovery();
	}

	void stopCommunication() {
		if (commThread != null) {
			commThread.running = false;
			commThread.interrupt();
			commThread = null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter discoveryFilter = new IntentFilter();
		discoveryFilter.addAction(BluetoothDevice.ACTION_FOUND);
		discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
		discoveryFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		registerReceiver(discoveryReceiver, discoveryFilter);

		IntentFilter commandFilter = new IntentFilter();
		commandFilter.addAction("ACTION_START_DISCOVERY");
		commandFilter.addAction("ACTION_SELECTED_DEVICE");
		commandFilter.addAction("ACTION_DATA_TO_SERVICE");
		commandFilter.addAction("ACTION_STOP_SERVICE");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(commandReceiver, commandFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(commandReceiver, commandFilter);
		}
	}

	@Override
	public void onDestroy() {
		stopCommunication();
		unregisterReceiver(discoveryReceiver);
		unregisterReceiver(commandReceiver);
		super.onDestroy();
	}
}
