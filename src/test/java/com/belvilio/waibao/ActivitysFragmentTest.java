/*
 * Tests the activity tab of the community pages: signing up for the current activity, the sign-up
 * form's checks, and paging through past activities. openSignUp opens the tab through
 * CommunityScreens, waits for the release list and checks the title and release text. It then
 * presses sign-up and returns the started screen. It keeps the helper and page in fields so the
 * first test can return to the page after the sign-up screen closes.
 */
package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.venue.VenueKit.scrollToEnd;
import static com.belvilio.waibao.CommunityScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitysFragmentTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Set by openSignUp; pastActivitiesOpen never calls it, so both fields stay null there.
	 */
	private CommunityScreens s;
	private View page;

	/** The activity tab with the current activity and its releases shown; opens its sign-up. */
	private BaoMingActivity openSignUp() {
		s = new CommunityScreens(R.id.huodong);
		page = s.page(1);
		ListView releases = (ListView) page.findViewById(R.id.listview);
		// A count of 2 includes the pull header, leaving one release at position 1.
		waitUntil(() -> releases.getCount() == 2);
		assertEquals("城市夜跑", ((TextView) page.findViewById(R.id.text_title)).getText().toString());
		assertEquals("报名截止时间：6月10日", text(releases, 1, R.id.text_title));
		page.findViewById(R.id.btn_baoming).performClick();
		// s.open pauses the main screen before building the sign-up screen, so that s.closed can
		// resume it later.
		return s.open(s.main, BaoMingActivity.class);
	}

	@Test
	public void signUpForTheCurrentActivity() {
		BaoMingActivity signUp = openSignUp();
		assertEquals("城市夜跑", ((TextView) signUp.findViewById(R.id.text_title)).getText().toString());
		((EditText) signUp.findViewById(R.id.edit_name)).setText("张三");
		((EditText) signUp.findViewById(R.id.edit_tel)).setText("13800138000");
		signUp.findViewById(R.id.btn_baoming).performClick();
		// The toast and stored signup are checked only after the form has finished and the main
		// screen has resumed.
		s.closed(signUp);
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
		// The signup is stored against activity 2, the current activity whose button was pressed.
		assertEquals("13800138000", rule.server.findOne("signups", "activityid", "2").get("telephone").getAsString());
		Button button = (Button) page.findViewById(R.id.btn_baoming);
		// The page's button changes only after the signup reaches it, so the test waits for the
		// button to be disabled before reading its label.
		waitUntil(() -> !button.isEnabled());
		assertEquals("已报名", button.getText().toString());
	}

	@Test
	public void signUpNeedsANameAndAPhoneNumber() {
		BaoMingActivity signUp = openSignUp();
		// With both fields empty, the name is checked first; once a name is set, the phone check
		// fails next, and the form stays open with no signup stored.
		signUp.findViewById(R.id.btn_baoming).performClick();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		((EditText) signUp.findViewById(R.id.edit_name)).setText("张三");
		signUp.findViewById(R.id.btn_baoming).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		assertFalse(signUp.isFinishing());
		assertTrue(rule.server.table("signups").isEmpty());
	}

	@Test
	public void pastActivitiesOpen() {
		// 12 more past ones before the current one: 13 past over two pages of 10
		JsonObject current = rule.server.findOne("activities", "activityId", "2");
		// The current activity is taken out and inserted again after the loop, so the twelve new
		// ones are inserted ahead of it.
		rule.server.table("activities").remove(current);
		for (int i = 1; i <= 12; i++) {
			JsonObject a = new JsonObject();
			a.addProperty("activityName", "第" + i + "期健步走");
			rule.server.insert("activities", "activityId", a);
		}
		rule.server.insert("activities", "activityId", current);
		// The past-activities screen is built directly, without the main screen or
		// CommunityScreens.
		HistoricalActivitiesActivity past = Robolectric.buildActivity(HistoricalActivitiesActivity.class).setup().get();
		ListView rows = CommunityScreens.list(past.getWindow().getDecorView(), R.id.historyActivitysListView);
		// The first load gives the header plus 9 rows and the second brings the list to the header
		// plus 13, so position 13 holds the last past activity.
		waitUntil(() -> rows.getCount() == 1 + 9);
		scrollToEnd((PullToRefreshListView) past.findViewById(R.id.historyActivitysListView));
		waitUntil(() -> rows.getCount() == 1 + 13);
		assertEquals("春季健步走", text(rows, 13, R.id.activityName));
		assertEquals("杭州西湖", text(rows, 13, R.id.huodong_loacation));
	}
}
