package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The 发现 tab of MainActivity as the logged-in user 1 sees it, and the screens opened from it. */
class CommunityScreens {
	final MainActivity main;
	private final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();
	private final Map<Activity, Object[]> openedBy = new HashMap<Activity, Object[]>();

	/** Opens the 发现 tab and taps one of its tabs (R.id.huodong, dongtai, yuelian). */
	CommunityScreens(int tab) {
		ServerRule.loginAsSeededUser();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		main = c.get();
		controllers.put(main, c);
		main.findViewById(R.id.radioButton_find).performClick();
		waitUntil(() -> main.findViewById(tab) != null);
		main.findViewById(tab).performClick();
	}

	/** The view of the tab's page: 1 活动, 2 动态, 3 约练. */
	View page(int i) {
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
	}

	static ListView list(View parent, int id) {
		return ((PullToRefreshListView) parent.findViewById(id)).getRefreshableView();
	}

	/** The list row at that position (the pull header is row 0), scrolled into view and laid out. */
	static View row(ListView list, int position) {
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
			list.setSelection(position);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static String text(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** The screen that `from` started last, created and shown while `from` is paused. */
	<T extends Activity> T open(Activity from, Class<T> type) {
		ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
		Intent intent = forResult != null ? forResult.intent : shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		if (controllers.containsKey(from)) {
			controllers.get(from).pause();
		}
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		controllers.put(c.get(), c);
		// startActivity is recorded with request code -1 and gets no result
		openedBy.put(c.get(), new Object[] { from, forResult != null && forResult.requestCode >= 0 ? intent : null });
		return c.get();
	}

	/** Waits for the screen to finish, hands its result to the one that opened it and resumes that. */
	void closed(Activity screen) {
		waitUntil(screen::isFinishing);
		Object[] by = openedBy.remove(screen);
		Activity from = (Activity) by[0];
		if (by[1] != null) {
			shadowOf(from).receiveResult((Intent) by[1], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		}
		controllers.get(from).resume();
	}
}
