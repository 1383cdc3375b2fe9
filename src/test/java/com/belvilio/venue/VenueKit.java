package com.belvilio.venue;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.belvilio.ServerRule.drag;
import static com.belvilio.ServerRule.idle;
import static com.belvilio.ServerRule.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the venue area's screen tests. */
public class VenueKit {
	/** Every view of the class under root, in layout order. */
	public static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(all(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return out;
	}

	/** The texts of the given text view in each row a list shows (adapter rows, headers left out). */
	public static List<String> texts(AdapterView<?> list, int textId) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (row.findViewById(textId) != null) {
				out.add(((TextView) row.findViewById(textId)).getText().toString());
			}
		}
		return out;
	}

	/** The texts of the given text view in each child of a layout. */
	public static List<String> texts(ViewGroup group, int textId) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < group.getChildCount(); i++) {
			out.add(((TextView) group.getChildAt(i).findViewById(textId)).getText().toString());
		}
		return out;
	}

	/** Tab 1 of the main screen as the user sees it: a tap on the venue row with this name; gives the started intent. */
	public static Intent tapVenue(String name) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		ListView list = all(main.getWindow().getDecorView(), PullToRefreshListView.class).get(0).getRefreshableView();
		waitUntil(() -> texts(list, R.id.gym_item_name).contains(name));
		int at = texts(list, R.id.gym_item_name).indexOf(name) + 1;
		list.performItemClick(null, at, at);
		return shadowOf(main).getNextStartedActivity();
	}

	/** Waits until the screen has learnt from the server whether the thing is collected (it then listens to the box). */
	public static void waitForCollectState(CompoundButton box) {
		waitUntil(() -> ReflectionHelpers.getField(box, "mOnCheckedChangeListener") != null);
	}

	/** Waits until every request the app has sent so far is answered and handed to its screen. */
	public static void settle() {
		AtomicBoolean done = new AtomicBoolean();
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
		waitUntil(done::get);
		idle();
	}

	/** The user pulls the list down from its top (swiping up to the top first if needed). */
	public static void pullDown(PullToRefreshListView ptr) {
		if (ptr.getRefreshableView().getFirstVisiblePosition() > 0) {
			ptr.getRefreshableView().setSelection(1);
			idle();
			drag(ptr, ptr.getHeight() * 0.05f, ptr.getHeight() * 0.95f);
		}
		drag(ptr, ptr.getHeight() * 0.05f, ptr.getHeight() * 0.95f);
	}

	/** The user scrolls the list to its last row and lets go. */
	public static void scrollToEnd(PullToRefreshListView ptr) {
		ptr.getRefreshableView().setSelection(ptr.getRefreshableView().getCount() - 1);
		idle();
		drag(ptr, ptr.getHeight() * 0.8f, ptr.getHeight() * 0.1f);
	}
}
