/*
 * Tests the venue tab of MainActivity with a fixed position written into MyService's static fields
 * before the screen opens, and cleared after each test. The setup waits for the first page. The
 * tests then check the nearest-first order and distances, paging at the list end, pull to refresh
 * after server rows change, the three filter tabs of the drop-down menu, and the area chooser's
 * result. names(), waitForRows() and noData() are the shared probes of the list's state.
 */
package com.belvilio.main.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.venue.ui.ChooseCityActivity;
import com.belvilio.view.DropDownMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.venue.VenueKit.all;
import static com.belvilio.venue.VenueKit.pullDown;
import static com.belvilio.venue.VenueKit.scrollToEnd;
import static com.belvilio.venue.VenueKit.settle;
import static com.belvilio.venue.VenueKit.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tab 1 of the main screen: venues near the user, the filter menu and the city chooser. */
@RunWith(RobolectricTestRunner.class)
public class RadiumFragmentTest {
	/**
	 * This rule is not logged in.
	 */
	@Rule
	public ServerRule rule = new ServerRule();
	private MainActivity main;
	private PullToRefreshListView ptr;
	private ListView list;

	@After
	public void away() {
		// MyService's fields are static and outlive the test, so they are reset to empty strings
		// for the tests that follow.
		MyService.LONGITUDE = "";
		MyService.LATITUDE = "";
	}

	@Before
	public void openTab() {
		// 用户在西湖健身中心门口
		MyService.LONGITUDE = "120.13";
		MyService.LATITUDE = "30.28";
		MyService.CITY = "";
		main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
		// The first PullToRefreshListView found in the decor view is taken as the venue list.
		ptr = all(main.getWindow().getDecorView(), PullToRefreshListView.class).get(0);
		list = ptr.getRefreshableView();
		waitUntil(() -> list.getAdapter().getCount() > 0);
	}

	private List<String> names() {
		return texts(list, R.id.gym_item_name);
	}

	/** Waits until the list shows n venues, or the no-data picture for n = 0. */
	private void waitForRows(int n) {
		// For zero rows only the no-data picture is checked. For any other n, the list must be
		// visible and show exactly n names.
		waitUntil(() -> n == 0 ? noData().getVisibility() == View.VISIBLE
				: list.getVisibility() == View.VISIBLE && names().size() == n);
	}

	private ImageView noData() {
		// Relies on the layout order: the picture is the second child of the list's parent.
		return (ImageView) ((ViewGroup) ptr.getParent()).getChildAt(1);
	}

	@Test
	public void nearestFirstThenMorePagesAndPullToRefresh() {
		// The first page holds ten venues, nearest first. The second one shows a distance of
		// 4.00KM.
		assertEquals(10, names().size());
		assertEquals(asList("西湖健身中心", "城西羽毛球馆"), names().subList(0, 2));
		assertEquals("4.00KM", texts(list, R.id.textview_distance).get(1));

		// Reaching the bottom loads a second page of two, for twelve in all. A further bottom
		// reach changes nothing, and settle() lets any pending work finish first.
		scrollToEnd(ptr);
		waitForRows(12);
		assertEquals("望京武术馆", names().get(11));
		// 最后一页之后再到底：列表不变
		scrollToEnd(ptr);
		settle();
		assertEquals(12, names().size());

		// Only one venue is left on the server before the refresh.
		rule.server.table("venues").removeIf(v -> !"钱塘瑜伽馆".equals(v.get("name").getAsString()));
		pullDown(ptr);
		waitForRows(1);
		// 下拉刷新也重新取项目列表，不重复
		assertEquals(16, all(main.findViewById(R.id.dropDown), ListView.class).get(1).getCount());
		// An empty venue table makes the refresh show the no-data picture.
		rule.server.table("venues").clear();
		pullDown(ptr);
		waitForRows(0);
	}

	/**
	 * Finds the menu tab by its text and clicks it. It then takes the ListView at index 1 plus the
	 * tab's place in 项目, 评价, 等级; for example 等级 gives index 3. A tab that is not found does
	 * nothing, and a row that is not found gives position -1.
	 */
	private void choose(String tab, String row) {
		DropDownMenu menu = (DropDownMenu) main.findViewById(R.id.dropDown);
		for (TextView t : all(menu, TextView.class)) {
			if (t.getText().toString().equals(tab)) {
				t.performClick();
				ListView rows = all(menu, ListView.class).get(1 + asList("项目", "评价", "等级").indexOf(tab));
				int at = texts(rows, R.id.textview_gym_popup_name).indexOf(row);
				rows.performItemClick(rows.getAdapter().getView(at, null, rows), at, at);
				return;
			}
		}
	}

	@Test
	public void filtersBySportLevelAndRating() {
		// The filters need the 16 sports loaded before a row can be picked.
		waitUntil(() -> all(main.findViewById(R.id.dropDown), ListView.class).get(1).getCount() == 16);
		choose("项目", "瑜伽");
		waitForRows(3);
		assertEquals(asList("西湖健身中心", "钱塘瑜伽馆", "陆家嘴瑜伽馆"), names());
		// Filters combine. The sport filter gives three venues, adding the level leaves two, and
		// adding the rating leaves none.
		choose("等级", "高档");
		waitForRows(2);
		assertEquals(asList("钱塘瑜伽馆", "陆家嘴瑜伽馆"), names());
		choose("评价", "中");
		waitForRows(0);
		List<TextView> tabs = all(main.findViewById(R.id.dropDown), TextView.class);
		// Each tab label shows the choice made on it.
		assertEquals("瑜伽 中 高档", tabs.get(0).getText() + " " + tabs.get(1).getText() + " " + tabs.get(2).getText());
	}

	@Test
	public void chooseCityAreaThenWholeCountry() {
		View area = main.findViewById(R.id.button_aera);
		assertEquals("全国", ((TextView) area).getText().toString());
		area.performClick();
		Intent asked = shadowOf(main).getNextStartedActivity();
		// The area button asks the chooser with the flag "0".
		assertEquals("0", asked.getStringExtra("flag"));
		ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, asked).setup().get();
		ListView places = (ListView) city.findViewById(R.id.cityLetterListView);
		waitUntil(() -> places.getCount() > 1);
		// City list entries start with two full-width spaces, so the district is matched together
		// with them.
		int at = texts(places, android.R.id.text1).indexOf("　　滨江区");
		places.performItemClick(places.getAdapter().getView(at, null, places), at, at);
		assertEquals(true, city.isFinishing());
		// The chooser is built on its own, so its result code and intent are handed to the main
		// screen explicitly.
		shadowOf(main).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertEquals("滨江区", ((TextView) area).getText().toString());
		waitForRows(2);
		assertEquals(asList("钱塘瑜伽馆", "滨江游泳馆"), names());

		// 不选就返回：全国
		area.performClick();
		asked = shadowOf(main).getNextStartedActivity();
		city = Robolectric.buildActivity(ChooseCityActivity.class, asked).setup().get();
		// Leaving without a choice sets the area back to 全国 and brings back the full first page of
		// ten.
		city.onBackPressed();
		shadowOf(main).receiveResult(asked, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertEquals("全国", ((TextView) area).getText().toString());
		waitForRows(10);
	}
}
