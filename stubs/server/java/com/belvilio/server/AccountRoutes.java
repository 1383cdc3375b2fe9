/*
 * Stand-in server paths of the account (hscoustromer/...): registration, login, the profile, and the
 * codes that the real server sends by SMS or e-mail; here they are written to the console, which
 * stands in for those gateways.
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;

import static com.belvilio.server.StubServer.reply;
import static com.belvilio.server.StubServer.str;

public class AccountRoutes {
	/** Every field that the app reads from a user. */
	static final String[] USER_FIELDS = { "loginid", "password", "nickname", "headimgurl", "mobilenum",
			"mailaddress", "sex", "birthday", "age", "province", "city", "qu", "qianming", "coustromerservice",
			"dlkz" };

	static void register(final StubServer s) {
		final Random random = new Random();
		s.on("hscoustromer/sendyzm", r -> sendCode(s, random, r.p("mobile")));
		s.on("hscoustromer/sendmail", r -> sendCode(s, random, r.p("toAddress")));
		s.on("hscoustromer/checkyzm", r -> reply(codeIsValid(s, r.p("mobile"), r.p("code")), "", null));
		s.on("hscoustromer/add", r -> {
			String field = !r.p("mobilenum").isEmpty() ? "mobilenum"
					: !r.p("mailaddress").isEmpty() ? "mailaddress" : "loginid";
			String name = r.p(field);
			if (name.isEmpty() || r.p("password").isEmpty() || user(s, name) != null) {
				return reply(false, "该账户已经被注册", null);
			}
			if (!field.equals("loginid") && !codeIsValid(s, name, r.p("code"))) {
				return reply(false, "验证码错误", null);
			}
			JsonObject user = new JsonObject();
			for (String f : USER_FIELDS) {
				user.addProperty(f, "");
			}
			user.addProperty(field, name);
			user.addProperty("password", r.p("password"));
			user.addProperty("nickname", name);
			s.insert("users", "id", user);
			return reply(true, "注册成功", null);
		});
		s.on("hscoustromer/huiyuandengl", r -> {
			JsonObject user = user(s, r.p("loginid"));
			if (user == null || !str(user, "password").equals(r.p("password"))) {
				return reply(false, "用户名或密码错误", null);
			}
			JsonArray data = new JsonArray();
			data.add(user);
			return reply(true, "登录成功", data);
		});
		s.on("hscoustromer/findById", r -> {
			JsonObject user = s.findOne("users", "id", r.p("id"));
			JsonArray data = new JsonArray();
			if (user != null) {
				data.add(user);
			}
			return reply(user != null, user != null ? "" : "没有该用户", data);
		});
	}

	/** The user whose login name, phone or e-mail this is. */
	static JsonObject user(StubServer s, String name) {
		for (JsonObject u : s.table("users")) {
			if (!name.isEmpty() && (name.equals(str(u, "loginid")) || name.equals(str(u, "mobilenum"))
					|| name.equals(str(u, "mailaddress")))) {
				return u;
			}
		}
		return null;
	}

	static JsonObject sendCode(StubServer s, Random random, String to) {
		if (to.isEmpty()) {
			return reply(false, "发送失败", null);
		}
		String code = String.valueOf(100000 + random.nextInt(900000));
		s.table("codes").removeIf(c -> str(c, "to").equals(to));
		JsonObject c = new JsonObject();
		c.addProperty("to", to);
		c.addProperty("code", code);
		s.table("codes").add(c);
		System.out.println("[code sent] " + to + ": " + code);
		return reply(true, "验证码已发送", null);
	}

	/** A code is valid only for the number or address it was sent to. */
	static boolean codeIsValid(StubServer s, String to, String code) {
		JsonObject c = s.findOne("codes", "to", to);
		return c != null && !code.isEmpty() && code.equals(str(c, "code"));
	}
}
