// Stand-in for the native side of com.quadano.impl.JniMediaManage (the live-video library's media
// and lists): no libraries are loaded. Lives and recorded videos are kept in QuadanoState;
// ApplyVideo opens a live that CloseVideo ends (it then counts as recorded), lists are paged as
// asked, a recorded video "plays" on a clock (SystemClock), and the host's camera shows a preview.
// Arguments are read the way the app passes them.
package com.quadano.shadows;

import static com.quadano.shadows.QuadanoState.*;

import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(JniMediaManage.class)
public class ShadowJniMediaManage {

	@Implementation
	protected static void __staticInitializer__() {
	}

	/** The app passes the video's id and url. Joins a live as a viewer; -1 for an unknown video. */
	@Implementation
	protected int PlayVideo(String videoId, String url, SurfaceHolder surface) {
		Video found = find(videoId, lives);
		final Video v = found != null ? found : find(videoId, recorded);
		if (v == null) return -1;
		if (playing != v) {
			leave();
			playing = v;
			if (lives.contains(v)) {
				final User u = me = new User(userId == null ? "游客" : userId);
				for (IMediaCallback m : v.medias()) to(m, cb -> cb.OnViewerGetIn(u.USER_ID, u.USER_NAME));
				u.chat = chatCallback;
				u.media = mediaCallback;
				v.viewers.add(u);
				v.VEDIO_VIEWER_NUM++;
			}
		}
		playAt = 0;
		playFrom = SystemClock.uptimeMillis();
		paused = false;
		toMedia(cb -> cb.OnOPenVedioRes(1, v.VEDIO_VIEWER_NUM, v.praises));
		return 0;
	}

	/** seconds; 0 for a live */
	@Implementation
	protected double GetPlayTime() {
		return playing == null ? 0 : playing.seconds;
	}

	@Implementation
	protected long GetCurrentPlayTS() {
		return position();
	}

	@Implementation
	protected boolean SetPlaySeek(int time) {
		if (playing == null || time < 0 || time > playing.seconds * 1000L) return false;
		playAt = time;
		playFrom = SystemClock.uptimeMillis();
		return true;
	}

	/** true pauses, false resumes */
	@Implementation
	protected boolean SetPlayAndStop(boolean pause) {
		playAt = position();
		playFrom = SystemClock.uptimeMillis();
		paused = pause;
		return pause;
	}

	@Implementation
	protected void RegistMediaCallback(IMediaCallback cb) {
		mediaCallback = cb;
	}

	@Implementation
	protected void UnRegistMediaCallback() {
		mediaCallback = null;
	}

	/** streamState 1: lives on now, 2: recorded, 0: both */
	@Implementation
	protected void GetOnLiveList(final int page, final int number, final int streamState) {
		toMedia(cb -> {
			listViewers.add(cb);
			List<Video> all = new ArrayList<Video>(streamState == 2 ? recorded : lives);
			if (streamState == 0) all.addAll(recorded);
			cb.OnGetLiveList(page(all, page, number), page, number, streamState, all.size());
		});
	}

	/** the ten lives with the most viewers */
	@Implementation
	protected void GetOnHotVedioList() {
		toMedia(cb -> {
			List<Video> all = new ArrayList<Video>(lives);
			all.sort((a, b) -> b.VEDIO_VIEWER_NUM - a.VEDIO_VIEWER_NUM);
			cb.OnGetHotVedioList(page(all, 1, 10));
		});
	}

	@Implementation
	protected void GetConcernUserList(final int page, final int number) {
		toMedia(cb -> {
			List<User> all = new ArrayList<User>();
			for (String id : concerns()) all.add(new User(id));
			cb.OnGetConcernUserRes(page(all, page, number), page, number, all.size());
		});
	}

	@Implementation
	protected void GetInRoomMList(final String ruid, final int page, final int number) {
		toMedia(cb -> {
			Video v = find(ruid, lives);
			List<User> all = v == null ? new ArrayList<User>() : v.viewers;
			cb.OnGetInRoomMList(page(all, page, number), page, number, all.size());
		});
	}

	/** the videos of user uid: streamState 1 lives on now, 2 recorded */
	@Implementation
	protected void GetConcernUserVedioList(final String uid, final int page, final int number, final int streamState) {
		toMedia(cb -> {
			List<Video> all = new ArrayList<Video>();
			for (Video v : streamState == 1 ? lives : recorded) {
				if (v.USER_ID.equals(uid)) all.add(v);
			}
			cb.OnGetConcernUserVedioList(page(all, page, number), uid, page, number, streamState, all.size());
		});
	}

	@Implementation
	protected void AddConcernUser(final String uid) {
		concerns().add(uid);
		toMedia(cb -> cb.OnGetAddConcernUserRes(uid, 1));
	}

	@Implementation
	protected void DelConcernUser(final String uid) {
		concerns().remove(uid);
		toMedia(cb -> cb.OnGetDelConcernUserRes(uid, 1));
	}

	/** The host's notice for the live's viewers. */
	@Implementation
	protected void SendAdvanceNotice(final String videoId, final String msg) {
		Video v = find(videoId, lives);
		if (v == null) return;
		for (User u : v.viewers) to(u.media, cb -> cb.OnRecvAdvanceNotice(videoId, msg));
	}

	/** The app passes the user, the type, the uploaded cover's path and the title. */
	@Implementation
	protected void ApplyVideo(String user, String type, String cover, String title) {
		final Video v = hosting = new Video(String.valueOf(++seq), user, title, type, cover, 0);
		lives.add(0, v);
		toMedia(cb -> cb.OnApplyVedioRes(1, v.VEDIO_URL, v.VEDIO_ID));
		for (IMediaCallback l : listViewers) {
			to(l, cb -> cb.OnAddLiveVedio(v.USER_ID, v.VEDIO_ID, v.VEDIO_TYPE, v.VEDIO_COVER, v.VEDIO_NAME, v.VEDIO_URL, v.DEV_TYPE, 0));
		}
	}

	/** Ends the hosted live: its viewers and the lists are told, and it counts as recorded. */
	@Implementation
	protected void CloseVideo() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		final Video v = hosting;
		if (v == null) return;
		hosting = null;
		lives.remove(v);
		recorded.add(0, v);
		v.seconds = (int) Math.max(1, (SystemClock.uptimeMillis() - v.started) / 1000);
		v.VEDIO_VIEWER_NUM = 0;
		List<IMediaCallback> told = new ArrayList<IMediaCallback>(listViewers);
		for (User u : v.viewers) told.add(u.media);
		for (IMediaCallback m : told) to(m, cb -> cb.OnEndLiveVedio(v.VEDIO_ID));
		v.viewers.clear();
		v.hostChat = null;
		v.hostMedia = null;
	}

	/** The host's screen: its callbacks become the live's host party, and the camera previews. */
	@Implementation
	protected void OpenLiveShow(SurfaceHolder surface) {
		if (hosting != null) {
			hosting.hostChat = chatCallback;
			hosting.hostMedia = mediaCallback;
		}
		if (camera != null) camera.release();
		try {
			camera = Camera.open();
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(surface);
			camera.startPreview();
		} catch (Exception e) {
			camera = null;
		}
	}

	/** The viewer leaves (the host is told) and the caller gets OnCloseVedioRes. */
	@Implementation
	protected void StopVideo() {
		leave();
		toMedia(cb -> cb.OnCloseVedioRes(1));
	}
}
