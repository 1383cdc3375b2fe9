/*
 * Stand-in server paths of the venue area: venue list (filters, paging, distance), sports, covered
 * cities, hot search terms, a venue's cards, coaches and courses, coach courses, and the
 * reviews of venues and coaches.
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.belvilio.server.StubServer.reply;
import static com.belvilio.server.StubServer.rowsTotal;
import static com.belvilio.server.StubServer.str;

public class VenueRoutes {
	static void register(final StubServer s) {
		// A venue review, with up to 9 uploaded photos ("file" parts) kept as img1..img9.
		s.on("hsvenue/addPjia", r -> addReview(s, r, "venuereviews", "venceid", "venceid", "pjremark", "pjremark",
				"customerid", "customerid", "level", "level", "username", "username", "userimg", "userimg"));
		s.on("hsvenueCoach/addPjia", r -> addReview(s, r, "coachreviews", "pid", "pid", "pjremark", "remark",
				"customerid", "userrid", "level", "level", "username", "uesrname", "userimg", "userimg"));
		s.on("hsvenue/findPageVenuePj", r -> rowsTotal(reviews(s, r, "venuereviews", "venceid", r.p("venceid")),
				r.i("page", 1), r.i("rows", 10)));
		s.on("hsvenueCoach/findVenueCoachPj", r -> {
			JsonObject page = rowsTotal(reviews(s, r, "coachreviews", "pid", r.p("pid")), r.i("page", 1), r.i("rows", 10));
			page.addProperty("imgprefix", r.base());
			return reply(true, "", page);
		});
		s.on("hsvenue/findPageVenue", r -> venues(s, r));
		s.on("hsvenue/findVenueXiangmuId", r -> reply(true, "", s.table("xiangmu")));
		s.on("hsvenue/findVenueCardId", r -> reply(true, "", s.find("venuecards", v -> str(v, "venceid").equals(r.p("venceid")))));
		s.on("hsvenue/findVenueLessonId", r -> reply(true, "", s.find("venuecourses", v -> str(v, "venceid").equals(r.p("venceid")))));
		s.on("hsvenueCoach/findVenueCoachId", r -> reply(true, "", s.find("coaches", v -> str(v, "venceid").equals(r.p("venceid")))));
		s.on("hsvenueCoach/findCoachLessonId", r -> reply(true, "", s.find("coachcourses", v -> str(v, "coachid").equals(r.p("coachid")))));
		// The cities that have venues, each with its province and the areas that have venues.
		s.on("hsvenue/findfugaicityId", r -> {
			Map<String, JsonObject> cities = new LinkedHashMap<String, JsonObject>();
			for (JsonObject v : s.table("venues")) {
				JsonObject city = cities.get(str(v, "spa4"));
				if (city == null) {
					city = new JsonObject();
					city.addProperty("id", String.valueOf(cities.size() + 1));
					city.addProperty("provincename", str(v, "spa3"));
					city.addProperty("cityname", str(v, "spa4"));
					city.add("areas", new JsonArray());
					cities.put(str(v, "spa4"), city);
				}
				JsonPrimitive area = new JsonPrimitive(str(v, "spa5"));
				if (!city.getAsJsonArray("areas").contains(area)) {
					city.getAsJsonArray("areas").add(area);
				}
			}
			return reply(true, "", new ArrayList<JsonObject>(cities.values()));
		});
		// The names searched most often (every search by name counts).
		s.on("app/hsvenue/selectHotsearch", r -> {
			List<JsonObject> hot = new ArrayList<JsonObject>(s.table("hotsearch"));
			hot.sort(Comparator.comparingInt((JsonObject h) -> -h.get("count").getAsInt()));
			return reply(true, "", hot.subList(0, Math.min(10, hot.size())));
		});
	}

	/** Venues that match every filter sent, nearest first when the app sends where it is. */
	static JsonObject venues(StubServer s, StubServer.Req r) {
		String name = r.p("name");
		if (!name.isEmpty()) {
			JsonObject hot = s.findOne("hotsearch", "name", name);
			if (hot == null) {
				hot = new JsonObject();
				hot.addProperty("name", name);
				hot.addProperty("count", 0);
				s.table("hotsearch").add(hot);
			}
			hot.addProperty("count", hot.get("count").getAsInt() + 1);
		}
		double[] at = null;
		try {
			at = new double[] { Double.parseDouble(r.p("xzb")), Double.parseDouble(r.p("yzb")) };
		} catch (NumberFormatException e) {
			// no location sent: no distances
		}
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject v : s.table("venues")) {
			if (!str(v, "name").contains(name)
					|| !r.p("sportsitem").isEmpty() && !Arrays.asList(str(v, "sportsitem").split(",")).contains(r.p("sportsitem"))
					|| !r.p("level").isEmpty() && !r.p("level").equals(str(v, "level"))
					|| !r.p("khpjlevel").isEmpty() && !r.p("khpjlevel").equals(ratingLevel(str(v, "khpjlevel")))
					|| "1".equals(r.p("istjvenue")) && !"1".equals(str(v, "istjvenue"))
					|| !r.p("spa3").isEmpty() && !r.p("spa3").equals(str(v, "spa3"))
					|| !r.p("spa4").isEmpty() && !r.p("spa4").equals(str(v, "spa4"))
					|| !r.p("spa5").isEmpty() && !r.p("spa5").equals(str(v, "spa5"))) {
				continue;
			}
			JsonObject row = v.deepCopy();
			row.addProperty("distance", at == null ? "" : String.format(Locale.US, "%.2f", km(at,
					Double.parseDouble(str(v, "xzb")), Double.parseDouble(str(v, "yzb")))));
			rows.add(row);
		}
		if (at != null) {
			rows.sort(Comparator.comparingDouble((JsonObject v) -> Double.parseDouble(str(v, "distance"))));
		}
		return rowsTotal(rows, r.i("page", 1), r.i("rows", 10));
	}

	/** The rating filter's levels: "3" high (4 stars and up), "2" middle (3 and up), "1" low. */
	static String ratingLevel(String stars) {
		double x = stars.isEmpty() ? 0 : Double.parseDouble(stars);
		return x >= 4 ? "3" : x >= 3 ? "2" : "1";
	}

	/** Great-circle distance in km from {longitude, latitude} to a point. */
	static double km(double[] at, double lon, double lat) {
		double dLat = Math.toRadians(lat - at[1]), dLon = Math.toRadians(lon - at[0]);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(at[1])) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	/** Stores a review: fields given as pairs (stored name, sent name); up to 9 photos as img1..img9. */
	static JsonObject addReview(StubServer s, StubServer.Req r, String table, String... fields) {
		JsonObject row = new JsonObject();
		for (int i = 0; i < fields.length; i += 2) {
			row.addProperty(fields[i], r.p(fields[i + 1]));
		}
		row.addProperty("operdate", StubServer.now());
		String[] files = r.p("file").isEmpty() ? new String[0] : r.p("file").split(",");
		for (int i = 0; i < files.length && i < 9; i++) {
			row.addProperty("img" + (i + 1), r.base() + files[i]);
		}
		s.insert(table, "id", row);
		JsonArray data = new JsonArray();
		data.add(row);
		return reply(true, "评价成功", data);
	}

	/** The reviews of one venue or coach, newest first; an avatar sent as a file name becomes its URL. */
	static List<JsonObject> reviews(StubServer s, StubServer.Req r, String table, String field, String id) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject row : s.find(table, v -> str(v, field).equals(id))) {
			JsonObject copy = row.deepCopy();
			String img = str(row, "userimg");
			if (!img.isEmpty() && !img.startsWith("http")) {
				copy.addProperty("userimg", r.base() + "upload/" + img);
			}
			out.add(0, copy);
		}
		return out;
	}
}
