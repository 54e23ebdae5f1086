package com.zaldevo.bluetoothUtil;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

public class BluetoothServerService extends Service {

	private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	
	private BroadcastReceiver commandReceiver = new ServiceCommandReceiver(this);
	
	BluetoothServerConnThread serverThread;
	
	static BluetoothCommunicationThread commThread;

	Handler handler = new ServiceHandler(this);

	public void startServer() {
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction("ACTION_STARRT_SERVER");
		localIntentFilter.addAction("ACTION_STOP_SERVICE");
		localIntentFilter.addAction("ACTION_DATA_TO_SERVICE");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(commandReceiver, localIntentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(commandReceiver, localIntentFilter);
		}

		if (!bluetoothAdapter.isEnabled()) {
			// 确保蓝牙打开
			bluetoothAdapter.enable();
		}

		// 打开服务
		serverThread = new BluetoothServerConnThread(handler);
		serverThread.start();
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		startServer();
	}

	@Override
	public void onDestroy() {
		if (commThread != null) {
			commThread.running = false;
		}
		if (serverThread != null) {
			serverThread.cancel();
		}
		unregisterReceiver(commandReceiver);
		super.onDestroy();
	}
}
