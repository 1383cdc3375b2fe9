/*
 * Tests the user's own posts screen: posts seeds copies of post 3 for user 1, open builds
 * MineSpaceActivity, and the list is checked for paging by a simulated pull-up, for deletion
 * through a row's trash icon, and for a new post published through PublishActivity. The list
 * helper waits until the given number of rows show, and rows counts them; both come from the
 * collection tests.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.waibao.PublishActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.mine.ui.MineCollectionActivityTest.list;
import static com.belvilio.mine.ui.MineCollectionActivityTest.rows;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的空间, opened as MineFragment's row "我的空间" opens it. */
@RunWith(RobolectricTestRunner.class)
public class MineSpaceActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	/** user 1's posts on the server, all made in one minute, the newest "第n条" */
	void posts(int n) {
		for (int i = 1; i <= n; i++) {
			// deepCopy leaves post 3 itself unchanged while each copy gets its own user, text and
			// time.
			JsonObject p = rule.server.findOne("posts", "dynamicId", "3").deepCopy();
			p.addProperty("loginid", "1");
			p.addProperty("content", "第" + i + "条");
			p.addProperty("adddate", "2024-06-01 10:00");
			rule.server.insert("posts", "dynamicId", p);
		}
	}

	static Activity open() {
		return Robolectric.buildActivity(MineSpaceActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MineSpaceActivity.class)).setup().get();
	}

	static String text(ListView l, int row) {
		// Positions count after the list's header views, so row 0 is the first post.
		return ((TextView) l.getChildAt(l.getHeaderViewsCount() + row).findViewById(R.id.text_content)).getText().toString();
	}

	/** drags slowly from the bottom up, as to load more */
	static void pullUp(Activity a) {
		PullToRefreshListView ptr = a.findViewById(R.id.listview);
		ListView l = ptr.getRefreshableView();
		// Selecting the last item scrolls to the bottom, where a pull from the end can start.
		l.setSelection(l.getCount() - 1);
		long t = SystemClock.uptimeMillis();
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
		// Eleven moves go up 20 pixels each, from y 400 to 200, idling the main looper 100 ms
		// before each so the pull view's timed work runs; the final UP is at the last move's
		// point.
		for (int i = 0; i <= 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 100, 400 - 20 * i, 0));
		}
		ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 200, 0));
	}

	/** the row's trash icon, then the dialog's "删除" */
	static void delete(View row) {
		row.findViewById(R.id.lajitong).performClick();
		// The confirm dialog appears only after the click is handled, so the test waits until it
		// exists and has the sure button.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sure) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
	}

	@Test
	public void ownPostsPageDeleteAndPublish() {
		posts(11);
		Activity a = open();
		// The first page holds 10 of the 11 posts; the eleventh comes only after the pull-up.
		ListView l = list(a, R.id.listview, 10);
		assertEquals("第11条", text(l, 0));
		pullUp(a);
		waitUntil(() -> rows(l) == 11);

		// the oldest: the last row, shown after paging
		delete(l.getChildAt(l.getChildCount() - 1));
		waitUntil(() -> rows(l) == 10);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		// The post is gone from the server as well.
		assertEquals(0, rule.server.find("posts", p -> str(p, "content").equals("第1条")).size());

		a.findViewById(R.id.fabu).performClick();
		Intent publish = shadowOf(a).getNextStartedActivity();
		Activity p = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
		((EditText) p.findViewById(R.id.content)).setText("晚上一起游泳");
		p.findViewById(R.id.action).performClick();
		waitUntil(p::isFinishing);
		shadowOf(a).receiveResult(publish, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		// Idling 500 ms lets delayed work after the publish result run before polling.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// The list reloads to its first page of 10, with the new post on top.
		waitUntil(() -> rows(l) == 10 && l.getChildCount() > 1 && text(l, 0).equals("晚上一起游泳"));
	}

	@Test
	public void lastPageAddsNothingAndAPostGoneElsewhereStays() {
		posts(2);
		Activity a = open();
		ListView l = list(a, R.id.listview, 2);
		PullToRefreshListView ptr = a.findViewById(R.id.listview);
		pullUp(a);
		// The pull-up enters REFRESHING at once even when no page is left; mState is private, so
		// it is read by reflection.
		assertEquals(PullToRefreshBase.State.REFRESHING, ReflectionHelpers.getField(ptr, "mState"));
		waitUntil(() -> ReflectionHelpers.getField(ptr, "mState") == PullToRefreshBase.State.RESET);
		// With only 2 posts, the extra page adds no rows.
		assertEquals(2, rows(l));

		// deleted meanwhile on another phone
		rule.server.table("posts").removeIf(p -> str(p, "content").equals("第2条"));
		// The first post row is the one just removed on the server; deleting it shows 该动态已删除 and
		// the row stays in the list.
		delete(l.getChildAt(l.getHeaderViewsCount()));
		waitUntil(() -> "该动态已删除".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, rows(l));
	}
}
