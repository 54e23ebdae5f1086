/*
 * Base activity that routes Bluetooth broadcasts to a BluetoothMsgReceiver configured from fields
 * a subclass sets. onCreate creates the receiver, gives it the listener, default model class and
 * data map, then registers it for four action strings; onDestroy unregisters it.
 */
package com.zaldevo.imooc.ui.base;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import com.zaldevo.bluetoothUtil.BluetoothEventListener;
import com.zaldevo.bluetoothUtil.BluetoothMsgReceiver;

import java.util.Map;

/**
 * 点读笔以及其扩展应用的根节点。
 * 主要是整合了对蓝牙的监听
 * 
 */
public class DianDuBiAcitvity extends Activity {
	protected BluetoothEventListener listener;
	protected BluetoothMsgReceiver bluetoothReceiver;
	protected Class targetClass;
	protected IntentFilter intentFilter;
	protected Map dataMap;

	/**
	 * Needs bluetoothReceiver, so it works only from onCreate on; a null listener leaves the
	 * receiver's listener as it was.
	 */
	public void applyListener() {
		if (listener != null) {
			bluetoothReceiver.setListener(listener);
		}
	}

	public void applyDataMap() {
		if (dataMap != null) {
			bluetoothReceiver.setModelClassMap(dataMap);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bluetoothReceiver = new BluetoothMsgReceiver();
		applyListener();
		bluetoothReceiver.setDefaultModelClass(targetClass);

		applyDataMap();
		intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_NOT_FOUND_DEVICE");
		intentFilter.addAction("ACTION_FOUND_DEVICE");
		intentFilter.addAction("ACTION_DATA_TO_GAME");
		intentFilter.addAction("ACTION_CONNECT_SUCCESS");
		registerReceiver(bluetoothReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(bluetoothReceiver);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
