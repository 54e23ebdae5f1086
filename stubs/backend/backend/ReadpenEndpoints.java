/*
 * Holds all its state in memory: it stores generated files at registration (a silent WAV for each
 * book that has pages, single-colour PNGs for covers and pages, 4096 zero bytes for the app
 * download), then answers from the seed data and the maps of this object. Every /mobile/u/ route
 * goes through user(), so it runs only after a login route has started a session. The activelogin
 * route signs in by username alone, with no password. An order stays type "2" until notify.json
 * names its tradeNo and turns it to "1"; from then on good() reports that goods as status 2 for
 * its account.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Endpoints of the backend stand-in for the read-pen backend (zaldevo ApiUrls: /center/..., /mobile/u/...).
 * State: the account fields of backend.users (bindDevice, macAddress, sex, grade, photo), per-account
 * delivery addresses and orders, and the seeded books, goods, grades and comments. Paths in the seed
 * ("/files/...") are served from this server; each book with pages has an audio file of its clips.
 */
class ReadpenEndpoints {

	final BackendServer backend;
	final JSONObject seed;
	/** loginId -> addresses ({id, name, phone, city, address, ...}). */
	final Map<String, List<JSONObject>> addresses = new ConcurrentHashMap<String, List<JSONObject>>();
	/** Orders of all accounts: {id, loginId, goodId, typeId, tradeNo, type "1" paid / "2" unpaid, ...}. */
	final List<JSONObject> orders = new CopyOnWriteArrayList<JSONObject>();
	final AtomicInteger nextId = new AtomicInteger(1);

	ReadpenEndpoints(BackendServer backend) {
		this.backend = backend;
		this.seed = backend.seed;
	}

	interface UserHandler {
		String handle(BackendServer.Request request, JSONObject user) throws Exception;
	}

	/** A /mobile/u/ endpoint: needs the session that loginUrl started. */
	void user(String path, final UserHandler handler) {
		backend.route("/mobile/u/" + path, request -> {
			JSONObject user = backend.user(request);
			return user == null ? BackendServer.fail("请先登录") : handler.handle(request, user);
		});
	}

	static void register(BackendServer backend) throws Exception {
		new ReadpenEndpoints(backend).routes();
	}

	void routes() throws Exception {
		JSONArray books = seed.optJSONArray("books");
		for (int i = 0; books != null && i < books.length(); i++) {
			JSONArray pages = books.optJSONObject(i).optJSONArray("pages");
			if (pages.length() > 0) {
				backend.store(books.optJSONObject(i).optString("id") + ".wav", silence(12100));
			}
			backend.store(books.optJSONObject(i).optString("id") + ".png", picture(0x6688AA));
			for (int p = 0; p < pages.length(); p++) {
				backend.store(pages.optJSONObject(p).optString("photo").substring(7), picture(0xF4EEDC));
			}
		}
		backend.store(seed.getJSONObject("appVersion").getString("downloadUrl").substring(7), new byte[4096]);
		backend.route("/center/mobile/mobileLogin_login.action", request -> {
			JSONObject user = backend.users.get(request.param("username"));
			if (user == null || !user.optString("password").equalsIgnoreCase(request.param("password"))) {
				return BackendServer.fail("用户名或密码错误");
			}
			return BackendServer.ok(account(user, backend.login(request, user.getString("loginId"))));
		});
		backend.route("/center/mobile/mobileLogin_activelogin.action", request -> {
			JSONObject user = backend.users.get(request.param("username"));
			if (user == null) {
				return BackendServer.fail("用户不存在");
			}
			return BackendServer.ok(account(user, backend.login(request, user.getString("loginId"))));
		});
		backend.route("/entity/firstPage/feed_back.jsp", request -> plainPage(request, "意见反馈", "欢迎告诉我们您的意见和建议。"));
		backend.route("/entity/ddbcode/h5/connect_error.html", request -> plainPage(request, "点读笔无法连接",
				"请打开点读笔和手机蓝牙，让点读笔靠近手机，再点击重新连接。"));
		user("userInfo/getUserLabelList.json", (request, user) -> BackendServer.ok(seed.optJSONArray("grades")));
		user("userInfo/updateUserLabel.json", (request, user) -> {
			if (request.params.containsKey("entity.sex")) {
				user.put("sex", request.param("entity.sex"));
			}
			if (request.params.containsKey("entity.labelId")) {
				JSONObject grade = find(seed.optJSONArray("grades"), "id", request.param("entity.labelId"));
				if (grade == null) {
					return BackendServer.fail("年级不存在");
				}
				user.put("grade", grade.optString("name"));
			}
			return BackendServer.ok(account(user, null));
		});
		user("userInfo/saveBindRelationship.json", (request, user) -> {
			if (request.param("entity.identifiaction").isEmpty()) {
				return BackendServer.fail("点读笔编号为空");
			}
			user.put("bindDevice", request.param("entity.identifiaction"));
			user.put("macAddress", request.param("entity.macAddress"));
			return BackendServer.ok(account(user, null));
		});
		user("userInfo/getUserDetailInfo.json", (request, user) -> BackendServer.ok(account(user, null)));
		user("userInfo/updateUserPhoto.json", (request, user) -> {
			byte[] photo = request.files.get("entity.file.file");
			if (photo == null) {
				return BackendServer.fail("没有上传图片");
			}
			user.put("photo", backend.store("photo-" + user.getString("loginId") + "-" + nextId.getAndIncrement() + ".jpg", photo));
			return BackendServer.ok(account(user, null));
		});
		user("learningRecord/getTotalLearnInfo.json", (request, user) -> BackendServer.ok(copy(study(user), "totalTime", "continuationTime",
				"totalDays", "totalBooks")));
		user("learningRecord/getLearnedBooks.json", (request, user) -> {
			JSONArray learned = new JSONArray();
			JSONArray ids = study(user).optJSONArray("books");
			for (int i = 0; i < ids.length(); i++) {
				JSONObject book = find(books, "id", ids.optJSONObject(i).optString("id"));
				learned.put(new JSONObject().put("id", book.optString("id")).put("name", book.optString("name"))
						.put("photo", url(book.optString("photo"))));
			}
			return BackendServer.ok(learned);
		});
		user("learningRecord/getBookDetailInfo.json", (request, user) -> {
			JSONObject book = find(books, "id", request.param("entity.bookId"));
			return book == null ? BackendServer.fail("图书不存在") : BackendServer.ok(copy(book, "id", "name", "author",
					"introduction", "resSize").put("photo", url(book.optString("photo"))));
		});
		user("learningRecord/getBookRocerdByDay.json", (request, user) -> records(books, request, user, "dayRecords"));
		user("learningRecord/getBookRocerdByMonth.json", (request, user) -> records(books, request, user, "monthRecords"));
		user("study/getMultiPagePlayInfo.json", (request, user) -> {
			JSONObject book = find(books, "id", request.param("entity.bookId"));
			if (book == null) {
				return BackendServer.fail("图书不存在");
			}
			int start = Integer.parseInt(request.param("entity.pageStart"));
			int end = Integer.parseInt(request.param("entity.pageEnd"));
			JSONArray pages = new JSONArray();
			for (int i = 0; i < book.getJSONArray("pages").length(); i++) {
				JSONObject page = new JSONObject(book.getJSONArray("pages").getJSONObject(i).toString());
				int pageNo = Integer.parseInt(page.getString("pageNo"));
				if (pageNo >= start && pageNo <= end) {
					page.put("photo", url(page.optString("photo")));
					for (int j = 0; j < page.getJSONArray("pageInfo").length(); j++) {
						JSONObject clip = page.getJSONArray("pageInfo").getJSONObject(j);
						clip.put("bookId", book.getString("id"))
								.put("bookCode", book.optString("id")).put("path", backend.url() + "/files/" + book.getString("id") + ".wav")
								.put("startTime", time(clip.getInt("startIndex"))).put("endTime", time(clip.getInt("startIndex") + clip.getInt("voiceLength")));
					}
					pages.put(page);
				}
			}
			return BackendServer.ok(pages);
		});
		JSONArray goods = seed.optJSONArray("goods");
		user("shop/getShopBookList.json", (request, user) -> {
			String keyword = request.param("page.searchItem.keyword");
			JSONArray found = new JSONArray();
			for (int i = 0; i < goods.length(); i++) {
				JSONObject good = goods.getJSONObject(i);
				if (good.optString("name").contains(keyword) || good.optString("author").contains(keyword)) {
					found.put(good(good, user));
				}
			}
			return BackendServer.ok(page(found, request));
		});
		user("shop/getShopTopBookList.json", (request, user) -> {
			JSONArray top = new JSONArray();
			for (int i = 0; i < goods.length(); i++) {
				top.put(copy(goods.getJSONObject(i), "id", "name", "author", "isbn").put("poster", url(goods.getJSONObject(i).optString("photo"))));
			}
			return BackendServer.ok(top);
		});
		user("shop/getShopNameList.json", (request, user) -> {
			JSONArray names = new JSONArray();
			for (int i = 0; i < goods.length(); i++) {
				names.put(copy(goods.getJSONObject(i), "name"));
			}
			return BackendServer.ok(names);
		});
		user("shop/getShopDetail.json", (request, user) -> {
			JSONObject good = find(goods, "id", request.param("entity.shopId"));
			return good == null ? BackendServer.fail("商品不存在") : BackendServer.ok(good(good, user));
		});
		user("shop/getShopComment.json", (request, user) -> {
			JSONArray comments = seed.optJSONArray("comments");
			JSONArray found = new JSONArray();
			for (int i = 0; i < comments.length(); i++) {
				if (comments.getJSONObject(i).optString("shopId").equals(request.param("page.searchItem.shopId"))) {
					found.put(comments.getJSONObject(i));
				}
			}
			return BackendServer.ok(page(found, request));
		});
		user("shop/getGoodsRelateInfoBYGoodsId.json", (request, user) -> {
			JSONArray related = new JSONArray();
			for (int i = 0; i < goods.length(); i++) {
				if (!goods.getJSONObject(i).optString("id").equals(request.param("entity.goodsId"))) {
					related.put(copy(goods.getJSONObject(i), "id", "name", "price").put("photo", url(goods.getJSONObject(i).optString("photo"))));
				}
			}
			return BackendServer.ok(related);
		});
		user("pay/getOrderListBYUserId.json", (request, user) -> {
			JSONArray found = new JSONArray();
			for (JSONObject order : orders) {
				if (order.optString("loginId").equals(user.optString("loginId")) && order.optString("type").equals(request.param("entity.type"))) {
					found.put(order);
				}
			}
			return BackendServer.ok(found);
		});
		user("pay/saveAndGetOrderInfoBYGoodsId.json", (request, user) -> {
			JSONObject order = order(goods, request, user);
			if (order == null) {
				return BackendServer.fail("商品不存在");
			}
			return BackendServer.ok(new JSONObject().put("partner", "").put("seller", "").put("privateKey", "")
					.put("tradeNo", order.getString("tradeNo")).put("productName", order.getString("name"))
					.put("productDescription", order.getString("name")).put("amount", order.getString("price"))
					.put("notifyURL", backend.url() + "/mobile/pay/notify.json").put("service", "mobile.securitypay.pay")
					.put("paymentType", "1").put("inputCharset", "utf-8").put("itBPay", "30m"));
		});
		user("pay/saveAndGetOrderInfoBYGoodsId2.json", (request, user) -> {
			JSONObject order = order(goods, request, user);
			if (order == null) {
				return BackendServer.fail("商品不存在");
			}
			return BackendServer.ok(new JSONObject().put("appid", "").put("partnerId", "").put("package", "Sign=WXPay")
					.put("prepayId", order.getString("tradeNo")).put("nonceStr", Integer.toHexString(order.hashCode())));
		});
		// The pay provider's notice that an order is paid (the pay stand-ins call it when paid).
		backend.route("/mobile/pay/notify.json", request -> {
			for (JSONObject order : orders) {
				if (order.getString("tradeNo").equals(request.param("tradeNo"))) {
					order.put("type", "1").put("payedTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
					return BackendServer.ok(order);
				}
			}
			return BackendServer.fail("订单不存在");
		});
		user("version/getAppVersion.json", (request, user) -> BackendServer.ok(copy(seed.getJSONObject("appVersion"), "versionName",
				"forceUpdate", "updateContent").put("downloadUrl", url(seed.getJSONObject("appVersion").getString("downloadUrl")))));
		user("shop/getCustomAddressList.json", (request, user) -> BackendServer.ok(new JSONArray(addresses(user))));
		user("shop/saveOrUpdateCustomAddress.json", (request, user) -> {
			if (request.param("entity.name").isEmpty() || request.param("entity.phone").isEmpty() || request.param("entity.address").isEmpty()) {
				return BackendServer.fail("收货信息不完整");
			}
			JSONObject address = find(new JSONArray(addresses(user)), "id", request.param("entity.addressID"));
			String type = address == null ? "add" : "update";
			if (address == null) {
				address = new JSONObject().put("id", "a" + nextId.getAndIncrement());
				addresses(user).add(address);
			}
			for (String key : new String[] {"name", "phone", "city", "address", "mark", "telephone", "postcode", "defaultAddress"}) {
				address.put(key, request.param("entity." + key));
			}
			return BackendServer.ok(new JSONObject().put("id", address.getString("id")).put("type", type));
		});
	}

	/** The account as DDBUserModel reads it; token is the session token when one was just started. */
	static JSONObject account(JSONObject user, String token) throws Exception {
		return copy(user, "loginId", "photo", "bindDevice", "macAddress", "sex", "grade")
				.put("trueName", user.optString("trueName", user.optString("nickname"))).put("token", token == null ? "" : token);
	}

	/** A goods record as DDBShopModel reads it, with its comment count, served photo URL and status 2 (bought) once the user paid an order of it. */
	JSONObject good(JSONObject good, JSONObject user) throws Exception {
		int comments = 0;
		for (int i = 0; i < seed.getJSONArray("comments").length(); i++) {
			comments += seed.getJSONArray("comments").getJSONObject(i).optString("shopId").equals(good.optString("id")) ? 1 : 0;
		}
		boolean bought = false;
		for (JSONObject order : orders) {
			bought |= order.optString("loginId").equals(user.optString("loginId")) && order.optString("goodId").equals(good.optString("id")) && order.optString("type").equals("1");
		}
		return new JSONObject(good.toString()).put("commentCount", comments).put("photo", url(good.optString("photo"))).put("status", bought ? 2 : good.optInt("status"));
	}

	/** A new unpaid order of the goods entity.id at the price entity.typeId. */
	JSONObject order(JSONArray goods, BackendServer.Request request, JSONObject user) throws Exception {
		JSONObject good = find(goods, "id", request.param("entity.id"));
		JSONObject price = good == null ? null : find(good.getJSONArray("typePrice"), "id", request.param("entity.typeId"));
		if (price == null) {
			return null;
		}
		JSONObject order = copy(good, "name", "author", "bookId", "readnum").put("goodId", good.getString("id"))
				.put("id", "o" + nextId.getAndIncrement()).put("loginId", user.getString("loginId"))
				.put("typeId", price.getString("id")).put("price", price.getString("price")).put("photo", url(good.optString("photo")))
				.put("payType", request.param("entity.flagPayType")).put("type", "2").put("payedTime", "");
		order.put("tradeNo", "T" + System.currentTimeMillis() + order.getString("id"));
		orders.add(order);
		return order;
	}

	/** The signed-in account's records (day or month) of one book; none for a book it hasn't studied. */
	String records(JSONArray books, BackendServer.Request request, JSONObject user, String key) throws Exception {
		JSONObject book = find(books, "id", request.param("entity.bookId"));
		JSONObject studied = find(study(user).optJSONArray("books"), "id", request.param("entity.bookId"));
		return book == null ? BackendServer.fail("图书不存在") : BackendServer.ok(studied == null ? new JSONArray() : studied.optJSONArray(key));
	}

	/** The account's study record in seed.study (totals and studied books), all zero for an account without one. */
	JSONObject study(JSONObject user) throws Exception {
		JSONObject study = seed.getJSONObject("study").optJSONObject(user.optString("loginId"));
		return study != null ? study : new JSONObject().put("totalTime", "0").put("continuationTime", "0").put("totalDays", "0")
				.put("totalBooks", "0").put("books", new JSONArray());
	}

	/** The play time of a byte offset in a book's audio (8000 bytes a second after the 44-byte header) as mm:ss.SSS. */
	static String time(int offset) {
		int ms = Math.max(offset - 44, 0) / 8;
		return String.format("%02d:%02d.%03d", ms / 60000, ms / 1000 % 60, ms % 1000);
	}

	List<JSONObject> addresses(JSONObject user) {
		return addresses.computeIfAbsent(user.optString("loginId"), key -> new CopyOnWriteArrayList<JSONObject>());
	}

	/** page.curPage (from 1) and page.pageSize, when given, cut one page out of the list. */
	static JSONArray page(JSONArray all, BackendServer.Request request) {
		if (request.param("page.curPage").isEmpty() || request.param("page.pageSize").isEmpty()) {
			return all;
		}
		int size = Integer.parseInt(request.param("page.pageSize"));
		int from = (Integer.parseInt(request.param("page.curPage")) - 1) * size;
		JSONArray page = new JSONArray();
		for (int i = Math.max(from, 0); i < all.length() && i < from + size; i++) {
			page.put(all.opt(i));
		}
		return page;
	}

	/** A plain HTML page with a title and one paragraph. */
	static String plainPage(BackendServer.Request request, String title, String text) {
		request.html();
		return "<html><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
	}

	String url(String path) {
		return path.startsWith("/") ? backend.url() + path : path;
	}

	static JSONObject find(JSONArray array, String key, String value) {
		for (int i = 0; array != null && i < array.length(); i++) {
			if (array.optJSONObject(i).optString(key).equals(value)) {
				return array.optJSONObject(i);
			}
		}
		return null;
	}

	static JSONObject copy(JSONObject from, String... keys) throws Exception {
		JSONObject to = new JSONObject();
		for (String key : keys) {
			to.put(key, from.opt(key) == null ? "" : from.opt(key));
		}
		return to;
	}

	/** A plain picture (PNG, one colour) for a cover or page. */
	static byte[] picture(int rgb) throws Exception {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 400; y++) {
			for (int x = 0; x < 300; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		javax.imageio.ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** A WAV file (8 kHz, 8 bit, mono) of silence with the given number of sample bytes. */
	static byte[] silence(int samples) {
		java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes()).putInt(samples);
		while (wav.hasRemaining()) {
			wav.put((byte) 0x80);
		}
		return wav.array();
	}
}
