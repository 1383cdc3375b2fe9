/*
 * Checks the 我的收藏 screen's four tabs: followed posts, collected venues, collected goods and
 * followed users. Each test first creates entries the way the app does: collecting on a detail
 * screen, posting the follow form, or following a live. The server's follows table then holds
 * them. Afterwards the test opens the screen, waits with list() for rows, opens a row and removes
 * it. rows() counts adapter rows without headers and footers.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.ui.Activity_Goods_Details;
import com.belvilio.main.ui.R;
import com.belvilio.other.LiveScreens;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.ui.RadiumDetailActivity;
import com.belvilio.waibao.DongTai;
import com.belvilio.waibao.DongTaiInfoActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的收藏, opened as MineFragment's row "我的收藏" opens it. */
@RunWith(RobolectricTestRunner.class)
public class MineCollectionActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	static <T> T fromServer(com.google.gson.JsonObject row, Class<T> type) {
		// Gson maps the server row's fields onto the bean that the detail screens take as their
		// data extra.
		return new Gson().fromJson(row, type);
	}

	static Activity open() {
		return Robolectric.buildActivity(MineCollectionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MineCollectionActivity.class)).setup().get();
	}

	/** The list (or pull-to-refresh list) of that id once it shows n rows, laid out. */
	static ListView list(Activity a, int id, int n) {
		// Two waits are made. The first is for n adapter rows, the second for at least one
		// laid-out child beyond the headers, so getChildAt returns a real row.
		waitUntil(() -> rows(a.findViewById(id)) == n);
		View v = a.findViewById(id);
		ListView l = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
		waitUntil(() -> l.getChildCount() > l.getHeaderViewsCount());
		return l;
	}

	static int rows(View v) {
		ListView l = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
		// Headers and footers are subtracted: a count of 3 with one header and one footer gives 1.
		// A missing list gives -1.
		return l == null ? -1 : l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	static View withText(View root, String text) {
		ArrayList<View> out = new ArrayList<View>();
		root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
		// get(0) throws when no view has the text, so the call also works as an assertion.
		return out.get(0);
	}

	/** what a post's follow button sends (DongTaiAdapter.operateFoollow) */
	static void follow(String form) throws Exception {
		// Setting setDoOutput makes HttpURLConnection send a POST. The form is written as raw
		// UTF-8 bytes, and opening the input stream sends the request and waits for the reply.
		HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10:8090/hosapro/sqfollow/operateFollow").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes("UTF-8"));
		c.getInputStream().close();
	}

	@Test
	public void followedPostsAndCollectedVenuesOpenAndUncollect() throws Exception {
		// a venue collected on its detail screen, a post followed as the post list does
		Activity venue = Robolectric.buildActivity(RadiumDetailActivity.class, new Intent()
				.putExtra("data", fromServer(rule.server.findOne("venues", "id", "101"), RadiumListBean.class))).setup().get();
		CheckBox collect = venue.findViewById(R.id.imageView_collention);
		// The click only reaches the app once the checkbox has a change listener, which is read
		// from CompoundButton's private field.
		waitUntil(() -> ReflectionHelpers.getField(collect, "mOnCheckedChangeListener") != null);
		collect.performClick();
		// A collected venue lands in the same follows table as a followed post.
		waitUntil(() -> rule.server.table("follows").size() == 1);

		follow("opType=1&loginid=1&dynamicid=1&type=gz&typeimg=post.png&typename=李四");

		Activity a = open();
		ListView posts = list(a, R.id.gz_list, 1);
		View row = posts.getChildAt(0);
		assertEquals("今天在西湖边跑了10公里，天气真好！", ((TextView) row.findViewById(R.id.fond_content)).getText().toString());
		posts.performItemClick(row, 0, 0);
		// The row click may start the next screen only after asynchronous work, so the test waits
		// until an intent is queued.
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent post = shadowOf(a).getNextStartedActivity();
		assertEquals(DongTaiInfoActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("1", ((DongTai.App) post.getSerializableExtra("app")).getDynamicId());
		row.findViewById(R.id.delete).performClick();
		// Deleting a post row removes it from the list and shows the success toast.
		waitUntil(() -> rows(posts) == 0);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.myOrderLabelReviced).performClick();
		ListView venues = list(a, R.id.goods_list, 1);
		row = venues.getChildAt(0);
		withText(row, "西湖健身中心");
		venues.performItemClick(row, 0, 0);
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("101", ((RadiumListBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("data")).getId());
		withText(row, "取消收藏").performClick();
		// Removing the venue through its button leaves the follows table empty.
		waitUntil(() -> rows(venues) == 0);
		assertEquals(0, rule.server.table("follows").size());
	}

	@Test
	public void twoQuickUncollectsRemoveBothRows() throws Exception {
		follow("opType=1&loginid=1&dynamicid=1&type=gz&typeimg=post.png&typename=李四");
		follow("opType=1&loginid=1&dynamicid=2&type=gz&typeimg=post.png&typename=李四");
		Activity a = open();
		ListView posts = list(a, R.id.gz_list, 2);
		// Both rows must be laid out before their delete buttons can be found.
		waitUntil(() -> posts.getChildCount() == 2);
		// both taps before either reply is handled
		posts.getChildAt(0).findViewById(R.id.delete).performClick();
		posts.getChildAt(1).findViewById(R.id.delete).performClick();
		waitUntil(() -> rows(posts) == 0);
		assertEquals(0, rule.server.table("follows").size());
	}

	@Test
	public void collectedGoodsAndFollowedUsersShowInTheirTabs() {
		Activity goods = Robolectric.buildActivity(Activity_Goods_Details.class, new Intent()
				.putExtra("data", fromServer(rule.server.findOne("goods", "id", "1"), EquipmentBean.class))).setup().get();
		goods.findViewById(R.id.checkbox_goods_details_layout).performClick();
		waitUntil(() -> rule.server.table("follows").size() == 1);
		// lisi's live heads the live list: its 关注
		ListView lives = LiveScreens.list(LiveScreens.openLiveList().get());
		// Position 2 of the live list adapter is the first live, and its follow button is pressed.
		lives.getAdapter().getView(2, null, lives).findViewById(R.id.tv_mainlistitem_gz).performClick();
		waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

		Activity a = open();
		// The screen's tab views exist only after loading, so the test waits for the posts list
		// first.
		waitUntil(() -> a.findViewById(R.id.gz_list) != null);
		a.findViewById(R.id.myOrderLabeleValuated).performClick();
		ListView list = list(a, R.id.sp_list, 1);
		View row = list.getChildAt(0);
		withText(row, "篮球");
		list.performItemClick(row, 0, 0);
		waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("1", ((EquipmentBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("data")).getId());

		a.findViewById(R.id.collectionLabelUser).performClick();
		ListView users = list(a, R.id.pullToRefreshListView, 1);
		// The users list has header views, so the first user row comes after them.
		row = users.getChildAt(users.getHeaderViewsCount());
		withText(row, "lisi");
		row.findViewById(R.id.tv_other_sc_item_qx).performClick();
		waitUntil(() -> rows(users) == 0);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyTabsShowTheNoDataImage() {
		Activity a = open();
		// Each pair holds a tab label's id and the id of the list that tab shows.
		int[][] tabs = { { R.id.myOrderLabelPay, R.id.gz_list }, { R.id.myOrderLabelReviced, R.id.goods_list },
				{ R.id.myOrderLabeleValuated, R.id.sp_list }, { R.id.collectionLabelUser, R.id.pullToRefreshListView } };
		for (int[] tab : tabs) {
			waitUntil(() -> a.findViewById(R.id.gz_list) != null);
			a.findViewById(tab[0]).performClick();
			waitUntil(() -> rows(a.findViewById(tab[1])) == 0);
			View v = a.findViewById(tab[1]);
			// For a PullToRefreshListView the inner list is the view that gets hidden.
			View l = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : v;
			waitUntil(() -> l.getVisibility() == View.GONE);
			ViewGroup box = (ViewGroup) v.getParent();
			// The no-data image is taken as the last child of the list's parent.
			View image = box.getChildAt(box.getChildCount() - 1);
			assertTrue(image instanceof ImageView && image.getVisibility() == View.VISIBLE);
		}
	}
}
