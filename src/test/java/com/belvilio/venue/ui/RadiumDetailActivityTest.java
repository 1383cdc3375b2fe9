/*
 * Tests a venue's page, opened by tapping its row on the main screen. The setup clears the static
 * location fields so that earlier tests cannot affect the venue list. The first test shows that a
 * logged-out tap goes to login. It then logs in, checks every section of the page and the phone
 * link, and collects the venue and uncollects it on a fresh screen. The second test makes the
 * server refuse the uncollect request, or answer with text that is not JSON. The box must stay
 * checked, and each tap must send exactly one request.
 */
package com.belvilio.venue.ui;

import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static com.belvilio.ServerRule.open;
import static com.belvilio.venue.VenueKit.tapVenue;
import static com.belvilio.ServerRule.text;
import static com.belvilio.venue.VenueKit.texts;
import static com.belvilio.venue.VenueKit.settle;
import static com.belvilio.venue.VenueKit.waitForCollectState;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A venue's page, opened from its row on tab 1. */
@RunWith(RobolectricTestRunner.class)
public class RadiumDetailActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Static fields persist between tests in one JVM, so each test starts with them empty.
	 */
	@Before
	public void nowhere() {
		MyService.LONGITUDE = "";
		MyService.LATITUDE = "";
		MyService.CITY = "";
	}

	@Test
	public void showsTheVenueAndCollectsIt() {
		// While logged out, tapping the venue starts the login screen instead of the venue page.
		assertEquals(LoginMainActivity.class.getName(), tapVenue("西湖健身中心").getComponent().getClassName());
		ServerRule.loginAsSeededUser();
		// 商品 1（篮球）在西湖健身中心出售
		rule.server.findOne("goods", "id", "1").addProperty("venueid", "101");
		// Goods row 1 is tied to venue 101 before the page opens, so the goods section has at
		// least this item.
		RadiumDetailActivity detail = open(tapVenue("西湖健身中心"));
		LinearLayout cards = (LinearLayout) detail.findViewById(R.id.fit_service);
		LinearLayout coaches = (LinearLayout) detail.findViewById(R.id.coach_course);
		LinearLayout courses = (LinearLayout) detail.findViewById(R.id.venue_course);
		LinearLayout goods = (LinearLayout) detail.findViewById(R.id.venue_other);
		CheckBox collect = (CheckBox) detail.findViewById(R.id.imageView_collention);
		// The four sections fill from separate replies, so all of them are awaited before any is
		// read.
		waitUntil(() -> cards.getChildCount() == 2 && coaches.getChildCount() == 2 && courses.getChildCount() == 2
				&& goods.getChildCount() > 0);
		assertEquals("西湖健身中心", text(detail, R.id.newCityStore));
		assertEquals("杭州市西湖区文三路100号", text(detail, R.id.storeaddress));
		assertEquals(3, ((ViewPager) detail.findViewById(R.id.viewPager_main)).getAdapter().getCount());
		assertEquals(3, ((LinearLayout) detail.findViewById(R.id.radium_project)).getChildCount());
		assertEquals(asList("年卡", "月卡"), texts(cards, R.id.radium_data_name));
		assertEquals(asList("李明", "王芳"), texts(coaches, R.id.radium_project_coach_course_tv));
		assertEquals(asList("燃脂操课", "初级瑜伽"), texts(courses, R.id.radium_project_venue_course_name));
		assertEquals("篮球", texts(goods, R.id.radium_project_venue_other_name).get(0));
		detail.findViewById(R.id.gym_phone).performClick();
		// The phone button starts a dial intent whose data is a tel: Uri.
		assertEquals("tel:0571-88880001", shadowOf(detail).getNextStartedActivity().getDataString());
		waitForCollectState(collect);
		assertEquals(false, collect.isChecked());

		// The toast count is noted first, so the wait below reacts only to a new toast.
		int toasts = ShadowToast.shownToastCount();
		collect.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("收藏成功", text(ShadowToast.getLatestToast().getView(), R.id.shoucang_toast));
		JsonObject row = rule.server.table("follows").get(0);
		// The stored follow row has type cg, the venue id 101 and the venue's image name.
		assertEquals("cg 101 venue.png", str(row, "type") + " " + str(row, "dynamicid") + " " + str(row, "typeimg"));

		// 再次打开：已收藏；取消收藏
		RadiumDetailActivity again = open(tapVenue("西湖健身中心"));
		CheckBox collect2 = (CheckBox) again.findViewById(R.id.imageView_collention);
		// A new screen learns from the server that the venue is already collected.
		waitUntil(collect2::isChecked);
		collect2.performClick();
		// Uncollecting removes the follow row for venue 101.
		waitUntil(() -> rule.server.find("follows", f -> str(f, "dynamicid").equals("101")).isEmpty());
	}

	@Test
	public void aRefusedCancelLeavesTheVenueCollected() {
		ServerRule.loginAsSeededUser();
		RadiumDetailActivity detail = open(tapVenue("西湖健身中心"));
		CheckBox collect = (CheckBox) detail.findViewById(R.id.imageView_collention);
		waitForCollectState(collect);
		collect.performClick();
		waitUntil(() -> rule.server.table("follows").size() == 1);
		// settle lets every earlier request finish, so none of them reaches the handler installed
		// below and changes its count.
		settle();

		// 服务器拒绝取消，或者回的东西读不懂：仍是已收藏，也不再发请求
		AtomicInteger asked = new AtomicInteger();
		// This handler replaces the reply for operateFollow and counts every call.
		rule.server.on("sqfollow/operateFollow", r -> {
			asked.incrementAndGet();
			return StubServer.reply(false, "失败", null);
		});
		int toasts = ShadowToast.shownToastCount();
		collect.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > toasts);
		settle();
		assertEquals("取消收藏失败", text(ShadowToast.getLatestToast().getView(), R.id.shoucang_toast));
		assertEquals(true, collect.isChecked());
		// Exactly one request was sent, so a refusal is not retried.
		assertEquals(1, asked.get());
		// The second handler answers with HTML, which the app cannot read as a reply.
		rule.server.on("sqfollow/operateFollow", r -> {
			asked.incrementAndGet();
			return "<html>维护中</html>";
		});
		int toasts2 = ShadowToast.shownToastCount();
		collect.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > toasts2);
		settle();
		// An unreadable reply shows the network failure toast and leaves the box checked.
		assertEquals("网络连接失败，请检查网络", text(ShadowToast.getLatestToast().getView(), R.id.shoucang_toast));
		assertEquals(true, collect.isChecked());
		// The count of 2 is one request per tap across both refusals.
		assertEquals(2, asked.get());
	}
}
