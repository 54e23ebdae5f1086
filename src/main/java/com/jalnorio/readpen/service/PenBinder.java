/*
 * Binder returned by PenBluetoothService.onBind, holding that service for callers.
 */
package com.jalnorio.readpen.service;

import android.os.Binder;

public class PenBinder extends Binder {
    final PenBluetoothService service;

    public PenBinder(PenBluetoothService service) {
        this.service = service;
    }
}
