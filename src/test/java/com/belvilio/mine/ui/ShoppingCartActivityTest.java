/*
 * Exercises the shopping cart: checking rows and reading the total, swipe-to-delete, quantity
 * changes and bulk deletes on the edit screen, checkout through the confirm screen to payment,
 * refusals, server failures and totals with cent prices. Every test starts from three cart rows on
 * the rule's server. open waits until the names column matches, and the tests then compare screen
 * text with the server's carts and orders tables. column renders each adapter row afresh, while
 * child reads the list's laid-out children, so child needs the list drawn first. Results from the
 * edit and address screens are handed back with receiveResult.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineShouHuoBean;
import com.belvilio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.belvilio.ServerRule.text;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	@Before
	public void login() {
		// Login comes from the rule's loggedIn(). This method only puts the instrumentation in
		// touch mode before each test.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/** The cart as the cart icon of the goods details opens it, once its rows have come. */
	private ShoppingCartActivity open(String names) {
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		// The cart loads its rows from the server, so the caller's expected names are awaited
		// before the cart is handed back.
		waitUntil(() -> column(cart, R.id.shopping_listview, R.id.shopping_item_name).equals(names));
		return cart;
	}

	/** One text of every row of a list, as the screen shows them. */
	static String column(Activity a, int listId, int textId) {
		ListView list = (ListView) a.findViewById(listId);
		// Each read first gives the main looper 20 ms, so posted updates reach the adapter before
		// rows are rendered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		StringBuilder s = new StringBuilder();
		// With no adapter set, the loop never runs and the result is "". The server-error test
		// expects exactly that.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			s.append(i > 0 ? "," : "").append(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText());
		}
		return s.toString();
	}

	private static View child(Activity a, int listId, int row, int viewId) {
		// getChildAt counts only laid-out children, so row equals the adapter position only while
		// the list shows its top.
		return ((ListView) a.findViewById(listId)).getChildAt(row).findViewById(viewId);
	}

	private List<JsonObject> cartRows() {
		// Returns the server's own carts list, so its size reflects deletes and checkouts as they
		// happen.
		return rule.server.table("carts");
	}

	@Test
	public void checkTotalSwipeDeleteAndCheckOut() {
		ShoppingCartActivity cart = open("哑铃,瑜伽垫,护膝");
		child(cart, R.id.shopping_listview, 0, R.id.shopping_cart_item_checbox).performClick();
		child(cart, R.id.shopping_listview, 2, R.id.shopping_cart_item_checbox).performClick();
		// Checking the first and third rows gives the total ¥179.0.
		assertEquals("¥179.0", text(cart, R.id.mine_shopping_cart_total_num));

		// swipe the second row to the left, then tap its 删除
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		// The row's child 1 is the area the swipe reveals. Its first child is the 删除 button tapped
		// below.
		ViewGroup row = (ViewGroup) ((ListView) cart.findViewById(R.id.shopping_listview)).getChildAt(1);
		swipeLeft((ListView) cart.findViewById(R.id.shopping_listview), row);
		// The row has scrolled by exactly the width of the hidden area, so that area is fully
		// shown.
		assertEquals(row.getChildAt(1).getWidth(), row.getScrollX());
		((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
		waitUntil(() -> column(cart, R.id.shopping_listview, R.id.shopping_item_name).equals("哑铃,护膝"));
		assertEquals(2, cartRows().size());
		// The deleted row was unchecked, so the total stays at ¥179.0.
		assertEquals("¥179.0", text(cart, R.id.mine_shopping_cart_total_num));

		cart.findViewById(R.id.pay_shopping).performClick();
		ShoppingCartConfirmActivity confirm = Robolectric.buildActivity(ShoppingCartConfirmActivity.class,
				shadowOf(cart).getNextStartedActivity()).setup().get();
		waitUntil(() -> text(confirm, R.id.user_address).equals("文三路100号"));
		confirm.findViewById(R.id.pay_shopping).performClick();
		waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		Intent pay = shadowOf(confirm).getNextStartedActivity();
		assertEquals(PayActivity_Equipment.class.getName(), pay.getComponent().getClassName());
		List<JsonObject> orders = rule.server.table("orders");
		// The order just placed is taken as the last row of the server's orders table.
		JsonObject order = orders.get(orders.size() - 1);
		// The new order has state "00", total 179 and two detail lines. Checking out also empties
		// the cart table.
		assertEquals("00 179 2", str(order, "orderstate") + " " + str(order, "totalprice") + " "
				+ order.getAsJsonArray("hsOrderDetailsList").size());
		assertEquals(0, cartRows().size());
	}

	@Test
	public void editQuantityThenDeleteSeveral() {
		ShoppingCartActivity cart = open("哑铃,瑜伽垫,护膝");
		ShoppingCartEditActivity edit = edit(cart);
		// The add button raises the first row's quantity. After saving, the server holds 2 for it.
		child(edit, R.id.shopping_cart_edit_listview, 0, R.id.relative_add).performClick();
		child(edit, R.id.shopping_cart_edit_listview, 0, R.id.shopping_cart_edit_item_checbox).performClick();
		edit.findViewById(R.id.shopping_cart_edit_finish).performClick();
		waitUntil(edit::isFinishing);
		assertEquals("2", str(cartRows().get(0), "goodsnum"));
		// Handing back both the result code and intent lets the cart show the new quantities
		// "2,1,2".
		shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivity(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("2,1,2", column(cart, R.id.shopping_listview, R.id.shopping_cart_item_num));

		edit = edit(cart);
		child(edit, R.id.shopping_cart_edit_listview, 1, R.id.shopping_cart_edit_item_checbox).performClick();
		child(edit, R.id.shopping_cart_edit_listview, 2, R.id.shopping_cart_edit_item_checbox).performClick();
		// Deleting the checked second and third rows leaves one cart row on the server.
		edit.findViewById(R.id.shopping_cart_edit_delete).performClick();
		waitUntil(edit::isFinishing);
		assertEquals(1, cartRows().size());
		shadowOf(cart).receiveResult(shadowOf(cart).getNextStartedActivity(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		assertEquals("哑铃", column(cart, R.id.shopping_listview, R.id.shopping_item_name));

		edit = edit(cart);
		// The select-all box checks every remaining row before the delete.
		edit.findViewById(R.id.shopping_cart_edit_checkbox).performClick();
		edit.findViewById(R.id.shopping_cart_edit_delete).performClick();
		waitUntil(edit::isFinishing);
		assertEquals(0, cartRows().size());
	}

	private static ShoppingCartEditActivity edit(ShoppingCartActivity cart) {
		cart.findViewById(R.id.shopping_cart_edit).performClick();
		// The intent is peeked, not taken, so it stays queued for the receiveResult calls that
		// take it later with getNextStartedActivity.
		Intent intent = shadowOf(cart).peekNextStartedActivity();
		ShoppingCartEditActivity edit = Robolectric.buildActivity(ShoppingCartEditActivity.class, intent).setup().get();
		// The edit list is given time to lay out, because child reads its on-screen children.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		return edit;
	}

	@Test
	public void nothingCheckedOrNoAddressIsRefused() {
		ShoppingCartActivity cart = open("哑铃,瑜伽垫,护膝");
		cart.findViewById(R.id.pay_shopping).performClick();
		assertEquals("请选择结算商品", ShadowToast.getTextOfLatestToast());
		// With nothing checked, pay neither leaves the cart nor starts a screen.
		assertEquals(null, shadowOf(cart).getNextStartedActivity());

		// The address is copied before the table is cleared, so it can be returned later as the
		// one the user picked.
		JsonObject hz = rule.server.findOne("addresses", "id", "1");
		rule.server.table("addresses").clear();
		child(cart, R.id.shopping_listview, 0, R.id.shopping_cart_item_checbox).performClick();
		cart.findViewById(R.id.pay_shopping).performClick();
		ShoppingCartConfirmActivity confirm = Robolectric.buildActivity(ShoppingCartConfirmActivity.class,
				shadowOf(cart).getNextStartedActivity()).setup().get();
		waitUntil(() -> text(confirm, R.id.user_address).equals("点击添加收货地址"));
		confirm.findViewById(R.id.pay_shopping).performClick();
		assertEquals("您还没有添加收货地址", ShadowToast.getTextOfLatestToast());
		// Both refusals left all three cart rows on the server.
		assertEquals(3, cartRows().size());

		confirm.findViewById(R.id.linear_info).performClick();
		// Returning the address as a bean with RESULT_ADD_ADDRESS makes the confirm screen show
		// the receiver's name.
		shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), ShoppingCartConfirmActivity.RESULT_ADD_ADDRESS,
				new Intent().putExtra("bean", StubServer.GSON.fromJson(hz, MineShouHuoBean.class)));
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.user_name).getVisibility());
	}

	@Test
	public void serverErrorOrUnreadableReplyClosesTheLoadingOverlay() {
		// This handler throws, so the list request fails on the server side.
		rule.server.on("hspcar/getSpcarList", req -> {
			throw new IllegalStateException("stand-in server error");
		});
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		// Select-all is tapped with no rows loaded. The test only needs this not to throw.
		cart.findViewById(R.id.mine_shopping_cart_checbox).performClick();
		// This reply is HTML, not JSON, so the cart gets a reply it cannot parse.
		rule.server.on("hspcar/getSpcarList", req -> "<html>维护中</html>");
		cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		// After the unreadable reply the list is empty, or has no adapter.
		assertEquals("", column(cart, R.id.shopping_listview, R.id.shopping_item_name));
	}

	@Test
	public void centPricesTotalExactlyInTheCartAndAtCheckout() {
		JsonObject mat = rule.server.findOne("carts", "id", "2");
		mat.addProperty("goodsprice", "19.9");
		mat.addProperty("goodsnum", "3");
		ShoppingCartActivity cart = open("哑铃,瑜伽垫,护膝");
		child(cart, R.id.shopping_listview, 1, R.id.shopping_cart_item_checbox).performClick();
		// In double arithmetic 19.9 * 3 prints as 59.699999999999996, so ¥59.7 requires the total
		// to be formed without that error.
		assertEquals("¥59.7", text(cart, R.id.mine_shopping_cart_total_num));
		cart.findViewById(R.id.pay_shopping).performClick();
		ShoppingCartConfirmActivity confirm = Robolectric.buildActivity(ShoppingCartConfirmActivity.class,
				shadowOf(cart).getNextStartedActivity()).setup().get();
		// The confirm screen is expected to show the same exact total.
		assertEquals("合计：¥59.7", text(confirm, R.id.mine_shopping_cart_confirm_all));
	}

	private static void swipeLeft(ListView list, View row) {
		long t = SystemClock.uptimeMillis();
		// The gesture starts 20 px inside the list's right edge, level with the middle of the row.
		float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 20;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Five moves of 60 px, 20 ms apart, carry the finger 300 px to the left before it is
		// lifted there.
		for (int i = 1; i <= 5; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 60 * i, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 300, y, 0));
		// Idling lets the swipe's scroll finish before the row's scroll offset is read.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
