/*
 * Puts the find fragment into MainActivity's body container and clicks through its labels. Each
 * click must switch the ViewPager page, and each page must load its own content from the server.
 * The posts page shows a publish button whose dialog offers the camera, and choosing it starts
 * PublishActivity. page() and list() reach a page's views through the pager adapter's fragment for
 * that position.
 */
package com.belvilio.main.fragment;

import static com.belvilio.ServerRule.open;
import static com.belvilio.ServerRule.text;
import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.waibao.PublishActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** No screen shows this tab screen: it is hosted here in the main screen's tab body. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	private static View page(ViewPager pager, int position) {
		// Gets the fragment for the position from the pager adapter and returns its view, which
		// the waits poll until the content has arrived.
		return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
	}

	private static ListView list(View page) {
		return ((PullToRefreshListView) page.findViewById(R.id.listview)).getRefreshableView();
	}

	@Test
	public void eachLabelShowsItsOwnPageAndThePostsPageOffersTheCamera() {
		MainActivity host = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		host.getSupportFragmentManager().beginTransaction().replace(R.id.body, new FindFragment()).commit();
		// The fragment commit is asynchronous, so the pager exists only after the looper has run
		// the transaction.
		waitUntil(() -> host.findViewById(R.id.viewpager) != null);
		ViewPager pager = (ViewPager) host.findViewById(R.id.viewpager);
		host.findViewById(R.id.huodong).performClick();
		assertEquals(3, pager.getCurrentItem());
		waitUntil(() -> "城市夜跑".equals(text(page(pager, 3), R.id.text_title)));
		host.findViewById(R.id.yuelian).performClick();
		// Each list holds one position more than its content rows, hence 1 + 2 here and 1 + 3 on
		// the posts page.
		waitUntil(() -> list(page(pager, pager.getCurrentItem())).getCount() == 1 + 2);
		host.findViewById(R.id.dongtai).performClick();
		assertEquals(2, pager.getCurrentItem());
		waitUntil(() -> list(page(pager, 2)).getCount() == 1 + 3);
		assertEquals(View.VISIBLE, host.findViewById(R.id.fabu).getVisibility());
		host.findViewById(R.id.fabu).performClick();
		// The publish button opens a dialog, and the test presses the dialog's camera button.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_takeph).performClick();
		assertEquals(PublishActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
