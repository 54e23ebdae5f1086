package pen;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import backend.BackendServer;

import com.zaldevo.imooc.connect.util.DDBOperateType;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the reading pen (hardware) at the far end of the Bluetooth RFCOMM link, for
 * Robolectric. It sits behind ShadowBluetoothSocket's streams, answers the app's discovery with
 * itself, and speaks the app's protocol: Java-serialised Strings holding JSON {"type":code,"data":..}
 * (codes of DDBOperateType). It keeps its own state: Wi-Fi networks and the joined one, books
 * with their download state, voice, space, device info, firmware update. Every connection the app
 * opens gets streams of its own (ShadowPenDevice hands them to the pen installed last).
 */
public class Pen {
	public static final String NAME = "Mpen-C38A";
	public static final String ADDRESS = "00:22:F4:21:C3:8A";
	static final float ALL_SPACE = 16f; // G
	static final int BOOK_SIZE = 512 << 20; // bytes
	/** how long discovery takes on the main looper's clock */
	static final long DISCOVERY_MILLIS = 1000;
	/** the pen installed last, which answers the app's connections */
	static volatile Pen installed;

	public final BluetoothDevice device;
	final Context context;
	public String penId = "C38A0001";
	public String version = "1.0.0";
	/** firmware the pen can update to, null when up to date */
	public String newVersion = "1.1.0";
	public String level = "80";
	public String voice = "xiaoyan";
	/** switched on and in range: visible to discovery, answers messages */
	public volatile boolean visible = true;
	/** Wi-Fi networks in range: name -> password */
	public final Map<String, String> networks = new LinkedHashMap<>();
	public volatile String connectedWifi = "";
	/** books on the pen by id: id, name, photo, progress, status ("0" done, "1" downloading, "2" paused, "3" waiting), downloadSize, totalSize (bytes), finish */
	public final Map<String, JSONObject> books = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>());
	/** the user the app last sent with DEVICE_INFO: token, loginId, ucenterKey */
	public JSONObject user = new JSONObject();
	/** every message the app sent, in order */
	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());

	/** what the pen sends on the connected link */
	private volatile LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
	private volatile ShadowBluetoothSocket socket;
	private volatile Thread writer;
	private volatile boolean reading;
	private boolean discovering;

	/** Puts the pen in range of the app: it answers discovery and waits on the socket the app will connect. */
	public static Pen install(Context context) throws Exception {
		return new Pen(context);
	}

	Pen(final Context context) throws Exception {
		this.context = context;
		networks.put("home", "12345678");
		networks.put("office", "abcdefgh");
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
		shadowOf(device).setName(NAME);
		installed = this;
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				// a request while discovery is under way joins it
				if (!discovering) {
					discovering = true;
					new Handler(Looper.getMainLooper()).postDelayed(() -> discovered(context), DISCOVERY_MILLIS);
				}
			}
		}, new IntentFilter("ACTION_START_DISCOVERY"));
	}

	private void discovered(Context context) {
		discovering = false;
		if (!visible) {
			return;
		}
		context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
	}

	/** Sends a message the pen starts itself (e.g. DDB_OPERATE_DOWNLOAD_UPDATE). data: JSONObject, JSONArray or null. */
	public void push(DDBOperateType type, Object data) {
		try {
			JSONObject json = new JSONObject().put("type", type.getCode());
			if (data != null) {
				json.put("data", data);
			}
			outbox.add(json.toString());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The pen touches a page of a book. */
	public void touch(String bookCode) throws Exception {
		push(DDBOperateType.DDB_SH_BOOK_CODE, new JSONObject().put("code", bookCode));
	}

	/** Downloads go on by percent: the downloading book advances; when done the next waiting one starts. */
	public void advanceDownloads(int percent) throws Exception {
		JSONObject book = find("1");
		if (book == null) {
			return;
		}
		int progress = Math.min(100, book.getInt("progress") + percent);
		book.put("progress", progress).put("downloadSize", (int) ((long) BOOK_SIZE * progress / 100));
		if (progress == 100) {
			book.put("status", "0").put("finish", "1");
		}
		pushUpdate(book);
		JSONObject next = progress == 100 ? find("3") : null;
		if (next != null) {
			setStatus(next, "1");
		}
	}

	/** Switches the pen off: the link ends. */
	public void powerOff() throws Exception {
		visible = false;
		writer.interrupt();
		socket.getInputStreamFeeder().close();
	}

	/** Switches the pen on again: it answers discovery and the next connection. */
	public void powerOn() throws Exception {
		visible = true;
	}

	/** Answers a connection the app opens, on the far end of its socket's own streams. */
	void link(BluetoothSocket appSocket) {
		ShadowBluetoothSocket next = (ShadowBluetoothSocket) Shadow.extract(appSocket);
		LinkedBlockingQueue<String> queue = new LinkedBlockingQueue<>();
		Thread nextWriter = new Thread(() -> write(next, queue), "pen-writer");
		Thread reader = new Thread(() -> read(next, queue, nextWriter), "pen-reader");
		nextWriter.setDaemon(true);
		reader.setDaemon(true);
		nextWriter.start();
		reader.start();
	}

	/** Runs the main looper until the app and the pen have had nothing to exchange for a while (200 ms and more, as a busy machine delays the app's threads). */
	public void settle() throws InterruptedException {
		int quiet = 0;
		for (int i = 0; i < 300 && quiet < 20; i++) {
			boolean busy = reading || discovering || !outbox.isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(discovering ? 100 : 0));
			quiet = busy ? 0 : quiet + 1;
			Thread.sleep(10);
		}
	}

	private void write(ShadowBluetoothSocket link, LinkedBlockingQueue<String> queue) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(link.getInputStreamFeeder());
			out.flush();
			while (true) {
				out.writeObject(queue.take());
				out.flush();
			}
		} catch (Exception e) {
			// link closed
		}
	}

	private void read(ShadowBluetoothSocket link, LinkedBlockingQueue<String> queue, Thread linkWriter) {
		try {
			ObjectInputStream in = new ObjectInputStream(link.getOutputStreamSink());
			// the app has connected and opened its streams: this is the pen's link now
			socket = link;
			writer = linkWriter;
			outbox = queue;
			while (true) {
				String message = (String) in.readObject();
				reading = true;
				received.add(message);
				try {
					if (visible) {
						answer(new JSONObject(message));
					}
				} catch (Exception e) {
					// a message the pen cannot read gets no answer
				}
				reading = false;
			}
		} catch (Exception e) {
			reading = false;
		}
	}

	void answer(JSONObject message) throws Exception {
		JSONObject data = message.optJSONObject("data");
		DDBOperateType type = DDBOperateType.getEnumByCode(message.optInt("type"));
		switch (type) {
		case DDB_OPERATE_DEVICE_INFO:
			user = data;
			push(type, new JSONObject().put("allSpace", space(0)).put("surplusSpace", space(used()))
					.put("level", level).put("version", version).put("penId", penId)
					.put("macAddress", ADDRESS).put("wifiName", connectedWifi));
			break;
		case DDB_OPERATE_WIFI_SET:
			String name = data.optString("name");
			if (networks.containsKey(name) && networks.get(name).equals(data.optString("password"))) {
				connectedWifi = name;
				JSONObject waiting = find("3");
				if (waiting != null && find("1") == null) {
					setStatus(waiting, "1");
				}
			}
			// no answer: the app asks for the list itself
			break;
		case DDB_OPERATE_WIFI_LIST:
		case DDB_OPERATE_REFRESH_WIFI:
			JSONArray wifis = new JSONArray();
			int strength = -20; // dBm
			for (String ssid : networks.keySet()) {
				wifis.put(new JSONObject().put("name", ssid).put("type", "3").put("level", String.valueOf(strength -= 20))
						.put("connected", ssid.equals(connectedWifi) ? "1" : "0"));
			}
			push(DDBOperateType.DDB_OPERATE_WIFI_LIST, wifis);
			break;
		case DDB_OPERATE_DOWNLOAD_LIST:
			push(type, new JSONArray(new ArrayList<>(books.values())));
			break;
		case DDB_OPERATE_DOWNLOAD_ADD:
			String id = data.optString("id");
			JSONObject known = seedBook(id);
			if (known != null && !books.containsKey(id)) {
				JSONObject book = new JSONObject().put("id", id).put("name", known.getString("name"))
						.put("photo", BackendServer.shared().url() + known.getString("photo"))
						.put("progress", 0).put("downloadSize", 0).put("totalSize", BOOK_SIZE).put("finish", "0");
				books.put(id, book);
				setStatus(book, !"".equals(connectedWifi) && find("1") == null ? "1" : "3");
			}
			break;
		case DDB_OPERATE_DOWNLOAD_DELETE:
			String ids = data.optString("ids");
			if ("all".equals(ids)) {
				books.clear();
			} else {
				for (String one : ids.split(",")) {
					books.remove(one);
				}
			}
			push(DDBOperateType.DDB_OPERATE_DOWNLOAD_UPDATE, new JSONObject().put("surplusSpace", space(used())));
			break;
		case DDB_OPERATE_PAUSE_BOOK:
		case DDB_OPERATE_DOWNLOADING_BOOK:
			JSONObject book = books.get(data.optString("id"));
			if (book != null && !"0".equals(book.optString("status"))) {
				boolean pause = type == DDBOperateType.DDB_OPERATE_PAUSE_BOOK;
				JSONObject current = find("1");
				if (!pause && current != null && current != book) {
					// one download at a time
					current.put("status", "3");
				}
				setStatus(book, pause ? "2" : "1");
			}
			break;
		case DDB_UPDATE_VOICE_TYPE:
			voice = data.optString("voice", voice);
			break;
		case DDB_RETURN_PEN_UPDATE_STATE:
			push(type, new JSONObject().put("static", newVersion != null && !"".equals(connectedWifi) ? "have_update_version" : "no_update_version"));
			break;
		case DDB_RETURN_PEN_DOWN_APP_PROGRESS:
			if (newVersion != null && !"".equals(connectedWifi)) {
				for (int progress = 0; progress <= 100; progress += 25) {
					push(type, new JSONObject().put("progress", String.valueOf(progress)).put("static", "downloading"));
				}
				version = newVersion;
				newVersion = null;
			}
			push(DDBOperateType.DDB_RETURN_PEN_DOWN_FINISH, new JSONObject().put("version", version));
			break;
		default:
			break;
		}
	}

	private void setStatus(JSONObject book, String status) throws Exception {
		book.put("status", status);
		pushUpdate(book);
	}

	private void pushUpdate(JSONObject book) throws Exception {
		push(DDBOperateType.DDB_OPERATE_DOWNLOAD_UPDATE, new JSONObject(book.toString()).put("surplusSpace", space(used())));
	}

	private JSONObject find(String status) {
		synchronized (books) {
			for (JSONObject book : books.values()) {
				if (status.equals(book.optString("status"))) {
					return book;
				}
			}
		}
		return null;
	}

	/** The backend's book with this id, which the pen downloads; null when it has none. */
	private static JSONObject seedBook(String id) throws Exception {
		JSONArray all = BackendServer.shared().seed.getJSONArray("books");
		for (int i = 0; i < all.length(); i++) {
			if (id.equals(all.getJSONObject(i).optString("id"))) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** Space used in G. */
	private float used() {
		long used = 0;
		synchronized (books) {
			for (JSONObject book : books.values()) {
				used += book.optLong("downloadSize");
			}
		}
		return used / (float) (1 << 30);
	}

	private static String space(float used) {
		return String.format(java.util.Locale.US, "%.1fG", ALL_SPACE - used);
	}
}
