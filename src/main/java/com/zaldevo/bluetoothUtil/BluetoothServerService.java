/*
 * Registers for start, stop and outgoing-data commands, switches Bluetooth on if needed and
 * launches a thread that waits for a client connection. Both connection threads report to
 * ServiceHandler. The communication thread is kept in a static field so that
 * ServiceCommandReceiver can reach it. onDestroy stops both threads and unregisters the receiver
 * that startServer registered.
 */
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
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_STARRT_SERVER");
		filter.addAction("ACTION_STOP_SERVICE");
		filter.addAction("ACTION_DATA_TO_SERVICE");
		// From Android 13 the receiver is registered as not exported, so only this app's
		// broadcasts reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(commandReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(commandReceiver, filter);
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
	public IBinder onBind(Intent intent) {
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
