/*
 * Turns app and system broadcasts into callbacks on a BluetoothEventListener: device found or not
 * found, connected, disconnected, data received, battery level, camera key, boot and shutdown.
 * onReceive stores the context and intent in fields, then dispatchAction reads the action and
 * routes it. Every handler reads those same fields, so they only work after onReceive has run.
 * Received JSON is mapped to model objects, using the class for its type or the default class,
 * before it reaches the listener.
 */
package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.base.model.DataModel;
import com.zaldevo.uikit.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BluetoothMsgReceiver extends BroadcastReceiver {

	private BluetoothEventListener listener;

	private Context context;

	private Intent intent;

	private List devices;

	/**
	 * Maps the message "type" number to the DataModel class used to build models. A type with no
	 * entry falls back to defaultModelClass.
	 */
	private Map<Integer, Class> modelClassMap = new HashMap();

	private String action;

	private Class defaultModelClass;
	
	private int messageType;
	
	public void setListener(BluetoothEventListener listener) {
		this.listener = listener;
	}
	
	public void handleConnectError(BluetoothEventListener listener) {
		setListener(listener);
		notifyDisconnected();
	}
	
	public void restartService() {
		// 重新启动服务
		Intent serverIntent = new Intent(context,BluetoothServerService.class);
		context.startService(serverIntent);
		LogUtil.error("重启", "==========");
	}
	
	public void handleDataToGame(BluetoothEventListener listener) {
		setListener(listener);
		receiveData();
	}
	
	public void handleConnectSuccess(BluetoothEventListener listener) {
		setListener(listener);
		notifyConnected();
	}
	public void notifyDeviceNotFound() {
		if (this.listener != null) {
			this.listener.onDeviceNotFound();
		}
	}
	
	/**
	 * The three if chains are independent, but every action string matches at most one branch, so
	 * one broadcast triggers one handler.
	 */
	public void dispatchAction() {
		action = intent.getAction();

		if ("ACTION_NOT_FOUND_DEVICE".equals(action)) {
			notifyDeviceNotFound();
		} else if ("ACTION_FOUND_DEVICE".equals(action)) {
			onDeviceFound();
		}

		if ("ACTION_DATA_TO_GAME".equals(action)) {
			handleDataToGame(listener);
		} else if ("ACTION_CONNECT_SUCCESS".equals(action)) {
			handleConnectSuccess(listener);
		}

		if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
			reportBatteryLevel(intent);
		} else if ("ACTION_CONNECT_ERROR".equals(action)) {
			//连接出错 重启服务
			restartService();
			//连接出错
			handleConnectError(listener);
		} else if ("android.intent.action.CAMERA_KEYDOWN".equals(action)) {
			if (this.listener != null) {
				this.listener.onCameraKeyDown();
			}
		} else if ("android.intent.action.CAMERA_KEYUP".equals(action)) {
			if (this.listener != null) {
				this.listener.onCameraKeyUp();
			}
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			if (this.listener != null) {
				this.listener.onBootCompleted();
			}
		} else if (Intent.ACTION_SHUTDOWN.equals(action)) {
			if (this.listener != null) {
				this.listener.onShutdown();
			}
		}
	}

	public void onDeviceFound() {
		BluetoothDevice device = (BluetoothDevice) intent.getExtras().get(
				"DEVICE");
		Boolean deviceExisted = true;

		for (BluetoothDevice existedDevice : (List<BluetoothDevice>) devices) {
			if (!existedDevice.getAddress().equals(device.getAddress())) {
				deviceExisted = false;
				break;
			}
		}
		if (deviceExisted && (this.listener != null)) {
			devices.add(device);
			this.listener.onDevicesFound(devices);
		}

	}

	

	public void reportBatteryLevel(Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		// The level is 0 when the extra is absent. A level of 57 is passed on as "57%".
		if (this.listener != null)
			this.listener.onBatteryChanged(String.format("%d%%", level));
	}

	public void notifyConnected() {
		LogUtil.error("test ", "BluetoothMsgReceiver 连接成功");
		Toast.makeText(context, "连接成功", Toast.LENGTH_LONG).show();
		if (this.listener != null) {
			this.listener.onConnected();
		}
	}

	public void notifyDisconnected() {
		LogUtil.error("test ", "BluetoothMsgReceiver 断开连接了");
		if (this.listener != null) {
			this.listener.onDisconnected();
		}
	}
	/**
	 * 根据消息类型解析并分发接收到的数据
	 */
	public void receiveData() {
		String str = "";
		try {
			//接收的json 字符串
			str = this.intent.getExtras().getSerializable("DATA").toString();
			LogUtil.error("str==  ", "BluetoothMsgReceiver " + str);
			ToastUtil.showDebugToast("接收的数据" + str);
			JSONObject json = new JSONObject(str);
			//消息的类型
			messageType = json.optInt("type");
			if (this.listener != null) {
				Class dataClass = modelClassMap.get(messageType);
				if(null == dataClass){
					dataClass = defaultModelClass;
				}
				listener.onDataReceived(messageType,json,parseModels(str, dataClass));
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtil.showDebugToast("接收数据不是JSON 格式" + str);
		}
	}

	public void setDefaultModelClass(Class defaultModelClass) {
		this.defaultModelClass = defaultModelClass;
	}

	public void setModelClassMap(Map<Integer, Class> modelClassMap) {
		this.modelClassMap = modelClassMap;
	}
	
	public List parseModels(String data, Class modelClass) {
		String jsonData = null;
		List models = new ArrayList();
		// A null class or empty text yields an empty list. receiveData still calls the listener
		// with that empty list.
		if ((modelClass == null) || TextUtils.isEmpty(data)) {
			return models;
		}

		try {
			JSONObject json = new JSONObject(data);
			if ((json != null) && json.has("data")) {
				// The data member is taken as text and parsed as a JSON array below.
				jsonData = json.getString("data");
			}

			if (modelClass != null) {
				DataModel dataModel = (DataModel) modelClass.newInstance();
				if ((jsonData != null) && (jsonData.length() > 0)
						&& (!jsonData.isEmpty())) {
					JSONArray array = new JSONArray(jsonData);
					// Each array element becomes a model through modelWithData, and elements for
					// which it returns null are skipped. For example, data [a,b,c] with b rejected
					// gives two models.
					for (int i = 0; i < array.length(); i++) {
						Object modelRecord = dataModel
								.modelWithData(array.get(i));
						if (modelRecord != null) {
							models.add(modelRecord);
						}
					}
				}
			}
		} catch (Exception e) {
			// If parsing fails, for example when data holds an object rather than an array,
			// modelWithData is called once to build a single model. It receives the data member's
			// text, or the whole message when that text is empty.
			try {
				if (!TextUtils.isEmpty(jsonData)) {
					data = jsonData;
				}
				if (modelClass != null) {
					DataModel dataModel = (DataModel) modelClass.newInstance();
					Object modelRecord = dataModel.modelWithData(data);
					if (modelRecord != null) {
						models.add(modelRecord);
					}
				}
			} catch (Exception tempE) {
				tempE.printStackTrace();
			}
		}

		return models;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
		// The context and intent are kept in fields because dispatchAction and the handlers it
		// calls read them instead of taking parameters. The device list is recreated empty for
		// every broadcast.
		devices = new ArrayList();

		dispatchAction();
	}
	
}
