/*
 * Tests a coach's page reached the way a user gets there. The setup taps a venue on the main
 * screen, waits for its two coach rows, opens the first one and keeps that coach screen in a field
 * for every test. Tests follow the coach and check the row the stub server stored, and book a
 * course through the order screen, checking the stored order and the start of the payment screen.
 * Other tests check the two toasts that block booking, and read and write reviews. Server data
 * lives in rule.server tables; a test edits these before opening a screen to shape what the app
 * receives.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static com.belvilio.ServerRule.open;
import static com.belvilio.venue.VenueKit.tapVenue;
import static com.belvilio.ServerRule.text;
import static com.belvilio.venue.VenueKit.texts;
import static com.belvilio.venue.VenueKit.waitForCollectState;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A coach's page, opened from the coach row of a venue's page; following, booking and reviews. */
@RunWith(RobolectricTestRunner.class)
public class CoachDetailActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();
	private CoachDetailActivity coach;

	@Before
	public void openCoach() {
		// These static fields outlive a single test in the same JVM, so they are cleared before
		// the venue list loads.
		MyService.LONGITUDE = "";
		MyService.LATITUDE = "";
		// The stored nickname is what the review test later expects as the author of a new review.
		personInfo().edit()
				.putString("phone", "13800138000").putString("nickname", "张三").commit();
		RadiumDetailActivity venue = open(tapVenue("西湖健身中心"));
		LinearLayout coaches = (LinearLayout) venue.findViewById(R.id.coach_course);
		// Coach rows are added only after the server replies, so clicking before both exist could
		// miss the first row.
		waitUntil(() -> coaches.getChildCount() == 2);
		coaches.getChildAt(0).performClick();
		// open builds the screen from the intent the click started, because Robolectric records a
		// started activity without running it.
		coach = open(shadowOf(venue).getNextStartedActivity());
	}

	/**
	 * Each call taps the order button again and opens a new order screen, so a later call sees
	 * whatever the server tables hold at that moment.
	 */
	private CoachOrderActivity orderScreen() {
		coach.findViewById(R.id.order_course).performClick();
		return open(shadowOf(coach).getNextStartedActivity());
	}

	@Test
	public void followTheCoachAndBookACourse() {
		assertEquals("李明", text(coach, R.id.textview_coachname));
		assertEquals("器械、跑步", text(coach, R.id.courseRange));
		// The rating is compared with a delta of 0, so it must be exactly 4.5.
		assertEquals(4.5f, ((RatingBar) coach.findViewById(R.id.ratingbar_course)).getRating(), 0);
		assertEquals(2, ((LinearLayout) coach.findViewById(R.id.linear_coach_img)).getChildCount());
		CheckBox follow = (CheckBox) coach.findViewById(R.id.checkbox_guanzhu);
		// The box only sends a follow request once the screen has set its listener, so clicking
		// earlier would not reach the server.
		waitForCollectState(follow);
		follow.performClick();
		// 201 is the coach's id, stored as the follow row's dynamicid.
		waitUntil(() -> !rule.server.find("follows", f -> str(f, "dynamicid").equals("201")).isEmpty());
		assertEquals("jl 李明", str(rule.server.table("follows").get(0), "type") + " " + str(rule.server.table("follows").get(0), "typename"));

		CoachOrderActivity order = orderScreen();
		ListView courses = (ListView) order.findViewById(R.id.listview_coach_order);
		// The adapter has 4 rows, but only the 2 that hold a name view count as courses for
		// texts().
		waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 4);
		assertEquals(asList("私教体验课", "增肌十节课"), texts(courses, R.id.name));
		// Ticking the box in adapter row 2 selects 增肌十节课, and the total becomes ￥2800.0.
		courses.getAdapter().getView(2, null, courses).findViewById(R.id.radium_coach_order_checkbox).performClick();
		assertEquals("￥2800.0", text(order, R.id.radium_coach_order_total_money));
		order.findViewById(R.id.textview_buy_coach_order).performClick();
		// peek leaves the started intent in the queue, so the payment screen check at the end can
		// still take it.
		waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
		List<JsonObject> orders = rule.server.table("orders");
		// The last row of the orders table is the order this tap made.
		JsonObject made = orders.get(orders.size() - 1);
		assertEquals("101 西湖健身中心 李明 2800", str(made, "venceid") + " " + str(made, "ordername") + " " + str(made, "totalprice"));
		assertEquals("502", str(made.getAsJsonArray("hsOrderDetailsList").get(0).getAsJsonObject(), "pruductcode"));
		assertEquals(PayActivity_Equipment.class.getName(),
				shadowOf(order).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void followACoachWithoutAPicture() {
		// Removing the picture before the screen is opened again tests the follow path when the
		// coach has no image.
		rule.server.findOne("coaches", "id", "201").remove("coachimg");
		// The setup already opened a coach screen that had a picture, so a second screen is opened
		// here that reads the edited row.
		openCoach();
		CheckBox follow = (CheckBox) coach.findViewById(R.id.checkbox_guanzhu);
		waitForCollectState(follow);
		follow.performClick();
		waitUntil(() -> !rule.server.find("follows", f -> str(f, "dynamicid").equals("201")).isEmpty());
		assertEquals("jl 李明", str(rule.server.table("follows").get(0), "type") + " " + str(rule.server.table("follows").get(0), "typename"));
	}

	@Test
	public void bookingNeedsACourseChosenAndACoachWithCourses() {
		CoachOrderActivity order = orderScreen();
		ListView courses = (ListView) order.findViewById(R.id.listview_coach_order);
		waitUntil(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 4);
		order.findViewById(R.id.textview_buy_coach_order).performClick();
		// With no course ticked, tapping buy only shows this toast.
		assertEquals("请选择您要预约的课程", ShadowToast.getTextOfLatestToast());

		// With the coach's courses cleared, the new order screen gets an empty list. Only the
		// adapter is awaited because no rows will come.
		rule.server.table("coachcourses").clear();
		CoachOrderActivity none = orderScreen();
		ListView empty = (ListView) none.findViewById(R.id.listview_coach_order);
		waitUntil(() -> empty.getAdapter() != null);
		none.findViewById(R.id.textview_buy_coach_order).performClick();
		assertEquals("该教练还没有课程", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void readAndWriteCoachReviews() {
		coach.findViewById(R.id.imageview_pingjia).performClick();
		CoachAppraiseActivity reviews = open(shadowOf(coach).getNextStartedActivity());
		ListView list = ((PullToRefreshListView) reviews.findViewById(R.id.coach_pull_listview)).getRefreshableView();
		// The review list starts with one existing review.
		waitUntil(() -> texts(list, R.id.textView_appraise_total_appraise).size() == 1);
		assertEquals("讲解很细致", texts(list, R.id.textView_appraise_total_appraise).get(0));
		assertEquals("(1)", text(reviews, R.id.text_coach_total));

		reviews.findViewById(R.id.add_evaluation).performClick();
		Intent asked = shadowOf(reviews).getNextStartedActivity();
		// Coach reviews are written on the same screen that venue reviews use.
		RadiumEvaluationActivity write = open(asked);
		((RatingBar) write.findViewById(R.id.radiumLevel)).setRating(4);
		((EditText) write.findViewById(R.id.edittext_radium_evaluation)).setText("动作纠正到位");
		write.findViewById(R.id.sentAppraiseBtn).performClick();
		waitUntil(write::isFinishing);
		assertEquals(70, shadowOf(write).getResultCode());
		// Robolectric does not hand a finished screen's result to the screen that started it, so
		// the test passes on the code 70 itself. That code makes the list reload.
		shadowOf(reviews).receiveResult(asked, 70, null);
		waitUntil(() -> texts(list, R.id.textView_appraise_total_appraise).size() == 2);
		// The new review comes first, ahead of the older one.
		assertEquals(asList("动作纠正到位", "讲解很细致"), texts(list, R.id.textView_appraise_total_appraise));
		// The author's name comes from the nickname stored in the setup.
		assertEquals("张三", texts(list, R.id.textView_name_total_appraise).get(0));
	}
}
