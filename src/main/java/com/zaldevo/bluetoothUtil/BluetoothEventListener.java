package com.zaldevo.bluetoothUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 蓝牙事件的回调，BluetoothMsgReceiver 把收到的广播分发到这里；子类只覆盖需要的方法。
 */
public abstract class BluetoothEventListener {

	public void onDeviceNotFound() {
	}

	public void onDevicesFound(List devices) {
	}

	public void onBatteryChanged(String level) {
	}

	public void onConnected() {
	}

	public void onDisconnected() {
	}

	public void onCameraKeyDown() {
	}

	public void onCameraKeyUp() {
	}

	public void onBootCompleted() {
	}

	public void onShutdown() {
	}

	/**
	 * 收到笔发来的数据
	 * 
	 * @param type 消息类型 (DDBOperateType 的 code)
	 * @param json 整条消息
	 * @param models "data" 解析出的模型
	 */
	public void onDataReceived(int type, JSONObject json, List models) {
	}
}
