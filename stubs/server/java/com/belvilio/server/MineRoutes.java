/*
 * Stand-in server paths of collections and my space. Table "follows" holds one row per user per
 * followed post (type gz) or collected venue (cg), coach (jl) or goods (sp); the things themselves
 * are read from the other areas' tables. My space lists and deletes the user's rows of "posts".
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.belvilio.server.StubServer.page;
import static com.belvilio.server.StubServer.reply;
import static com.belvilio.server.StubServer.rowsTotal;
import static com.belvilio.server.StubServer.str;

public class MineRoutes {
	/** type → table, id field, name field, picture field of the followed thing */
	static final Map<String, String[]> THINGS = Map.of("gz", new String[] { "posts", "dynamicId", "name", "resourcePath" },
			"cg", new String[] { "venues", "id", "name", "venueimg" },
			"jl", new String[] { "coaches", "id", "name", "coachimg" },
			"sp", new String[] { "goods", "id", "pruductname", "img1" });

	static void register(final StubServer s) {
		// opType 1 follows/collects, 0 stops; the post detail screen sends no type (it is a post)
		s.on("sqfollow/operateFollow", r -> {
			String type = r.p("type").isEmpty() ? "gz" : r.p("type");
			s.table("follows").removeIf(f -> isFollow(f, r.p("loginid"), type, r.p("dynamicid")));
			String what = type.equals("gz") ? "关注" : "收藏";
			if (!"1".equals(r.p("opType"))) {
				return reply(true, "取消" + what + "成功", null);
			}
			JsonObject f = new JsonObject();
			for (String k : new String[] { "loginid", "dynamicid", "typename", "typeimg" }) {
				f.addProperty(k, r.p(k));
			}
			f.addProperty("type", type);
			f.addProperty("isflag", "1");
			f.addProperty("adddate", StubServer.now());
			s.insert("follows", "followid", f);
			return reply(true, what + "成功", null);
		});
		// asked by the venue, coach and goods screens (no type is sent): msg "true" when collected
		s.on("sqfollow/checkSc", r -> reply(true, String.valueOf(!s.find("follows", f -> !"gz".equals(str(f, "type"))
				&& isFollow(f, r.p("loginid"), str(f, "type"), r.p("dynamicid"))).isEmpty()), null));
		// the user's follows, newest first, with what the list shows taken from the thing itself
		s.on("sqfollow/customerCollect", r -> {
			List<JsonObject> rows = s.find("follows", f -> str(f, "loginid").equals(r.p("loginid")));
			rows.sort(Comparator.comparing((JsonObject f) -> Integer.valueOf(str(f, "followid"))).reversed());
			rows.replaceAll(f -> shown(s, f.deepCopy(), r));
			return reply(true, "", rowsTotal(rows, r.i("page", 1), r.i("rows", 0)));
		});
		// a collected thing by type and id: a post as one object, the others as a list of one
		s.on("hscoustromer/findByscId", r -> {
			JsonObject row = thing(s, r.p("type"), r.p("id"));
			if ("gz".equals(r.p("type"))) {
				return reply(row != null, row != null ? "" : "该动态已删除", row == null ? null : CommunityRoutes.post(s, row, r.p("loginid")));
			}
			JsonArray data = new JsonArray();
			if (row != null) {
				data.add(row);
			}
			return reply(row != null, row != null ? "" : "没有找到", data);
		});
		// my space: the user's own posts, newest first, paged (the parameters come in the query)
		s.on("sqdynamic/findDynamicByUserInfoList", r -> {
			List<JsonObject> mine = s.find("posts", p -> str(p, "loginid").equals(r.p("loginid")));
			JsonArray data = new JsonArray();
			page(CommunityRoutes.newest(mine, "dynamicId"), r.i("pageNo", 1), r.i("pageSize", 10)).forEach(p -> data.add(CommunityRoutes.post(s, p.getAsJsonObject(), r.p("loginid"))));
			return reply(true, "", data);
		});
		// deletes a post: gone from every list, and from everyone's follows
		s.on("hscoustromer/coustomerDeDynamic", r -> {
			String id = r.p("dynamicId");
			boolean had = s.table("posts").removeIf(p -> str(p, "dynamicId").equals(id));
			s.table("follows").removeIf(f -> "gz".equals(str(f, "type")) && str(f, "dynamicid").equals(id));
			return reply(had, had ? "删除成功" : "该动态已删除", null);
		});
	}

	static boolean isFollow(JsonObject f, String loginid, String type, String id) {
		return str(f, "loginid").equals(loginid) && str(f, "type").equals(type) && str(f, "dynamicid").equals(id);
	}

	static JsonObject thing(StubServer s, String type, String id) {
		String[] t = THINGS.get(type);
		return t == null ? null : s.findOne(t[0], t[1], id);
	}

	/** A follow row as the list shows it: name and picture (as a URL) of the thing, and for a post its text and author. */
	static JsonObject shown(StubServer s, JsonObject f, StubServer.Req r) {
		String type = str(f, "type");
		JsonObject t = thing(s, type, str(f, "dynamicid"));
		if (t != null) {
			if (str(f, "typename").isEmpty()) {
				f.addProperty("typename", str(t, THINGS.get(type)[2]));
			}
			if (str(f, "typeimg").isEmpty()) {
				String img = str(t, THINGS.get(type)[3]).split(",")[0];
				f.addProperty("typeimg", img.substring(img.lastIndexOf('/') + 1));
			}
			if (type.equals("gz")) {
				f.addProperty("information", str(t, "content"));
				f.addProperty("headimgurl", str(t, "headimgurl"));
				f.addProperty("dyloginid", str(t, "loginid"));
			}
		}
		String img = str(f, "typeimg");
		if (!img.isEmpty() && !img.startsWith("http")) {
			f.addProperty("typeimg", r.base() + "upload/" + img);
		}
		return f;
	}
}
