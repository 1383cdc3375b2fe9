/*
 * Tests the appointment tab of the community pages. It covers opening an appointment's comments,
 * publishing a new appointment with a venue picked from a nearby list, and showing an appointment
 * whose type is blank. The first test runs one flow through CommunityScreens, which pauses and
 * resumes screens as each is opened and closed. The new appointment then shows at position 1 once
 * the main screen is back. City and district are static fields set during the test, and teardown
 * clears them for later tests.
 */
package com.belvilio.waibao;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.waibao.CommunityScreens.list;
import static com.belvilio.waibao.CommunityScreens.row;
import static com.belvilio.waibao.CommunityScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.main.ui.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointExpericnceFragmentTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@After
	public void nowhere() {
		MyService.CITY = "";
		MyService.DISTRICK = "";
	}

	@Test
	public void appointmentDetailAndOneWithAPickedVenue() {
		CommunityScreens s = new CommunityScreens(R.id.yuelian);
		ListView appointments = list(s.page(3), R.id.listview);
		// The count is the header plus two appointments.
		waitUntil(() -> appointments.getCount() == 1 + 2);
		assertEquals("西湖健身中心", text(appointments, 2, R.id.text_adress));
		assertEquals("1评论", text(appointments, 2, R.id.text_commmentnum));

		// The header takes position 0, so position 2 is the second appointment.
		appointments.performItemClick(row(appointments, 2), 2, 2);
		AppointInfoActivity info = s.open(s.main, AppointInfoActivity.class);
		ListView comments = (ListView) info.findViewById(R.id.listview);
		waitUntil(() -> comments.getCount() == 1 + 1);
		assertEquals("我周六有空", text(comments, 1, R.id.tv_user_comment));
		// Back is sent through onKeyDown with a null event, and s.closed then waits for the detail
		// screen to finish before resuming the main screen.
		info.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		s.closed(info);

		s.main.findViewById(R.id.fabu).performClick();
		FabuyuelianActivity publish = s.open(s.main, FabuyuelianActivity.class);
		publish.findViewById(R.id.type3).performClick();
		// the user is located in 杭州市滨江区, where two venues are
		MyService.CITY = "杭州市";
		// These are set before chooseVenue is tapped, so the venue list opened by that tap sees
		// this district.
		MyService.DISTRICK = "滨江区";
		publish.findViewById(R.id.chooseVenue).performClick();
		HotGoVenueActivity venues = s.open(publish, HotGoVenueActivity.class);
		ListView venueList = (ListView) venues.findViewById(R.id.venueList);
		waitUntil(() -> venueList.getCount() == 2);
		((EditText) venues.findViewById(R.id.venueSeach)).setText("滨江");
		// Typing into the search box filters the loaded list at once, with no wait, from two
		// venues to one.
		assertEquals(1, venueList.getCount());
		venueList.performItemClick(row(venueList, 0), 0, 0);
		// Picking a venue finishes the venue list, and s.closed hands its result back to the
		// publish screen, which then shows the chosen name.
		s.closed(venues);
		assertEquals("滨江游泳馆", ((TextView) publish.findViewById(R.id.venueName)).getText().toString());
		((EditText) publish.findViewById(R.id.content)).setText("周日下午一起游泳");
		publish.findViewById(R.id.btn_fabu).performClick();
		s.closed(publish);

		// The main screen reloads its list after resuming, so the new appointment at position 1 is
		// awaited rather than read at once.
		waitUntil(() -> text(appointments, 1, R.id.text_content).equals("周日下午一起游泳"));
		assertEquals("滨江游泳馆", text(appointments, 1, R.id.text_adress));
		JsonObject row = rule.server.findOne("appointments", "content", "周日下午一起游泳");
		// Choosing type3 is stored as practiceType 3, and the poster is login 1, the user
		// CommunityScreens logs in.
		assertEquals("3", row.get("practiceType").getAsString());
		assertEquals("1", row.get("loginid").getAsString());
	}

	@Test
	public void anAppointmentWithoutATypeStillShows() {
		// A blank practiceType must not stop the row from rendering its content.
		rule.server.findOne("appointments", "content", "想找教练指导深蹲动作").addProperty("practiceType", "");
		CommunityScreens s = new CommunityScreens(R.id.yuelian);
		ListView appointments = list(s.page(3), R.id.listview);
		waitUntil(() -> appointments.getCount() == 1 + 2);
		assertEquals("想找教练指导深蹲动作", text(appointments, 1, R.id.text_content));
	}
}
