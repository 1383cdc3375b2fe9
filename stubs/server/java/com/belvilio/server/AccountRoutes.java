/*
 * Stand-in server paths of the account (hscoustromer/...): registration, login, the profile, the
 * forgotten password, company joins and suggestions (hscompanyjoin/...), the user agreement page, and the
 * codes that the real server sends by SMS or e-mail; here they are written to the console, which
 * stands in for those gateways.
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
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
		s.on("hscoustromer/findByPwd", r -> user(s, r.p("mobileOrEmail")) == null ? reply(false, "该账号不存在", null)
				: sendCode(s, random, r.p("mobileOrEmail")));
		s.on("hscoustromer/update_pwd", r -> {
			JsonObject user = user(s, r.p("username"));
			if (user == null || r.p("password").isEmpty() || !codeIsValid(s, r.p("username"), r.p("code"))) {
				return reply(false, "验证码错误", null);
			}
			user.addProperty("password", r.p("password"));
			return reply(true, "密码修改成功", null);
		});
		// A new phone or e-mail needs the code sent to it and must not belong to another user.
		s.on("hscoustromer/edit", r -> {
			JsonObject user = s.findOne("users", "id", r.p("id"));
			if (user == null) {
				return reply(false, "没有该用户", null);
			}
			for (String f : new String[] { "mobilenum", "mailaddress" }) {
				String v = r.p(f);
				JsonObject owner = user(s, v);
				if (!v.isEmpty() && (owner != null && owner != user || !codeIsValid(s, v, r.p("code")))) {
					return reply(false, "已被绑定或验证码错误", null);
				}
			}
			for (String f : USER_FIELDS) {
				if (r.params.containsKey(f)) {
					user.addProperty(f, r.p(f));
				}
			}
			return reply(true, "保存成功", null);
		});
		// The photo sent as the multipart "file" is kept; the address it is served under becomes the headimgurl.
		s.on("hscoustromer/headimg", r -> {
			JsonObject user = s.findOne("users", "id", r.p("id"));
			if (user == null || r.p("file").isEmpty()) {
				return reply(false, "上传失败", null);
			}
			user.addProperty("headimgurl", r.base() + r.p("file"));
			return reply(true, "上传成功", str(user, "headimgurl"));
		});
		s.on("hscompanyjoin/addcompany", r -> store(s, "companyjoins", r, "name", "phone", "information"));
		s.on("hscompanyjoin/addsuggest", r -> store(s, "suggestions", r, "information"));
		// The user agreement page (on :8786), kept as stubs/server/data/user.html.
		s.on("apk/user.html", r -> new String(s.files.get("upload/user.html"), StandardCharsets.UTF_8));
	}

	/** Stores what was sent, when every field is filled in. */
	static JsonObject store(StubServer s, String table, StubServer.Req r, String... fields) {
		JsonObject row = new JsonObject();
		for (String f : fields) {
			if (r.p(f).isEmpty()) {
				return reply(false, "信息不完整", null);
			}
			row.addProperty(f, r.p(f));
		}
		s.insert(table, "id", row);
		return reply(true, "提交成功", null);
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
