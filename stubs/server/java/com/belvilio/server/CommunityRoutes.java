/*
 * Stand-in server paths of the community area: posts (sqdynamic), likes (sqpraise), comments and
 * replies (sqcomment, sqreply), appointments (sqaboutpractice), official activities, their releases
 * and sign-ups (sqactivity, sqactivitieparticipate), and the venues to pick for an appointment
 * (hsvenue/selectVenueList, read from the venue area's `venues` table). Follows of a post are the
 * collections area's `follows` rows (sqfollow/operateFollow); here they are only counted.
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.belvilio.server.StubServer.page;
import static com.belvilio.server.StubServer.reply;
import static com.belvilio.server.StubServer.str;

public class CommunityRoutes {
	static final String[] POST_FIELDS = { "loginid", "content", "latitude", "longitude", "visibility" };
	static final String[] PRACTICE_FIELDS = { "loginid", "content", "practiceType", "practicePlace", "venueid",
			"latitude", "longitude" };
	static final String[] VENUE_FIELDS = { "id", "name", "detailsadd0", "img1" };

	static void register(final StubServer s) {
		// 动态: newest first, with the viewer's follow/like state and the counts
		s.on("sqdynamic/findDynamicInfoList", r -> {
			JsonArray data = new JsonArray();
			for (JsonElement e : page(newest(s.table("posts"), "dynamicId"), r.i("pageNo", 1), r.i("pageSize", 10))) {
				data.add(post(s, e.getAsJsonObject(), r.p("loginid")));
			}
			return reply(true, "", data);
		});
		s.on("sqdynamic/addDynamicInfo", r -> add(s, r, "posts", "dynamicId", POST_FIELDS) == null
				? reply(false, "请先登录", null) : reply(true, "发布成功", null));
		s.on("sqpraise/operatePraise", r -> {
			String id = r.p("dynamicid"), me = r.p("loginid");
			if (me.isEmpty() || s.findOne("posts", "dynamicId", id) == null) {
				return reply(false, "操作失败", null);
			}
			boolean had = s.table("praises").removeIf(p -> id.equals(str(p, "dynamicid")) && me.equals(str(p, "loginid")));
			if (!r.p("opType").equals("1")) {
				return reply(had, had ? "已取消点赞" : "还没有点赞", null);
			}
			JsonObject row = new JsonObject();
			row.addProperty("dynamicid", id);
			row.addProperty("loginid", me);
			row.addProperty("adddate", StubServer.now());
			s.insert("praises", "praiseid", row);
			return reply(!had, had ? "已经点过赞了" : "点赞成功", null);
		});

		// 评论 (commentservicetype 2 = post, 1 = appointment) with their replies
		s.on("sqcomment/getCommentList", r -> {
			JsonArray data = new JsonArray();
			for (JsonObject c : newest(comments(s, r.p("commentserviceid"), r.p("commentservicetype")), "commentId")) {
				JsonObject o = c.deepCopy();
				JsonArray replies = new JsonArray();
				for (JsonObject x : s.find("replies", x -> str(c, "commentId").equals(str(x, "commentid")))) {
					replies.add(x);
				}
				o.add("replyInfos", replies);
				data.add(o);
			}
			return reply(true, "", data);
		});
		s.on("sqcomment/addComment", r -> r.p("commentContent").isEmpty()
				|| add(s, r, "comments", "commentId", "commentserviceid", "commentservicetype", "commentContent", "loginid") == null
				? reply(false, "评论失败", null) : reply(true, "评论成功", null));
		s.on("sqreply/addReply", r -> r.p("replyContent").isEmpty() || s.findOne("comments", "commentId", r.p("commentid")) == null
				|| add(s, r, "replies", "replyId", "commentid", "replyid", "replyContent", "loginid") == null
				? reply(false, "回复失败", null) : reply(true, "回复成功", null));

		// 约练
		s.on("sqaboutpractice/findAboutpracticeInfoList", r -> {
			JsonArray data = new JsonArray();
			for (JsonElement e : page(newest(s.table("appointments"), "aboutpracticeId"), r.i("pageNo", 1), r.i("pageSize", 10))) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				o.addProperty("commentCount", String.valueOf(comments(s, str(o, "aboutpracticeId"), "1").size()));
				data.add(o);
			}
			return reply(true, "", data);
		});
		s.on("sqaboutpractice/addAboutpracticeInfo", r -> add(s, r, "appointments", "aboutpracticeId", PRACTICE_FIELDS) == null
				? reply(false, "请先登录", null) : reply(true, "发布成功", null));

		// 官方活动, newest first. ActivitysFragment posts JSON and reads data as the list;
		// HistoricalActivitiesActivity posts a form and reads data.list.
		s.on("sqactivity/findActivityList", r -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : page(newest(s.table("activities"), "activityId"), r.i("pageNo", 1), r.i("pageSize", 10))) {
				JsonObject o = e.getAsJsonObject().deepCopy();
				List<JsonObject> signups = s.find("signups", x -> str(o, "activityId").equals(str(x, "activityid")));
				o.addProperty("count", String.valueOf(signups.size()));
				o.addProperty("isTap", by(signups, r.p("loginid")) ? "1" : "0");
				rows.add(o);
			}
			if (r.json != null) {
				return reply(true, "", rows);
			}
			JsonObject data = new JsonObject();
			data.add("list", rows);
			return reply(true, "", data);
		});
		s.on("sqactivity/findactivity", r -> reply(true, "", s.find("releases", x -> r.p("pid").equals(str(x, "pid")))));
		s.on("sqactivitieparticipate/addActivitieparticipateInfo", r -> {
			JsonObject a = s.findOne("activities", "activityId", r.p("activityid"));
			if (a == null || !str(a, "status").equals("1")) {
				return reply(false, "该活动不能报名", "");
			}
			if (by(s.find("signups", x -> r.p("activityid").equals(str(x, "activityid"))), r.p("loginid"))) {
				return reply(false, "您已报过名了", "");
			}
			return add(s, r, "signups", "id", "activityid", "contacts", "telephone", "loginid") == null
					? reply(false, "请先登录", "") : reply(true, "报名成功", "");
		});

		// 约练可选的场馆: of the city ("市" or not) and district asked, or all when not given;
		// a venue row holds its city in spa4 and its district in spa5
		s.on("hsvenue/selectVenueList", r -> {
			String city = r.p("city").replaceAll("市$", ""), qu = r.p("qu");
			JsonArray data = new JsonArray();
			for (JsonObject v : s.table("venues")) {
				if ((city.isEmpty() || city.equals(str(v, "spa4").replaceAll("市$", "")))
						&& (qu.isEmpty() || qu.equals(str(v, "spa5")))) {
					JsonObject o = new JsonObject();
					for (String f : VENUE_FIELDS) {
						o.addProperty(f, str(v, f));
					}
					o.addProperty("city", str(v, "spa4"));
					o.addProperty("qu", str(v, "spa5"));
					data.add(o);
				}
			}
			return reply(true, "", data);
		});
	}

	/**
	 * Stores a row of the given fields by the logged-in user (loginid), with the author's name, sex
	 * and picture, the time, and the URLs of the uploaded files; null when the user is unknown.
	 */
	static JsonObject add(StubServer s, StubServer.Req r, String table, String idField, String... fields) {
		JsonObject user = s.findOne("users", "id", r.p("loginid"));
		if (user == null) {
			return null;
		}
		JsonObject row = new JsonObject();
		for (String f : fields) {
			row.addProperty(f, r.p(f));
		}
		row.addProperty("name", str(user, "nickname").isEmpty() ? str(user, "loginid") : str(user, "nickname"));
		row.addProperty("sex", str(user, "sex"));
		row.addProperty("headimgurl", str(user, "headimgurl"));
		row.addProperty("adddate", StubServer.now());
		List<String> urls = new ArrayList<String>();
		for (Map.Entry<String, String> p : r.params.entrySet()) {
			if (!row.has(p.getKey()) && p.getValue().startsWith("upload/")) {
				for (String path : p.getValue().split(",")) {
					urls.add(r.base() + path);
				}
			}
		}
		row.addProperty("resourcePath", String.join(",", urls));
		return s.insert(table, idField, row);
	}

	/** A post as a user sees it: the follows, likes and comments counted, and whether the user follows and likes it. */
	static JsonObject post(StubServer s, JsonObject row, String viewer) {
		JsonObject o = row.deepCopy();
		String id = str(o, "dynamicId");
		List<JsonObject> follows = s.find("follows", f -> id.equals(str(f, "dynamicid"))
				&& (str(f, "type").isEmpty() || str(f, "type").equals("gz")));
		List<JsonObject> praises = s.find("praises", p -> id.equals(str(p, "dynamicid")));
		o.addProperty("followCount", String.valueOf(follows.size()));
		o.addProperty("isFollow", by(follows, viewer) ? "1" : "0");
		o.addProperty("praiseCount", String.valueOf(praises.size()));
		o.addProperty("isPraise", by(praises, viewer) ? "1" : "0");
		o.addProperty("commentCount", String.valueOf(comments(s, id, "2").size()));
		return o;
	}

	static List<JsonObject> comments(StubServer s, String id, String type) {
		return s.find("comments", c -> id.equals(str(c, "commentserviceid")) && type.equals(str(c, "commentservicetype")));
	}

	/** Whether one of the rows is this user's. */
	static boolean by(List<JsonObject> rows, String loginid) {
		for (JsonObject row : rows) {
			if (!loginid.isEmpty() && loginid.equals(str(row, "loginid"))) {
				return true;
			}
		}
		return false;
	}

	/** The rows, highest numeric id first. */
	static List<JsonObject> newest(List<JsonObject> rows, String idField) {
		List<JsonObject> out = new ArrayList<JsonObject>(rows);
		out.sort((a, b) -> Integer.compare(num(str(b, idField)), num(str(a, idField))));
		return out;
	}

	static int num(String v) {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
