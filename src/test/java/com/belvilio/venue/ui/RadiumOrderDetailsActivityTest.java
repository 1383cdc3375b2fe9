/*
 * Drives the venue page's order screen under Robolectric against the stub server. Setup links
 * goods 1 to venue 101 and then opens that venue's page. Each test taps a row in one section to
 * start the order screen, changes the quantity and presses pay. It then checks the order the
 * server stored and the screen that follows. lastOrder and line read the newest row of the orders
 * table and its first detail line, and fields joins chosen columns so one assertion covers several
 * values.
 */
package com.belvilio.venue.ui;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.MineBindPhoneActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static com.belvilio.ServerRule.open;
import static com.belvilio.venue.VenueKit.tapVenue;
import static com.belvilio.ServerRule.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Ordering a card, course or item from a venue's page. */
@RunWith(RobolectricTestRunner.class)
public class RadiumOrderDetailsActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();
	/**
	 * The venue page opened in setup. aCardPriceWithCentsTotalsExactly reopens it after changing a
	 * card's price, so the page shows the new price.
	 */
	private RadiumDetailActivity detail;

	@Before
	public void openVenue() {
		// These location fields are static and so carry over between tests in the same process,
		// which is why they are cleared before the page opens.
		MyService.LONGITUDE = "";
		MyService.LATITUDE = "";
		// 商品 1（篮球）在西湖健身中心出售
		rule.server.findOne("goods", "id", "1").addProperty("venueid", "101");
		detail = open(tapVenue("西湖健身中心"));
	}

	/** The user taps row i of a section of the venue page and gets the order screen. */
	private RadiumOrderDetailsActivity order(int section, int i) {
		LinearLayout rows = (LinearLayout) detail.findViewById(section);
		// Rows are added after the server replies, so the click waits until index i exists;
		// tapping row 0 needs a child count of at least 1.
		waitUntil(() -> rows.getChildCount() > i);
		rows.getChildAt(i).performClick();
		// Under Robolectric the tap only records an intent, and open turns that intent into a
		// running order screen.
		return open(shadowOf(detail).getNextStartedActivity());
	}

	private JsonObject lastOrder() {
		// The order just created is the last one appended to the orders table, so this is read
		// after paying; on an empty table get throws IndexOutOfBoundsException.
		List<JsonObject> orders = rule.server.table("orders");
		return orders.get(orders.size() - 1);
	}

	private JsonObject line() {
		// Only the first detail line is read, as each test orders a single product.
		return lastOrder().getAsJsonArray("hsOrderDetailsList").get(0).getAsJsonObject();
	}

	private static String fields(JsonObject row, String names) {
		String out = "";
		// Values are joined in the order the names are given, with the separator added only once
		// out is non-empty. A first value of "301" followed by two more gives "301 x y" with no
		// leading space, but an empty first value would also drop the next space.
		for (String n : names.split(" ")) {
			out += (out.isEmpty() ? "" : " ") + str(row, n);
		}
		return out;
	}

	@Test
	public void orderTwoCardsAndGoToPay() {
		personInfo().edit()
				.putString("phone", "13800138000").commit();
		RadiumOrderDetailsActivity order = order(R.id.fit_service, 0);
		assertEquals("西湖健身中心", text(order, R.id.radium_name));
		assertEquals("年卡", text(order, R.id.radium_pay_card_name));
		assertEquals("新会员年卡八折", text(order, R.id.radium_pay_activities_details));
		// The total is read after one press of add_two, and the stored detail line confirms this
		// as a quantity of 2.
		order.findViewById(R.id.add_two).performClick();
		assertEquals("￥3998.0", text(order, R.id.radium_pay_total_money));
		order.findViewById(R.id.radium_order_details_pay).performClick();
		// Paying stores the order before the pay screen starts, so waiting for a started activity
		// also ensures the order row exists when it is read.
		waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
		assertEquals("1 101 西湖健身中心 3998 0", fields(lastOrder(), "coustromerid venceid ordername totalprice jyfsorder"));
		assertEquals("301 年卡 2", fields(line(), "pruductcode pruductname goodsnum"));
		PayActivity_Equipment pay = open(shadowOf(order).getNextStartedActivity());
		// The pay screen's currency sign differs from the fullwidth sign on the order screen, so
		// the two expected strings are not interchangeable.
		assertEquals("¥3998.0", text(pay, R.id.textView_payMoney));
	}

	@Test
	public void noPhoneAsksToBindOneFirstThenOrdersTheItem() {
		RadiumOrderDetailsActivity order = order(R.id.venue_other, 0);
		assertEquals("篮球", text(order, R.id.radium_pay_card_name));
		// Pressing sub_two at quantity 1 leaves the count at 1.
		order.findViewById(R.id.sub_two).performClick();
		assertEquals("1", text(order, R.id.radium_pay_number));
		// The order count is taken before paying so the test can show that the bind dialog kept
		// the order from being created.
		int before = rule.server.table("orders").size();
		order.findViewById(R.id.radium_order_details_pay).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("请绑定手机号码进行购买！", text(ask.getWindow().getDecorView(), R.id.textview_content_bind_phone_dialog));
		ask.findViewById(R.id.textview_sure).performClick();
		Intent bind = shadowOf(order).getNextStartedActivity();
		assertEquals(MineBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals("startBindPhoneActivity", bind.getStringExtra("flag"));
		assertEquals(before, rule.server.table("orders").size());

		// 绑定页保存手机号后返回 11
		personInfo().edit()
				.putString("phone", "13900139000").commit();
		// After the phone is saved, delivering the bind result is enough for the order to be
		// placed: pay is not pressed again before the new order is read.
		shadowOf(order).receiveResult(bind, 11, new Intent());
		waitUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
		assertEquals("1 101 129", fields(lastOrder(), "coustromerid venceid totalprice"));
		assertEquals("1 篮球 1", fields(line(), "pruductcode pruductname goodsnum"));
	}

	@Test
	public void aCardPriceWithCentsTotalsExactly() {
		// The page opened in setup was built from the old price, so the venue is opened again
		// after this change.
		rule.server.findOne("venuecards", "id", "301").addProperty("price", "19.9");
		detail = open(tapVenue("西湖健身中心"));
		RadiumOrderDetailsActivity order = order(R.id.fit_service, 0);
		// Two presses take the quantity from 1 to 3. The expected 59.7 is exact, so a total
		// printed straight from 3 * 19.9 in double arithmetic, 59.699999999999996, would fail this
		// check.
		order.findViewById(R.id.add_two).performClick();
		order.findViewById(R.id.add_two).performClick();
		assertEquals("3", text(order, R.id.radium_pay_number));
		assertEquals("￥59.7", text(order, R.id.radium_pay_total_money));
	}
}
