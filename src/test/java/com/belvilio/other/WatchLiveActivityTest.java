/*
 * Drives one viewer through a live room, starting from the live list on the main screen and
 * returning to it. The third row of the list opens the watch screen, whose surface is made ready
 * by hand; the viewer then chats, likes, sends gifts, opens the viewer list and its more-footer,
 * and leaves through the exit dialog. The main screen is paused before the watch screen takes over
 * and resumed after it finishes, following the order Android uses. A final pull-down reloads the
 * list and checks that the left room shows no viewers.
 */
package com.belvilio.other;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.*;
import static com.belvilio.other.LiveScreens.*;
import static com.belvilio.venue.VenueKit.all;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WatchLiveActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void viewerChatsLikesGivesSeesViewersAndLeaves() {
		ActivityController<MainActivity> mainC = openLiveList();
		MainActivity main = mainC.get();
		ListView lv = list(main);
		// openLiveList waited for more than 2 items, so position 2 exists here.
		lv.performItemClick(null, 2, 0);
		// The main screen is paused, as on a device when another screen comes to the front, before
		// the started screen is built.
		mainC.pause();
		ActivityController<WatchLiveActivity> wc = next(main, WatchLiveActivity.class);
		WatchLiveActivity w = wc.get();
		// Robolectric never creates a surface itself, so the SurfaceHolder callbacks are fired
		// here before anything that depends on the player is checked.
		surfaceCreated(w, R.id.sv_watchlive);
		assertEquals("1人", text(w, R.id.tv_watchlive_totalman));

		w.findViewById(R.id.ll_watchlive_binput).performClick();
		((EditText) w.findViewById(R.id.et_watchlive_in)).setText("大家好");
		w.findViewById(R.id.btn_watchlive_insend).performClick();
		idle();
		ListView chat = (ListView) w.findViewById(R.id.lv_watchlive);
		// The first chat row is built fresh through the adapter; it joins the sender's name and
		// the sent text with a full-width colon.
		assertEquals("zhangsan：大家好", text(chat.getAdapter().getView(0, null, chat), R.id.tv_other_chatlist));

		w.findViewById(R.id.ll_watchlive_bzan).performClick();
		idle();
		assertEquals("1赞", text(w, R.id.tv_watchlive_totalzan));

		w.findViewById(R.id.rl_watchlive_bliwu).performClick();
		View gifts = popup();
		gifts.findViewById(R.id.rl_oliwupop_rose).performClick();
		gifts.findViewById(R.id.rl_oliwupop_bottom_add).performClick();
		gifts.findViewById(R.id.btn_oliwupop_send).performClick();
		idle();
		// One tap on the add button after choosing the rose gives a quantity of 2, which is shown
		// as "zhangsan:2个玫瑰".
		assertEquals("zhangsan:2个玫瑰", text(w, R.id.tv_watchlive_liwu));

		w.findViewById(R.id.tv_watchlive_totalman).performClick();
		idle();
		XListView viewers = (XListView) popup().findViewById(R.id.xlv_liveroom_manlist);
		assertEquals("zhangsan", ((ManItemEntity) viewers.getItemAtPosition(1)).getUSER_NAME());
		// 查看更多: there is no page 2, and the footer says 查看更多 again
		View more = viewers.getAdapter().getView(viewers.getCount() - 1, null, viewers);
		// The footer is the last row. With no second page on the server, its text after the click
		// must still be 查看更多.
		more.performClick();
		idle();
		assertEquals("查看更多", all(more, TextView.class).get(0).getText().toString());

		w.findViewById(R.id.ll_watchlive_bexit).performClick();
		// In this dialog the negative button is the one that leaves the room.
		dialogButton(DialogInterface.BUTTON_NEGATIVE); // 退出
		assertTrue(w.isFinishing());
		wc.pause();
		mainC.resume();

		// the list, pulled down, counts no viewer of that live
		Object before = lv.getItemAtPosition(2);
		pullDown(main);
		// The check compares object identity rather than text, so it sees the reload even when the
		// row's text would be unchanged.
		waitUntil(() -> lv.getItemAtPosition(2) != before);
		// The viewer count is 0 because this viewer left before the reload.
		assertEquals("0", text(lv.getAdapter().getView(2, null, lv), R.id.tv_mainlistitem_num));
	}
}
