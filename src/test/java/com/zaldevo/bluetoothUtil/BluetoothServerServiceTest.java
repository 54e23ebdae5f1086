package com.zaldevo.bluetoothUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;

import com.jalnorio.readpen.ServerTestBase;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

/** The Bluetooth server link: a device connects to the listening service and both ends exchange messages. */
public class BluetoothServerServiceTest extends ServerTestBase {

    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300 && value.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", value.get() != null);
        return value.get();
    }

    @Test
    public void acceptedDeviceAndTheAppExchangeMessages() throws Exception {
        BluetoothServerService service = Robolectric.buildService(BluetoothServerService.class).create().get();
        BluetoothServerSocket server = waitFor(() -> ReflectionHelpers.getField(service.serverThread, "serverSocket"));
        // the device connects: accept() hands the service a connected socket, the device's end is its streams
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        socket.connect();
        ((BlockingQueue<BluetoothSocket>) ReflectionHelpers.getField(Shadow.extract(server), "sockets")).add(socket);
        ShadowBluetoothSocket device = shadowOf(socket);
        ObjectOutputStream toApp = new ObjectOutputStream(device.getInputStreamFeeder());
        toApp.flush();
        waitFor(() -> broadcasts("ACTION_CONNECT_SUCCESS").isEmpty() ? null : true);

        toApp.writeObject("{\"type\":15}");
        toApp.flush();
        assertEquals("{\"type\":15}", waitFor(() -> broadcasts("ACTION_DATA_TO_GAME").isEmpty() ? null
                : broadcasts("ACTION_DATA_TO_GAME").get(0).getStringExtra("DATA")));

        ObjectInputStream fromApp = new ObjectInputStream(device.getOutputStreamSink());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("ACTION_DATA_TO_SERVICE").putExtra("DATA", "{\"type\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(device.getOutputStreamSink().available() > 0);
        assertEquals("{\"type\":2}", fromApp.readObject());
        toApp.close();
    }

    @Test
    public void stoppedServiceClosesItsListeningSocketWithoutALinkError() throws Exception {
        ServiceController<BluetoothServerService> service = Robolectric.buildService(BluetoothServerService.class).create();
        BluetoothServerSocket server = waitFor(() -> ReflectionHelpers.getField(service.get().serverThread, "serverSocket"));
        service.destroy();
        assertTrue(ReflectionHelpers.getField(Shadow.extract(server), "closed"));
        service.get().serverThread.interrupt(); // the stand-in's accept, unlike a closed socket's, is not woken by close
        service.get().serverThread.join(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts("ACTION_CONNECT_ERROR").isEmpty());
    }
}
