package pen;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Stand-in for the reading pen's end of the Bluetooth link: Robolectric's BluetoothDevice, except
 * that every RFCOMM socket the app creates is a new one, as a real pen gives every connection its
 * own streams, however close together; the pen installed in this app answers on its far end.
 * Registered in robolectric.properties.
 */
@Implements(BluetoothDevice.class)
public class ShadowPenDevice extends ShadowBluetoothDevice {
	@RealObject
	BluetoothDevice realDevice;

	@Implementation
	@Override
	protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) {
		BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
		Pen pen = Pen.installed;
		if (pen != null && pen.device.equals(realDevice) && pen.context == RuntimeEnvironment.getApplication()) {
			pen.link(socket);
		}
		return socket;
	}
}
