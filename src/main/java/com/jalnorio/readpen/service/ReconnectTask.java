/*
 * Restarts BluetoothClientService, waits three seconds on the calling thread, then asks
 * PenConnector to reconnect; DeviceMessageCallback runs it on a new thread after a disconnect.
 */
package com.jalnorio.readpen.service;

import android.content.Intent;
import android.os.SystemClock;

import com.jalnorio.readpen.device.PenConnector;
import com.jalnorio.readpen.index.DDBApplication;
import com.zaldevo.bluetoothUtil.BluetoothClientService;

class ReconnectTask implements Runnable {
    final DeviceMessageCallback callback;

    ReconnectTask(DeviceMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Intent service = new Intent(DDBApplication.getContext(), BluetoothClientService.class);
        DDBApplication.getContext().startService(service);
        // Blocks the current thread for 3000 ms, so this must not run on the main thread.
        SystemClock.sleep(3000L);
        PenConnector.reconnect();
    }
}
