/*
 * Drives the communication service under Robolectric. Each start command asks for device
 * discovery. A pen message sent to the game side is relayed as exactly one Wi-Fi list broadcast. A
 * found Bluetooth device is selected only when its address matches the mac address saved in
 * preferences. The receive helper sends a broadcast and drains the main looper, so the service's
 * receivers have run before the next assertion counts broadcasts.
 */
package com.jalnorio.readpen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.jalnorio.readpen.ServerTestBase;
import com.jalnorio.usercenter.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class DDBCommunicateServiceTest extends ServerTestBase {

    private static void receive(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Broadcast delivery is queued on the main looper. Without this idle the receivers would
        // not have run yet and the counts below would come out too low.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void penMessagesAreRelayedOnceAndTheSavedPenIsSelected() {
        ServiceController<DDBCommunicateService> service = Robolectric.buildService(DDBCommunicateService.class).create();
        // Two start commands, with start ids 1 and 2, give two discovery requests, so every
        // onStartCommand sends one, not only the first.
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        assertEquals(2, broadcasts("ACTION_START_DISCOVERY").size());

        // The payload has type 2 and a data array holding one network. Exactly one relay broadcast
        // follows, and its wifiInfo extra keeps the network name.
        receive(new Intent("ACTION_DATA_TO_GAME").putExtra("DATA", "{\"type\":2,\"data\":[{\"name\":\"home\",\"connected\":\"1\"}]}"));
        assertEquals(1, broadcasts("com.jalnorio.get_wifi_list_action").size());
        assertTrue(broadcasts("com.jalnorio.get_wifi_list_action").get(0).getStringExtra("wifiInfo").contains("home"));

        // The saved address ends in 8A. The first device found ends in 8B and is passed over, so
        // no selection broadcast is sent until the matching device arrives.
        PreferenceUtils.putValue("macAddress", "00:22:F4:21:C3:8A");
        BluetoothDevice other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:22:F4:21:C3:8B");
        shadowOf(other).setName("Mpen-C38B");
        receive(new Intent("ACTION_FOUND_DEVICE").putExtra("DEVICE", other));
        assertEquals(0, broadcasts("ACTION_SELECTED_DEVICE").size());
        BluetoothDevice pen = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:22:F4:21:C3:8A");
        shadowOf(pen).setName("Mpen-C38A");
        receive(new Intent("ACTION_FOUND_DEVICE").putExtra("DEVICE", pen));
        assertEquals(pen, broadcasts("ACTION_SELECTED_DEVICE").get(0).getParcelableExtra("DEVICE"));

        // destroy takes the service through onDestroy at the end of the test.
        service.destroy();
    }
}
