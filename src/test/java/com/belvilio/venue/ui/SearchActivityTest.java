/*
 * Drives the venue search screen under Robolectric. Setup opens the main screen with fixed
 * coordinates and taps its search icon, then builds the search screen from the recorded intent and
 * waits for the hot terms. A search sets the text box and clicks search. Results sit in a
 * pull-to-refresh list inside the search frame, and results() returns null while no such list is
 * there, which is how the tests tell the result view from the hot-terms view. The location fields
 * are static, so teardown blanks them for later tests.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.view.FlowRadioGropu;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static com.belvilio.venue.VenueKit.all;
import static com.belvilio.venue.VenueKit.scrollToEnd;
import static com.belvilio.venue.VenueKit.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching venues by name from tab 1's search icon, with hot terms and recommended venues. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();
	private SearchActivity search;

	@After
	public void away() {
		MyService.LONGITUDE = "";
		MyService.LATITUDE = "";
	}

	@Before
	public void openSearch() {
		// With these coordinates and an empty city, hotTermsAndRecommendedVenues expects the
		// location label to show its failure text.
		MyService.LONGITUDE = "120.13";
		MyService.LATITUDE = "30.28";
		MyService.CITY = "";
		// setup() takes MainActivity through create, start and resume, so its views and click
		// handlers exist before the tap.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		main.findViewById(R.id.imageView_search).performClick();
		// The click only records an intent; building the search screen from it gives that screen
		// the same extras.
		search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// the hot terms are in before a search: their reply, if it came after the search had
		// replaced their fragment, would inflate from its null activity
		waitUntil(() -> ((FlowRadioGropu) search.findViewById(R.id.flowLayoutHotSearch1)).getChildCount() > 0);
	}

	private ListView results() {
		// The list is looked up on every call instead of being cached, because the frame swaps
		// between hot terms and results. Any code holding an old reference would miss the swap.
		List<PullToRefreshListView> ptr = all(search.findViewById(R.id.search_framelayout), PullToRefreshListView.class);
		return ptr.isEmpty() ? null : ptr.get(0).getRefreshableView();
	}

	private void search(String name) {
		((EditText) search.findViewById(R.id.edittext)).setText(name);
		search.findViewById(R.id.search).performClick();
	}

	@Test
	public void searchByNameThenOpenAVenue() {
		search("游泳");
		// Three entries back the two venue names checked below, and clicking position 2 opens the
		// second of them, id 109.
		waitUntil(() -> results() != null && results().getCount() == 3);
		assertEquals(asList("滨江游泳馆", "浦东游泳中心"), texts(results(), R.id.gym_item_name));
		// The search also touches the hotsearch row for the searched term, and the test reads back
		// its count.
		assertEquals(8, rule.server.findOne("hotsearch", "name", "游泳").get("count").getAsInt());

		results().performItemClick(null, 2, 2);
		Intent detail = shadowOf(search).getNextStartedActivity();
		assertEquals(RadiumDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("109", ((RadiumListBean) detail.getSerializableExtra("data")).getId());

		// 返回先回到热门搜索，再按一次关闭
		search.findViewById(R.id.search_back).performClick();
		// The first back press only removes the result list from the frame; the screen is not
		// finishing until the second press.
		waitUntil(() -> results() == null);
		search.findViewById(R.id.search_back).performClick();
		assertEquals(true, search.isFinishing());
	}

	@Test
	public void hotTermsAndRecommendedVenues() {
		FlowRadioGropu hot = (FlowRadioGropu) search.findViewById(R.id.flowLayoutHotSearch1);
		GridView grid = (GridView) search.findViewById(R.id.gridview);
		// The hot terms and the grid adapter arrive asynchronously, so both are awaited together
		// before either is read.
		waitUntil(() -> hot.getChildCount() == 4 && grid.getAdapter() != null);
		assertEquals("定位失败", ((TextView) search.findViewById(R.id.textView_content)).getText().toString());
		assertEquals(asList("健身", "游泳", "瑜伽", "羽毛球"), texts(hot, R.id.tv_hot));
		assertEquals(asList("西湖健身中心", "钱塘瑜伽馆", "静安健身会所", "朝阳综合运动馆"), texts(grid, R.id.gym_item_name));

		// The grid has no header row, so position 1 is the second venue shown, id 104.
		grid.performItemClick(null, 1, 1);
		assertEquals("104", ((RadiumListBean) shadowOf(search).getNextStartedActivity().getSerializableExtra("data")).getId());

		// Tapping a hot term runs a search with it, giving a three-entry result list just as a
		// typed search does.
		hot.getChildAt(2).performClick();
		waitUntil(() -> results() != null && results().getCount() == 3);
		assertEquals(asList("钱塘瑜伽馆", "陆家嘴瑜伽馆"), texts(results(), R.id.gym_item_name));
	}

	@Test
	public void emptyNameNoMatchAndLastPage() {
		// An empty name is refused with a toast and leaves no blank term in the hotsearch table.
		search("");
		assertEquals("请输入店名", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rule.server.find("hotsearch", h -> str(h, "name").isEmpty()).size());

		search("冰球");
		// When nothing matches, the list still exists but is hidden, so waiting for a non-null
		// list is enough before checking visibility.
		waitUntil(() -> results() != null);
		assertEquals("抱歉没有找到店名包含 冰球 的店", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, results().getVisibility());

		search("馆");
		// Seven entries fill the first load. Scrolling to the end asks for more, and the
		// end-of-data toast with an unchanged count shows there was no further page.
		waitUntil(() -> results() != null && results().getCount() == 7);
		scrollToEnd((PullToRefreshListView) results().getParent());
		waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(7, results().getCount());
	}
}
