/*
 * Checks the live list on MainActivity: paging, the first rows' texts, loading more at the end and
 * pull-to-refresh. Lives are added through JniMediaManage before the screen opens. openLiveList,
 * list and pullDown come from LiveScreens, and drag, idle, text and waitUntil come from
 * ServerRule. Counts are written as 2 plus the lives shown, because the lives start at adapter
 * position 2.
 */
package com.belvilio.other;

import static com.belvilio.ServerRule.drag;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.*;
import static com.belvilio.other.LiveScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.quadano.impl.JniMediaManage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveListFragmentTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void livesOnNowArePagedAndRefreshed() {
		// 3 seeded lives and 21 more, newest first: two pages of 20
		for (int i = 1; i <= 21; i++) {
			// These 21 lives join the 3 already there, 24 in all.
			JniMediaManage.getInstance().ApplyVideo("host" + i, "舞蹈", "upload/video.png", "直播" + i);
		}
		MainActivity main = openLiveList().get();
		ListView lv = list(main);
		// The first page holds 20 lives after the two leading slots.
		assertEquals(2 + 20, lv.getCount());
		assertEquals("直播21", text(main, R.id.tv_maintopleft_name));
		assertEquals("host20", text(main, R.id.tv_maintopright_user));
		assertEquals("舞蹈", text(main, R.id.tv_main_topright_typt));
		// Position 2 is the first live row, the newest one.
		View row = lv.getAdapter().getView(2, null, lv);
		assertEquals("直播21", text(row, R.id.tv_mainlistitem_name));
		assertEquals("host21", text(row, R.id.tv_mainlistitem_user));
		assertEquals("舞蹈", text(row, R.id.tv_mainlistitem_type));
		// A new live shows 0 viewers.
		assertEquals("0", text(row, R.id.tv_mainlistitem_num));

		// scrolled to the end: the next page is added
		lv.setSelection(lv.getCount() - 1);
		idle();
		drag(lv, 300, 100);
		// The second page adds the remaining 4, so all 24 are listed.
		waitUntil(() -> lv.getCount() == 2 + 24);
		// The last row is 器械训练, a live that was there before the test added any.
		assertEquals("器械训练", text(lv.getAdapter().getView(lv.getCount() - 1, null, lv), R.id.tv_mainlistitem_name));

		// pulled down: page 1 again
		pullDown(main);
		// Pull-to-refresh replaces the list with the first page of 20.
		waitUntil(() -> lv.getCount() == 2 + 20);
	}

	@Test
	public void tappingTheHeaderOpensNothing() {
		MainActivity main = openLiveList().get();
		ListView lv = list(main);
		// Position 1 is a slot before the lives. Tapping it must start no activity.
		lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, lv.getItemIdAtPosition(1));
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
