/*
 * Stand-in server paths of the video area: the cover of a live (the upload is kept by StubServer
 * and served back) and the video area's list, paged from the "videos" table.
 */
package com.belvilio.server;

import static com.belvilio.server.StubServer.page;
import static com.belvilio.server.StubServer.reply;

import com.google.gson.JsonObject;

import java.util.List;

public class VideoRoutes {
	static void register(final StubServer s) {
		// part "file" -> {success, data: the path the cover is served under}
		s.on("hsvenue/saveVideoCover", req -> req.p("file").isEmpty() ? reply(false, "没有封面", null)
				: reply(true, "", req.p("file")));
		// pageNo, pageSize -> {success, data: a page of videos, imgPath: {videopath: the prefix of
		// their relative paths, hotvideo: the first two}}
		s.on("hsplay/hsplayList", req -> {
			List<JsonObject> rows = s.table("videos");
			JsonObject o = reply(true, "", page(rows, req.i("pageNo", 1), req.i("pageSize", 10)));
			JsonObject img = new JsonObject();
			img.addProperty("videopath", req.base());
			img.add("hotvideo", page(rows, 1, 2));
			o.add("imgPath", img);
			return o;
		});
	}
}
