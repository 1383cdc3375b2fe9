package com.belvilio.other;

import static com.belvilio.ServerRule.drag;
import static com.belvilio.ServerRule.idle;
import static com.belvilio.ServerRule.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the video area's tests do as a user: open the live list, start screens, drag lists. */
public class LiveScreens {
	/** The logged-in user on the 发现 tab, whose page 0 is the live list, once its first page is in. */
	public static ActivityController<MainActivity> openLiveList() {
		ServerRule.loginAsSeededUser();
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.get().findViewById(R.id.radioButton_find).performClick();
		waitUntil(() -> c.get().findViewById(R.id.pullToRefreshListView) != null);
		waitUntil(() -> list(c.get()).getCount() > 2);
		return c;
	}

	public static ListView list(Activity main) {
		return ((PullToRefreshListView) main.findViewById(R.id.pullToRefreshListView)).getRefreshableView();
	}

	/** Back at the top of the live list and pulled down. */
	public static void pullDown(Activity main) {
		list(main).smoothScrollToPosition(0);
		idle();
		drag(main.findViewById(R.id.pullToRefreshListView), 10, 350);
	}

	/** The surface of a SurfaceView is ready (the device does this; Robolectric doesn't). */
	public static void surfaceCreated(Activity a, int id) {
		SurfaceView v = (SurfaceView) a.findViewById(id);
		for (SurfaceHolder.Callback cb : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) {
			cb.surfaceCreated(v.getHolder());
		}
		idle();
	}

	/** Taps a button of the dialog the last click showed. */
	public static void dialogButton(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		idle();
	}
}
