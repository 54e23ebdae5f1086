/*
 * Bound service that keeps a static socket and a static instance and reports pen connection
 * status. PenMessageHandler calls notifyStatus, which shows the status text as a toast unless the
 * type is 7777, records the address, and passes the address and type to the listener if one is
 * set. onDestroy closes the shared socket and clears the static instance.
 */
package com.jalnorio.readpen.service;

import android.app.Service;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.jalnorio.readpen.listener.ResultListener;
import com.zaldevo.uikit.toast.ToastUtil;

import java.io.IOException;

public class PenBluetoothService extends Service {

	/**
	 * Static, so one socket is shared across the process; closeSocket nulls it only after a
	 * successful close.
	 */
	public static BluetoothSocket socket;
	private boolean keepAlive = true;
	public static PenBluetoothService instance;
	String penAddress = "";
	private Handler handler = new PenMessageHandler(this);
	ResultListener listener;

	final void reset() {
	}

	final void notifyStatus(String statusInfo, String address, int type) {

		if (type != 7777) {
			ToastUtil.showToast(this, statusInfo);
		}

		this.penAddress = address;
		if (listener != null) {
			this.listener.onProgress(penAddress, type);
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return new PenBinder(this);
	}

	@Override
	public void onCreate() {
		instance = this;
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 销毁蓝牙服务
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		closeSocket();
		if (instance != null) {
			instance.stopSelf();
			instance = null;
		}
	}

	private void closeSocket() {
		if (socket != null) {
			keepAlive = false;
			try {
				socket.close();
				socket = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
