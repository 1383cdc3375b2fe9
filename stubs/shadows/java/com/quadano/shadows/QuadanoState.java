// Stand-in for the state the native live-video library (librtmp/libNetEngine/...) and its live
// server keep: the registered callbacks, the logged-in user, the lives on now and the recorded
// videos, the followed users and the playback clock. Shared by the Shadow* classes; no network.
// One JVM runs one app, so the "other party" of a live (its host, another viewer) is a screen of
// this same app: a room keeps the callbacks registered when its host opened the camera
// (OpenLiveShow) and when each viewer started playing (PlayVideo), and sends to them.
package com.quadano.shadows;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.quadano.impl.IChatCallback;
import com.quadano.impl.ILoginCallback;
import com.quadano.impl.IMediaCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public final class QuadanoState {
	static final Gson GSON = new Gson();
	/** the address the covers uploaded to hsvenue/saveVideoCover are served under */
	static final String SERVER = "http://203.0.113.10:8090/hosapro/";

	/** one slot per callback type: UnRegist*() takes no argument */
	static ILoginCallback loginCallback;
	static IChatCallback chatCallback;
	static IMediaCallback mediaCallback;
	/** user given to LoginIn, null when logged out */
	static String userId;
	/** password given to LoginIn */
	static String password;

	/** newest first */
	static final List<Video> lives = new ArrayList<Video>(), recorded = new ArrayList<Video>();
	/** screens that asked for a video list: told when a live starts or ends */
	static final Set<IMediaCallback> listViewers = new LinkedHashSet<IMediaCallback>();
	/** the users each user (LoginIn's id) follows */
	static final Map<String, Set<String>> concerns = new HashMap<String, Set<String>>();
	/** the live this app hosts (ApplyVideo .. CloseVideo), the video it plays and its place in it */
	static Video hosting, playing;
	static User me;
	static Camera camera;
	/** playback clock: position playAt ms at uptime playFrom, frozen while paused */
	static long playAt, playFrom;
	static boolean paused;
	static int seq;

	/** A live or recorded video; the upper-case fields are the JSON the app reads. */
	static class Video {
		String USER_ID, USER_NAME, VEDIO_ID, VEDIO_NAME, VEDIO_TYPE, VEDIO_COVER, VEDIO_URL;
		int DEV_TYPE = 1, VEDIO_VIEWER_NUM;
		transient int praises, seconds;
		transient long started = SystemClock.uptimeMillis();
		transient IChatCallback hostChat;
		transient IMediaCallback hostMedia;
		transient List<User> viewers = new ArrayList<User>();

		Video(String id, String user, String name, String type, String cover, int seconds) {
			VEDIO_ID = id;
			USER_ID = USER_NAME = user;
			VEDIO_NAME = name;
			VEDIO_TYPE = type;
			VEDIO_COVER = cover.startsWith("http") ? cover : SERVER + cover;
			VEDIO_URL = "rtmp://203.0.113.10/live/" + id;
			this.seconds = seconds;
		}

		List<IChatCallback> chats() {
			List<IChatCallback> out = new ArrayList<IChatCallback>();
			out.add(hostChat);
			for (User u : viewers) out.add(u.chat);
			return out;
		}

		List<IMediaCallback> medias() {
			List<IMediaCallback> out = new ArrayList<IMediaCallback>();
			out.add(hostMedia);
			for (User u : viewers) out.add(u.media);
			return out;
		}
	}

	/** A viewer of a live or a followed user. */
	static class User {
		String USER_ID, USER_NAME;
		transient IChatCallback chat;
		transient IMediaCallback media;

		User(String id) {
			USER_ID = USER_NAME = id;
		}
	}

	private QuadanoState() {
	}

	/** Cleared and seeded before each test by QuadanoResetPlugin. */
	public static void reset() {
		loginCallback = null;
		chatCallback = null;
		mediaCallback = null;
		userId = password = null;
		lives.clear();
		recorded.clear();
		listViewers.clear();
		concerns.clear();
		hosting = playing = null;
		me = null;
		camera = null;
		seq = 100;
		lives.add(new Video("1", "lisi", "清晨瑜伽", "瑜伽", "upload/video.png", 0));
		lives.add(new Video("2", "wangwu", "街舞入门", "舞蹈", "upload/video.png", 0));
		lives.add(new Video("3", "zhaoliu", "器械训练", "器械健身", "upload/video.png", 0));
		recorded.add(new Video("4", "lisi", "瑜伽基础（录播）", "瑜伽", "upload/video.png", 90));
		recorded.add(new Video("5", "sunqi", "舞蹈热身（录播）", "舞蹈", "upload/video.png", 150));
	}

	/** the users the logged-in user follows */
	static Set<String> concerns() {
		return concerns.computeIfAbsent(userId, k -> new LinkedHashSet<String>());
	}

	static Video find(String id, List<Video> in) {
		for (Video v : in) {
			if (v.VEDIO_ID.equals(id)) return v;
		}
		return null;
	}

	/** One page (pages count from 1) as a JSON array, or "null" when the page is empty. */
	static String page(List<?> rows, int page, int number) {
		int from = Math.max(page - 1, 0) * number;
		return from >= rows.size() ? "null" : GSON.toJson(rows.subList(from, Math.min(rows.size(), from + number)));
	}

	interface Call<T> {
		void to(T callback);
	}

	/** Posts to the main looper, never inline (callers may be on a thread with no looper). */
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** To a given party, when there is one. */
	static <T> void to(final T callback, final Call<T> call) {
		if (callback != null) post(() -> call.to(callback));
	}

	/** To the slot's callback at delivery time: requests are sent before their screen registers. */
	static <T> void toSlot(final Supplier<T> slot, final Call<T> call) {
		post(() -> {
			T callback = slot.get();
			if (callback != null) call.to(callback);
		});
	}

	static void toLogin(Call<ILoginCallback> call) {
		toSlot(() -> loginCallback, call);
	}

	static void toMedia(Call<IMediaCallback> call) {
		toSlot(() -> mediaCallback, call);
	}

	/** Position of the playing video in ms. */
	static long position() {
		if (playing == null) return 0;
		long at = paused ? playAt : playAt + SystemClock.uptimeMillis() - playFrom;
		return Math.min(at, playing.seconds * 1000L);
	}

	/** This app's viewer leaves the video it plays; the live's other parties are told. */
	static void leave() {
		final User u = me;
		if (u != null && playing.viewers.remove(u)) {
			playing.VEDIO_VIEWER_NUM--;
			for (IMediaCallback m : playing.medias()) to(m, cb -> cb.OnViewerGetOut(u.USER_ID, u.USER_NAME));
		}
		playing = null;
		me = null;
	}
}
