/*
 * Tests the recorded-video screens with Robolectric, building each activity directly instead of
 * reaching it through navigation. On the list screen a tapped row starts the player, whose time
 * label advances only when the main looper is idled through fake time. The player test checks that
 * pausing stops the clock and that exit goes through a confirm dialog. The user list screen either
 * lists a user's recorded videos, or, for a user who is live now, finishes at once and starts the
 * live screen. The back key on the player must open the same dialog instead of finishing.
 */
package com.belvilio.other;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.*;
import static com.belvilio.other.LiveScreens.*;
import static com.belvilio.venue.VenueKit.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Recorded videos: ReturnWatchActivity and UserVideoListActivity (nothing opens them yet) and the player. */
@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Runs `played` worth of fake time on the main looper so the player's timed updates fire, then
	 * waits until the time label reads `shown`. For example, 3 seconds gives "00:00:03".
	 */
	private static void waitFor(WatchVideoActivity v, Duration played, String shown) {
		shadowOf(Looper.getMainLooper()).idleFor(played);
		waitUntil(() -> shown.equals(text(v, R.id.tv_watchvideo_nowtime)));
	}

	@Test
	public void recordedListPlaysTheChosenVideoWhichPausesAndIsLeft() {
		ReturnWatchActivity list = Robolectric.buildActivity(ReturnWatchActivity.class).setup().get();
		idle();
		XListView lv = (XListView) list.findViewById(R.id.lv_videolist);
		// Two recorded rows sit between one leading row and one trailing row, so position 1 holds
		// the first video.
		assertEquals(1 + 2 + 1, lv.getCount());
		assertEquals("瑜伽基础（录播）", text(lv.getAdapter().getView(1, null, lv), R.id.tv_mainlistitem_name));

		// Position 2 is the second recorded video.
		lv.performItemClick(null, 2, 0);
		WatchVideoActivity v = next(list, WatchVideoActivity.class).get();
		surfaceCreated(v, R.id.sv_watchviedo);
		// The total time shows the video length of 150 seconds as hours, minutes and seconds.
		assertEquals("00:02:30", text(v, R.id.tv_watchvideo_totaltime));
		waitFor(v, Duration.ofSeconds(3), "00:00:03");

		// The stop label doubles as a toggle: after pausing it reads 播放.
		v.findViewById(R.id.tv_watchvideo_stop).performClick();
		assertEquals("播放", text(v, R.id.tv_watchvideo_stop));
		// These 5 seconds pass while paused. After resuming, 1 more second gives 00:00:04 (3 + 1),
		// which proves that paused time is not counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		v.findViewById(R.id.tv_watchvideo_stop).performClick();
		waitFor(v, Duration.ofSeconds(1), "00:00:04");

		v.findViewById(R.id.tv_watchvideo_exit).performClick();
		dialogButton(DialogInterface.BUTTON_NEGATIVE); // 退出
		assertTrue(v.isFinishing());
	}

	@Test
	public void userVideoListShowsTheirRecordedVideosOrJumpsToTheirLive() {
		// The "id" extra picks the user whose screen is built; sunqi has recorded videos and is
		// not live.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserVideoListActivity.class).putExtra("id", "sunqi");
		UserVideoListActivity user = Robolectric.buildActivity(UserVideoListActivity.class, intent).setup().get();
		idle();
		XListView lv = (XListView) user.findViewById(R.id.xlv_uservideolist);
		// This user's one video sits between a leading row and a trailing row.
		assertEquals(1 + 1 + 1, lv.getCount());
		lv.performItemClick(null, 1, 0);
		// Tapping the video row starts the player with the row's item as a serializable "item"
		// extra, read back here.
		Intent play = shadowOf(user).getNextStartedActivity();
		assertEquals(WatchVideoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("舞蹈热身（录播）", ((LiveItemEntity) play.getSerializableExtra("item")).getVEDIO_NAME());
		// 查看更多: there is no page 2, and the footer says 查看更多 again
		View more = lv.getAdapter().getView(lv.getCount() - 1, null, lv);
		more.performClick();
		idle();
		assertEquals("查看更多", all(more, TextView.class).get(0).getText().toString());

		// The same intent is reused with only the id changed. For lisi, who is live, the screen
		// finishes itself and starts the live screen with that live's item.
		intent.putExtra("id", "lisi"); // on now
		user = Robolectric.buildActivity(UserVideoListActivity.class, intent).setup().get();
		idle();
		assertTrue(user.isFinishing());
		play = shadowOf(user).getNextStartedActivity();
		assertEquals(WatchLiveActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("清晨瑜伽", ((LiveItemEntity) play.getSerializableExtra("item")).getVEDIO_NAME());
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		ReturnWatchActivity list = Robolectric.buildActivity(ReturnWatchActivity.class).setup().get();
		idle();
		XListView lv = (XListView) list.findViewById(R.id.lv_videolist);
		lv.performItemClick(null, 1, 0);
		WatchVideoActivity v = next(list, WatchVideoActivity.class).get();
		surfaceCreated(v, R.id.sv_watchviedo);

		// A full press, down then up as a device sends it, is dispatched.
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		v.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The back key shows the dialog and leaves the player running until the dialog's exit
		// button is tapped.
		assertFalse(v.isFinishing());
		dialogButton(DialogInterface.BUTTON_NEGATIVE); // 退出
		assertTrue(v.isFinishing());
	}
}
