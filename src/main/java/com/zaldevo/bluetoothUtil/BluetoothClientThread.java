/*
 * Connects to a chosen remote device over RFCOMM on a background thread and reports the result to
 * the handler. On success it sends message 2 carrying the connected socket. On failure it sends
 * message 3 with no payload.
 */
package com.zaldevo.bluetoothUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.zaldevo.base.log.LogUtil;
import com.zaldevo.imooc.logic.util.CloseUtil;

public class BluetoothClientThread extends Thread {

	private BluetoothSocket socket;

	private Handler handler;

	private BluetoothDevice device;

	public BluetoothClientThread(Handler handler, BluetoothDevice device) {
		this.handler = handler;
		this.device = device;
	}

	@Override
	public void run() {
		//取消扫描
		BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
		try {
			//创建连接
			this.socket = this.device.createRfcommSocketToServiceRecord(BluetoothHelper.SERVICE_UUID);
			//连接
			this.socket.connect();
		} catch (Exception e) {
			//关闭socket
			CloseUtil.closeQuietly(this.socket);
			LogUtil.error("test", "BluetoothClientConnThread 连接失败");
			//发送 连线错误消息
			this.handler.obtainMessage(3).sendToTarget();
			return;
		}
		//连接成功
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.obj = socket;
		msg.sendToTarget();
	}
}
