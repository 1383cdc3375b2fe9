package com.belvilio.common.view.pulltorefreshview;

import static com.belvilio.ServerRule.drag;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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
}
