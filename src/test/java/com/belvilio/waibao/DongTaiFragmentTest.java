/*
 * Tests the feed tab of the community pages. It covers paging, following and liking a post and
 * taking both back, the full-screen image browser, and a feed whose rows lack the viewer's flags
 * and counts. The first test grows the posts table to twelve before the screens open, so the feed
 * has a second page. The second test replaces the feed endpoint with one that pages the raw table.
 * Steps check both the row's labels and the stub server's follows and praises tables.
 */
package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.waibao.CommunityScreens.list;
import static com.belvilio.waibao.CommunityScreens.row;
import static com.belvilio.waibao.CommunityScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;
import com.belvilio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DongTaiFragmentTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void feedPagesFollowsLikesAndOpensImages() {
		// 12 posts: the seeded 1-3 and copies 4-12 of post 1 (two images each)
		for (int id = 4; id <= 12; id++) {
			// deepCopy makes each copy independent of post 1, so changing its id and content
			// leaves the seeded row as it was.
			JsonObject post = rule.server.findOne("posts", "dynamicId", "1").deepCopy();
			post.addProperty("dynamicId", String.valueOf(id));
			post.addProperty("content", "动态" + id);
			rule.server.table("posts").add(post);
		}
		CommunityScreens s = new CommunityScreens(R.id.dongtai);
		ListView feed = list(s.page(2), R.id.listview);
		// The first page holds ten posts plus the header, ordered so that post 12 comes first at
		// position 1.
		waitUntil(() -> feed.getCount() == 1 + 10);
		assertEquals("动态12", text(feed, 1, R.id.text_content));

		// follow and like the first post, then take both back
		row(feed, 1).findViewById(R.id.layout_attiton).performClick();
		// The follow is awaited in the server table, matched on post 12 and user 1, before the
		// row's label is read.
		waitUntil(() -> rule.server.find("follows", f -> "12".equals(f.get("dynamicid").getAsString())
				&& "1".equals(f.get("loginid").getAsString())).size() == 1);
		assertEquals("1关注", text(feed, 1, R.id.text_attiton));
		row(feed, 1).findViewById(R.id.layout_prise).performClick();
		waitUntil(() -> text(feed, 1, R.id.text_prise).equals("1点赞"));
		// praises already holds one row before this like, so the new one is at index 1, and taking
		// the like back leaves a size of 1.
		assertEquals("12", rule.server.table("praises").get(1).get("dynamicid").getAsString());
		row(feed, 1).findViewById(R.id.layout_attiton).performClick();
		waitUntil(() -> rule.server.table("follows").isEmpty());
		assertEquals("0关注", text(feed, 1, R.id.text_attiton));
		row(feed, 1).findViewById(R.id.layout_prise).performClick();
		waitUntil(() -> text(feed, 1, R.id.text_prise).equals("0点赞"));
		assertEquals(1, rule.server.table("praises").size());

		// the second image of the post, full screen
		ViewGroup grid = (ViewGroup) row(feed, 1).findViewById(R.id.imgGrid);
		((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
		ImageBrowserActivity browser = s.open(s.main, ImageBrowserActivity.class);
		assertEquals("2/2", ((TextView) browser.findViewById(R.id.imagebrowser_ptv_page)).getText().toString());
		ViewGroup pager = (ViewGroup) browser.findViewById(R.id.viewpager);
		// The pager's images load asynchronously, so the test waits until both pages hold bitmaps.
		waitUntil(() -> pager.getChildCount() == 2
				&& ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable
				&& ((ImageView) pager.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
		// Tapping the image closes the browser, and s.closed waits for that and resumes the main
		// screen.
		pager.getChildAt(0).performClick();
		s.closed(browser);

		// scrolling to the end loads page 2
		feed.smoothScrollToPosition(feed.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitUntil(() -> feed.getCount() == 1 + 12);
		DongTaiAdapter rows = (DongTaiAdapter) ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter();
		// The wrapped adapter's list has no header, so index 11 is the twelfth post, the last one
		// on page 2.
		assertEquals("今天在西湖边跑了10公里，天气真好！", rows.listItems.get(11).getContent());
	}

	@Test
	public void postWithoutFlagsIsFollowedLikedAndOpened() {
		// the posts as stored, without the viewer's follow/like flags or the counts
		rule.server.on("sqdynamic/findDynamicInfoList", r -> StubServer.reply(true, "",
				StubServer.page(rule.server.table("posts"), r.i("pageNo", 1), r.i("pageSize", 10))));
		CommunityScreens s = new CommunityScreens(R.id.dongtai);
		ListView feed = list(s.page(2), R.id.listview);
		waitUntil(() -> feed.getCount() == 1 + 3);
		row(feed, 1).findViewById(R.id.layout_attiton).performClick();
		// The follow label is read without waiting here, so it must already show the change right
		// after the tap is handled.
		assertEquals("1关注", text(feed, 1, R.id.text_attiton));
		row(feed, 1).findViewById(R.id.layout_prise).performClick();
		waitUntil(() -> text(feed, 1, R.id.text_prise).equals("1点赞"));

		// The same post's detail screen is then liked too, starting from a count the stored row
		// does not carry.
		feed.performItemClick(row(feed, 3), 3, 3);
		DongTaiInfoActivity info = s.open(s.main, DongTaiInfoActivity.class);
		info.findViewById(R.id.layout_prise).performClick();
		waitUntil(() -> ((TextView) info.findViewById(R.id.text_prise)).getText().toString().equals("1点赞"));
	}
}
