package backend;

import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints of the backend stand-in for the user centre (usercenter ApiUrls, *.do, the find-password
 * page) and for WeChat's sign-in server (ApiUrls.weixin*): SMS codes it issues (read by tests from
 * {@link #smsCodes}), accounts with MD5 passwords, third-party accounts bound to a phone (key
 * "qq"/"weixin"/"weibo" in the account), session cookies, profile edits and uploaded photos.
 */
public class UserCentreEndpoints {

	/** SMS codes issued, by phone. */
	public static final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	/** WeChat access tokens issued -> openid. */
	static final Map<String, String> weixinTokens = new ConcurrentHashMap<String, String>();
	private static final Random random = new Random();

	static void register(final BackendServer backend) {
		backend.route("/mobile/sendMobileCode.do", request -> {
			if (backend.users.containsKey(request.param("phone"))) {
				return BackendServer.reply("300", "该手机号已注册", null);
			}
			sendCode(request.param("phone"));
			return BackendServer.reply("200", "验证码已发送", null);
		});
		backend.route("/user/verifyLoginId.do", request -> {
			sendCode(request.param("loginId"));
			return BackendServer.reply("200", backend.users.containsKey(request.param("loginId")) ? "bind" : "register", null);
		});
		backend.route("/mobile/verifyMobileCode.do", request -> verifyMobileCode(backend, request));
		backend.route("/third/mobileThird.do", request -> {
			String loginId = thirdAccount(backend, request.param("type"), request.param("openId"));
			if (loginId == null) {
				return BackendServer.reply("300", "该账号未绑定手机", null);
			}
			backend.login(request, loginId);
			return BackendServer.reply("200", authUrl(backend, loginId), null);
		});
		backend.route("/user/getUserInfo.do", request -> {
			JSONObject user = account(backend, request);
			if (user == null) {
				return BackendServer.fail("请先登录");
			}
			JSONObject info = new JSONObject();
			for (String key : new String[] { "loginId", "nickname", "photo", "phone", "email" }) {
				info.put(key, user.optString(key));
			}
			return BackendServer.reply("200", info, null);
		});
		backend.route("/user/modifyEPN.do", request -> {
			JSONObject user = account(backend, request);
			String field = "nickname".equals(request.param("type")) ? "nickname"
					: "mobile".equals(request.param("type")) ? "phone" : "email".equals(request.param("type")) ? "email" : null;
			if (user == null || field == null || request.param("name").isEmpty()) {
				return BackendServer.fail("修改失败");
			}
			user.put(field, request.param("name"));
			return BackendServer.reply("200", "修改成功", null);
		});
		backend.route("/user/uploadPhoto.do", request -> {
			JSONObject user = account(backend, request);
			byte[] file = request.files.get("file");
			if (user == null || file == null || file.length == 0) {
				return BackendServer.fail("上传失败");
			}
			String url = backend.store("head-" + user.getString("loginId") + "-" + System.nanoTime() + ".jpg", file);
			user.put("photo", url);
			return BackendServer.reply("200", url, null);
		});
		backend.route("/user/modifyPassword.do", request -> {
			JSONObject user = account(backend, request);
			if (user == null) {
				return BackendServer.fail("请先登录");
			}
			if (!md5(request.param("password")).equals(user.optString("password"))) {
				return BackendServer.fail("原密码错误");
			}
			user.put("password", md5(request.param("newpassword")));
			return BackendServer.reply("200", "密码修改成功", null);
		});
		backend.route("/findpassword1.jsp", request -> findPasswordPage(backend, request));
		backend.route("/login.jsp", request -> {
			request.html();
			return "<html><body>登录</body></html>";
		});
		// WeChat's sign-in server: the code WeChat gave the app names the WeChat user (openid).
		backend.route("/sns/oauth2/access_token", request -> {
			// WeChat's real endpoint also needs appid, secret and grant_type and rejects a code
			// that is unknown or already used; this stub ignores those parameters and accepts any
			// non-empty code.
			if (request.param("code").isEmpty()) {
				return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			weixinTokens.put(token, request.param("code"));
			// WeChat issues a separate refresh token and an openid unrelated to the code, but this
			// stub returns the code itself as the openid and the access token again as
			// refresh_token.
			return new JSONObject().put("access_token", token).put("expires_in", 7200).put("refresh_token", token)
					.put("openid", request.param("code")).put("scope", "snsapi_userinfo").toString();
		});
		backend.route("/sns/userinfo", request -> {
			// Tokens in this stub never expire and are checked only against their openid, unlike
			// WeChat, where an access token stops working after its expires_in of 7200 seconds.
			if (!request.param("openid").equals(weixinTokens.get(request.param("access_token")))) {
				return "{\"errcode\":40001,\"errmsg\":\"invalid access_token\"}";
			}
			// WeChat's userinfo also returns fields such as sex, province, city, country and
			// privilege; this stub gives only the openid, that openid again as the nickname and an
			// empty headimgurl.
			return new JSONObject().put("openid", request.param("openid")).put("nickname", request.param("openid"))
					.put("headimgurl", "").toString();
		});
	}

	private static void sendCode(String phone) {
		smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
	}

	/** Register (E3), and bind-phone sign-up or bind of a third-party account (E5). */
	private static String verifyMobileCode(BackendServer backend, BackendServer.Request request) throws Exception {
		String phone = request.param("phone");
		String operateType = request.param("operateType");
		if (phone.isEmpty() || !request.param("code").equals(smsCodes.get(phone))) {
			return BackendServer.fail("验证码错误");
		}
		JSONObject user = backend.users.get(phone);
		if (operateType.equals("register") || operateType.equals("mobileThirdRegister")) {
			if (user != null) {
				return BackendServer.fail("该手机号已注册");
			}
			user = new JSONObject().put("loginId", phone).put("password", request.param("password")).put("nickname", phone)
					.put("phone", phone).put("email", "").put("photo", "");
			backend.users.put(phone, user);
		} else if (user == null || !operateType.equals("mobileThirdBind")) {
			return BackendServer.fail("账号不存在");
		}
		smsCodes.remove(phone);
		if (!request.param("authType").isEmpty()) {
			user.put(request.param("authType"), request.param("openId"));
		}
		backend.login(request, phone);
		return BackendServer.reply("200", operateType.equals("register") ? "注册成功" : authUrl(backend, phone), null);
	}

	/** The account bound to a third-party user, or null. */
	private static String thirdAccount(BackendServer backend, String type, String openId) {
		for (JSONObject user : backend.users.values()) {
			if (!openId.isEmpty() && openId.equals(user.optString(type))) {
				return user.optString("loginId");
			}
		}
		return null;
	}

	/** The read-pen backend's sign-in URL for an account (the app hands it to LoginCallback.onAuthRequested). */
	private static String authUrl(BackendServer backend, String loginId) {
		return backend.url() + "/center/mobile/mobileLogin_activelogin.action?username=" + loginId;
	}

	/** The signed-in account: by session cookie, else the account named by the loginId cookie while it has a session. */
	private static JSONObject account(BackendServer backend, BackendServer.Request request) {
		JSONObject user = backend.user(request);
		String loginId = request.cookies.get("loginId");
		if (user == null && loginId != null && backend.sessions.containsValue(loginId)) {
			user = backend.users.get(loginId);
		}
		return user;
	}

	/** Find password in three steps: phone -> SMS code -> code and new password. */
	private static String findPasswordPage(BackendServer backend, BackendServer.Request request) throws Exception {
		request.html();
		String phone = request.param("phone");
		String body;
		if (phone.isEmpty() || !backend.users.containsKey(phone)) {
			body = (phone.isEmpty() ? "" : "<p>该手机号未注册</p>")
					+ "<form action=\"findpassword1.jsp\">手机号 <input name=\"phone\"><button>获取验证码</button></form>";
		} else if (request.param("code").isEmpty()) {
			sendCode(phone);
			body = form(phone, "");
		} else if (!request.param("code").equals(smsCodes.get(phone)) || request.param("password").isEmpty()) {
			body = form(phone, "<p>验证码错误</p>");
		} else {
			smsCodes.remove(phone);
			backend.users.get(phone).put("password", md5(request.param("password")));
			body = "<p>密码已重置</p><a href=\"login.jsp\">返回登录</a>";
		}
		return "<html><body><h3>找回密码</h3>" + body + "<p><a href=\"tel:4000000000\">客服电话</a></p></body></html>";
	}

	private static String form(String phone, String error) {
		return error + "<form action=\"findpassword1.jsp\"><input type=\"hidden\" name=\"phone\" value=\"" + phone
				+ "\">验证码 <input name=\"code\"> 新密码 <input name=\"password\" type=\"password\"><button>重置密码</button></form>";
	}

	/** Lowercase hex MD5, as the app hashes passwords. */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
