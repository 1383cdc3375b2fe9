package com.belvilio.common.view.pulltorefreshview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belvilio.main.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	@Test
	public void oneHeaderRowPullDownRefreshesAndLastItemLoadsMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(R.layout.fragment_dongtai);
		PullToRefreshListView ptr = (PullToRefreshListView) activity.findViewById(R.id.listview);
		ListView list = ptr.getRefreshableView();
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < 40; i++) {
			items.add("row " + i);
		}
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		final List<String> calls = new ArrayList<String>();
		ptr.setOnRefreshListener(v -> calls.add("refresh"));
		ptr.setOnPullEventListener((v, state, direction) -> calls.add(state + " " + direction));
		ptr.setOnLastItemVisibleListener(() -> calls.add("last"));
		idle();

		// 点击位置 1 是第一条数据
		assertEquals(1, list.getHeaderViewsCount());
		assertEquals("row 0", list.getItemAtPosition(1));

		drag(ptr, 50, 400);
		assertEquals("[PULL_TO_REFRESH PULL_FROM_START, RELEASE_TO_REFRESH PULL_FROM_START, "
				+ "REFRESHING PULL_FROM_START, refresh]", calls.toString());
		calls.clear();
		ptr.onRefreshComplete();
		assertEquals("[RESET PULL_FROM_START]", calls.toString());
		calls.clear();

		// 默认模式不能从底部拉；滚到底部停下时回调最后一项可见
		list.setSelection(items.size());
		idle();
		drag(ptr, 400, 200);
		assertEquals("[last]", calls.toString());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** 慢慢拖动后停住再松手，不产生惯性滑动 */
	private static void drag(PullToRefreshListView view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			float y = fromY + (toY - fromY) * i / 10;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 100, y, 0));
			idle();
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 100, toY, 0));
		idle();
	}
}
