/*
 * Stand-in server paths of the venue area.
 */
package com.belvilio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.belvilio.server.StubServer.reply;

public class VenueRoutes {
	static void register(final StubServer s) {
		// A venue review, with up to 9 uploaded photos ("file" parts) kept as img1..img9.
		s.on("hsvenue/addPjia", r -> {
			JsonObject row = new JsonObject();
			for (String f : new String[] { "venceid", "pjremark", "customerid", "level", "username", "userimg" }) {
				row.addProperty(f, r.p(f));
			}
			row.addProperty("operdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			String[] files = r.p("file").isEmpty() ? new String[0] : r.p("file").split(",");
			for (int i = 0; i < files.length && i < 9; i++) {
				row.addProperty("img" + (i + 1), "http://" + r.host + "/hosapro/" + files[i]);
			}
			s.insert("venuereviews", "id", row);
			JsonArray data = new JsonArray();
			data.add(row);
			return reply(true, "评价成功", data);
		});
	}
}
