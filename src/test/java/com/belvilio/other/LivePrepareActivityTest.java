/*
 * Plays a whole live session within one app. The host prepares a live from the 发现 tab, picks a
 * gallery cover and starts it; a viewer joins, chats, likes, sends gifts and reports; the host
 * posts a notice, looks at viewers and closes. Host and viewer screens run side by side as
 * ActivityControllers, so the test pauses and resumes them to choose which screen is in front.
 * openPrepare and pickCover build the preparation screen and feed it a PNG through MediaStore. The
 * second test checks the refusals for a blank title and a rejected cover upload.
 */
package com.belvilio.other;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.*;
import static com.belvilio.other.LiveScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LivePrepareActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/** The publish button of the 发现 tab's live page opens the live preparation. */
	private static LivePrepareActivity openPrepare(ActivityController<MainActivity> mainC) {
		// The live tab has to be shown first, since the publish button is expected to be visible
		// only then.
		mainC.get().findViewById(R.id.zhibo).performClick();
		View fabu = mainC.get().findViewById(R.id.fabu);
		assertEquals(View.VISIBLE, fabu.getVisibility());
		fabu.performClick();
		// Main is paused because the preparation screen is about to come to the front.
		mainC.pause();
		LivePrepareActivity p = next(mainC.get(), LivePrepareActivity.class).get();
		// Taking this queued for-result intent lets pickCover's peek find the gallery request
		// instead.
		shadowOf(p).getNextStartedActivityForResult(); // the fragment starts it with a request code too
		return p;
	}

	/** The user picks a picture from the gallery as the cover. */
	private static void pickCover(LivePrepareActivity p) throws Exception {
		p.findViewById(R.id.iv_livepre_add).performClick();
		// The gallery request is awaited before it is taken.
		waitUntil(() -> shadowOf(p).peekNextStartedActivityForResult() != null);
		Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File photo = new File(p.getCacheDir(), "cover.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A 64 by 48 picture is written as a PNG into the cache, so the picked image has real
			// bytes behind it.
			Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, photo.getPath());
		// The MediaStore row's DATA column points at the file, so the returned URI leads back to
		// it.
		Uri picked = p.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		// The gallery result is delivered as RESULT_OK with the URI as data, as a picker returns
		// it.
		shadowOf(p).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void hostStartsALiveViewersReachItAndItEndsWhenClosed() throws Exception {
		ActivityController<MainActivity> mainC = openLiveList();
		LivePrepareActivity p = openPrepare(mainC);
		pickCover(p);
		// This opens the type dialog. Item 1 is expected to be 舞蹈, as checked on the list below.
		p.findViewById(R.id.tv_livepre_ctype).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_livepre_dialog)).performItemClick(null, 1, 0);
		((EditText) p.findViewById(R.id.et_livepre_name)).setText("晚间舞蹈");
		p.findViewById(R.id.btn_livepre_start).performClick();
		// Starting the live finishes the preparation screen, and the show screen it started is
		// opened next.
		waitUntil(p::isFinishing);
		ActivityController<LiveShowActivity> showC = next(p, LiveShowActivity.class);
		LiveShowActivity show = showC.get();
		surfaceCreated(show, R.id.sv_liveshow);

		// in the live list, with the uploaded cover
		ListView lv = list(mainC.get());
		// The new live joins the three already there, 4 in all.
		assertEquals(2 + 4, lv.getCount());
		LiveItemEntity live = (LiveItemEntity) lv.getItemAtPosition(2);
		assertEquals("晚间舞蹈", live.getVEDIO_NAME());
		assertEquals("舞蹈", live.getVEDIO_TYPE());
		String cover = live.getVEDIO_COVER();
		// The cover URL is cut from its upload/ part, and that key must be among the files the
		// server received.
		assertTrue(rule.server.files.containsKey(cover.substring(cover.indexOf("upload/"))));

		// a viewer comes in, chats, likes, gives and reports
		lv.performItemClick(null, 2, 0);
		ActivityController<WatchLiveActivity> wc = next(mainC.get(), WatchLiveActivity.class);
		WatchLiveActivity w = wc.get();
		surfaceCreated(w, R.id.sv_watchlive);
		// The host screen is expected to count the one viewer.
		assertEquals("1人", text(show, R.id.tv_liveshow_totalman));
		w.findViewById(R.id.ll_watchlive_binput).performClick();
		((EditText) w.findViewById(R.id.et_watchlive_in)).setText("加油");
		w.findViewById(R.id.btn_watchlive_insend).performClick();
		w.findViewById(R.id.ll_watchlive_bzan).performClick();
		w.findViewById(R.id.rl_watchlive_bliwu).performClick();
		popup().findViewById(R.id.rl_oliwupop_aixin).performClick();
		popup().findViewById(R.id.btn_oliwupop_send).performClick();
		idle();
		ListView chat = (ListView) show.findViewById(R.id.lv_liveshow_bottom);
		assertEquals("zhangsan：加油", text(chat.getAdapter().getView(0, null, chat), R.id.tv_other_chatlist));
		assertEquals("1赞", text(show, R.id.tv_liveshow_totalzan));
		assertEquals("zhangsan:1个爱心", ((ListView) show.findViewById(R.id.lv_liveshow_top)).getItemAtPosition(0));
		// One heart and six bears make seven gifts; the top list keeps only five, so the heart is
		// gone and position 4 holds a bear.
		for (int i = 0; i < 6; i++) { // faster than the host's screen takes them in: the newest 5 stay
			w.findViewById(R.id.rl_watchlive_bliwu).performClick();
			popup().findViewById(R.id.rl_oliwupop_bear).performClick();
			popup().findViewById(R.id.btn_oliwupop_send).performClick();
		}
		idle();
		assertEquals(5, ((ListView) show.findViewById(R.id.lv_liveshow_top)).getCount());
		assertEquals("zhangsan:1个熊仔", ((ListView) show.findViewById(R.id.lv_liveshow_top)).getItemAtPosition(4));
		w.findViewById(R.id.tv_watchlive_jb).performClick();
		idle();
		// The report is expected to show the host a warning.
		assertEquals(View.VISIBLE, show.findViewById(R.id.tv_liveshow_jinggao).getVisibility());

		// the host's notice becomes the viewers' title; the host sees who watches
		wc.pause(); // one app plays both parts: the host's screen is the one in front now
		// Pausing and resuming the host controller is how it returns to the front after the
		// viewer's pause.
		showC.pause().resume();
		show.findViewById(R.id.ll_liveshow_binpur).performClick();
		((EditText) show.findViewById(R.id.et_liveshow_in)).setText("十分钟后开始");
		show.findViewById(R.id.btn_liveshow_insend).performClick();
		idle();
		// The host's notice is expected to replace the viewer's title.
		assertEquals("十分钟后开始", text(w, R.id.tv_watchlive_title));
		show.findViewById(R.id.tv_liveshow_totalman).performClick();
		idle();
		XListView viewers = (XListView) popup().findViewById(R.id.xlv_liveroom_manlist);
		// Position 1 holds the first viewer in the popup's viewer list.
		assertEquals("zhangsan", ((ManItemEntity) viewers.getItemAtPosition(1)).getUSER_NAME());

		// closed: the viewer is told and the list drops it
		show.findViewById(R.id.ll_liveshow_bexit).performClick();
		// The exit asks for confirmation, and the positive button closes the live.
		dialogButton(DialogInterface.BUTTON_POSITIVE); // 关闭
		assertTrue(show.isFinishing());
		assertTrue(w.isFinishing());
		// Both screens finish, and the viewer's result code is 1.
		assertEquals(1, shadowOf(w).getResultCode());
		assertEquals("直播关闭", ShadowToast.getTextOfLatestToast());
		// Only the three lives from before remain listed.
		assertEquals(2 + 3, lv.getCount());
	}

	@Test
	public void startIsRefusedWithoutTitleOrWhenTheCoverIsRejected() throws Exception {
		LivePrepareActivity p = openPrepare(openLiveList());
		pickCover(p);
		((EditText) p.findViewById(R.id.et_livepre_name)).setText("   ");
		p.findViewById(R.id.btn_livepre_start).performClick();
		assertEquals("直播标题不能为空", ShadowToast.getTextOfLatestToast());

		// The cover save now replies with a failure.
		rule.server.on("hsvenue/saveVideoCover", req -> StubServer.reply(false, "", null));
		((EditText) p.findViewById(R.id.et_livepre_name)).setText("晚间舞蹈");
		p.findViewById(R.id.btn_livepre_start).performClick();
		waitUntil(() -> "封面上传失败".equals(ShadowToast.getTextOfLatestToast()));
		// With the cover rejected, the preparation screen stays open.
		assertFalse(p.isFinishing());
	}
}
