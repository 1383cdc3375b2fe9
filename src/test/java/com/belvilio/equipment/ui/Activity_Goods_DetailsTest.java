/*
 * Robolectric tests of the goods details flow against StubServer, with seeded user 1 logged in by
 * the rule before each test. The tests drive the details screen, its option popups, collecting,
 * the cart and buy-now to the confirm and pay screens. They check both the visible text and the
 * rows the server stored. Several tests change server tables or rows in place before opening a
 * screen, so the app reads the changed data.
 */
package com.belvilio.equipment.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineShouHuoBean;
import com.belvilio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.belvilio.ServerRule.popup;
import static com.belvilio.ServerRule.text;
import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Activity_Goods_DetailsTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();

	/** The details screen as the goods list opens it, once the details have come. */
	private Activity_Goods_Details open(String goodsId) {
		// The goods row must exist on the server: it is parsed into the same EquipmentBean the
		// list passes in as "data".
		Intent intent = new Intent().putExtra("data",
				StubServer.GSON.fromJson(rule.server.findOne("goods", "id", goodsId), EquipmentBean.class));
		Activity_Goods_Details a = Robolectric.buildActivity(Activity_Goods_Details.class, intent).setup().get();
		// A non-empty price is used as the sign that the details request has filled the screen.
		waitUntil(() -> text(a, R.id.commodityPrice).length() > 0);
		return a;
	}

	private static void tap(View root, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// FIND_VIEWS_WITH_TEXT matches text that contains the label, ignoring case, so the label
		// must be unique among the root's views. With no match, get(0) throws
		// IndexOutOfBoundsException.
		root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void detailsImagesOptionsAndCollectUncollect() {
		Activity_Goods_Details a = open("9");
		assertEquals("运动T恤", text(a, R.id.commodityName));
		assertEquals("￥79", text(a, R.id.commodityPrice));
		// Goods 9 has two pictures, so the pager has 2 pages and the indicator group has one radio
		// button for each.
		assertEquals(2, ((ViewPager) a.findViewById(R.id.activity_goods_details_v)).getAdapter().getCount());
		assertEquals(2, ((RadioGroup) a.findViewById(R.id.radioGroup_container_goods_details)).getChildCount());

		a.findViewById(R.id.chooseColor).performClick();
		tap(popup(), "L");
		tap(popup(), "白色");
		// Clicking translationView closes the popup and writes both choices into chooseToitle in
		// the order the popup lists them, size first, although colour was tapped second here.
		popup().findViewById(R.id.translationView).performClick();
		assertEquals("已选择：\"尺寸：L\"\"颜色：白色\"", text(a, R.id.chooseToitle));

		assertEquals("收藏", text(a, R.id.checkbox_goods_details));
		a.findViewById(R.id.checkbox_goods_details_layout).performClick();
		waitUntil(() -> text(a, R.id.checkbox_goods_details).equals("已收藏"));
		// The newest follows row must be this collect: type "sp", goods id 9, login id 1.
		JsonObject follow = rule.server.table("follows").get(rule.server.table("follows").size() - 1);
		assertEquals("sp 9 1", str(follow, "type") + " " + str(follow, "dynamicid") + " " + str(follow, "loginid"));

		// A fresh screen for the same goods reads the collected state back from the server before
		// the second click removes it.
		Activity_Goods_Details again = open("9");
		waitUntil(() -> text(again, R.id.checkbox_goods_details).equals("已收藏"));
		again.findViewById(R.id.checkbox_goods_details_layout).performClick();
		waitUntil(() -> text(again, R.id.checkbox_goods_details).equals("收藏"));
		// Uncollecting deletes the row rather than flagging it, so no follows row for goods 9
		// remains.
		assertEquals(0, rule.server.find("follows", f -> str(f, "dynamicid").equals("9")).size());
	}

	@Test
	public void addToCartWithSizeColourAndCount() {
		Activity_Goods_Details a = open("9");
		a.findViewById(R.id.add_to_shop_car_goods_details).performClick();
		tap(popup(), "M");
		tap(popup(), "黑色");
		// One press of numberAdd raises the default count to 2.
		popup().findViewById(R.id.numberAdd).performClick();
		popup().findViewById(R.id.sure).performClick();
		waitUntil(() -> "加入购物车成功！".equals(ShadowToast.getTextOfLatestToast()));
		// row is the server's live object, so the waitUntil below sees later changes to it without
		// another lookup.
		JsonObject row = rule.server.findOne("carts", "pruductcode", "9");
		// The stored row holds user 1, size M, colour 黑色, count 2 and the unit price 79.
		assertEquals("1 M 黑色 2 79", str(row, "coustromerid") + " " + str(row, "size") + " " + str(row, "color") + " "
				+ str(row, "goodsnum") + " " + str(row, "goodsprice"));

		a.findViewById(R.id.chooseColor).performClick();
		// A second confirm with nothing changed raises this same row's goodsnum from 2 to 3.
		popup().findViewById(R.id.sure).performClick();
		waitUntil(() -> !"2".equals(str(row, "goodsnum")));
		assertEquals("3", str(row, "goodsnum"));
	}

	/** Buy now: the count popup, then the confirm screen with the default address makes the order and opens pay. */
	private GoodsConfirmActivity buyTwo() {
		// Goods 1 is bought two at a time: one numberAdd press from the default count, then sure
		// starts the confirm screen.
		Activity_Goods_Details a = open("1");
		a.findViewById(R.id.buy_goods_details).performClick();
		popup().findViewById(R.id.numberAdd).performClick();
		popup().findViewById(R.id.sure).performClick();
		Intent confirm = shadowOf(a).getNextStartedActivity();
		return Robolectric.buildActivity(GoodsConfirmActivity.class, confirm).setup().get();
	}

	@Test
	public void buyNowMakesAnUnpaidOrderAndOpensPay() {
		GoodsConfirmActivity c = buyTwo();
		waitUntil(() -> text(c, R.id.goods_user_address).equals("文三路100号"));
		// The total for two units is ¥258.0, which is 2 × 129, and it is shown before any server
		// answer is awaited.
		assertEquals("¥258.0", text(c, R.id.goods_total_price));
		c.findViewById(R.id.goods_pay).performClick();
		// The order is created before the pay screen starts, so the newest orders row belongs to
		// this purchase.
		waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
		Intent pay = shadowOf(c).getNextStartedActivity();
		assertEquals(PayActivity_Equipment.class.getName(), pay.getComponent().getClassName());
		List<JsonObject> orders = rule.server.table("orders");
		JsonObject order = orders.get(orders.size() - 1);
		// The new order is unpaid ("00"), totals 258 and carries the default address.
		assertEquals("00 258 文三路100号", str(order, "orderstate") + " " + str(order, "totalprice") + " " + str(order, "detailsadd0"));
		// The pay screen receives the order list under "bean", and its first entry carries the
		// code of the stored order.
		assertEquals(str(order, "ordercode"), ((List<com.belvilio.mine.bean.HsOrderList>) pay.getSerializableExtra("bean")).get(0).getOrdercode());
		ListView rows = (ListView) Robolectric.buildActivity(PayActivity_Equipment.class, pay).setup().get().findViewById(R.id.listView_pay_equipment);
		assertEquals("篮球", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.zhifu_name)).getText().toString());
	}

	@Test
	public void buyNowWithoutAnAddressIsRefused() {
		// The seeded address row is kept before the table is cleared, so it can be handed back
		// later as the picked address.
		JsonObject hz = rule.server.findOne("addresses", "id", "1");
		rule.server.table("addresses").clear();
		GoodsConfirmActivity c = buyTwo();
		waitUntil(() -> text(c, R.id.goods_user_address).equals("点击添加收货地址"));
		int before = rule.server.table("orders").size();
		c.findViewById(R.id.goods_pay).performClick();
		assertEquals("您还没有添加收货地址", ShadowToast.getTextOfLatestToast());
		// A refused pay creates no order: the table size is unchanged.
		assertEquals(before, rule.server.table("orders").size());

		c.findViewById(R.id.linear_info_goods_confirm).performClick();
		// The address picker is answered directly with RESULT_ADD_ADDRESS and the saved address,
		// which shows the receiver's name.
		shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), GoodsConfirmActivity.RESULT_ADD_ADDRESS,
				new Intent().putExtra("bean", StubServer.GSON.fromJson(hz, MineShouHuoBean.class)));
		assertEquals(View.VISIBLE, c.findViewById(R.id.goods_user_name).getVisibility());
	}

	@Test
	public void centPriceTotalsExactlyAndNoDefaultAddressIsRefused() {
		// The server rows are changed in place before the screen opens: the price becomes 9.9, and
		// every address gets isflag "0", so none is the default.
		rule.server.findOne("goods", "id", "1").addProperty("price", "9.9");
		for (JsonObject address : rule.server.table("addresses")) {
			address.addProperty("isflag", "0");
		}
		Activity_Goods_Details a = open("1");
		a.findViewById(R.id.buy_goods_details).performClick();
		popup().findViewById(R.id.numberAdd).performClick();
		popup().findViewById(R.id.numberAdd).performClick();
		// Two numberAdd presses make a count of 3, so the total must read exactly ¥29.7 (3 × 9.9)
		// with no stray digits.
		popup().findViewById(R.id.sure).performClick();
		GoodsConfirmActivity c = Robolectric.buildActivity(GoodsConfirmActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("¥29.7", text(c, R.id.goods_total_price));
		// Addresses exist but none is the default, so the confirm screen still asks for one and
		// pay is refused as with no address at all.
		waitUntil(() -> text(c, R.id.goods_user_address).equals("点击添加收货地址"));
		int before = rule.server.table("orders").size();
		c.findViewById(R.id.goods_pay).performClick();
		assertEquals("您还没有添加收货地址", ShadowToast.getTextOfLatestToast());
		assertEquals(before, rule.server.table("orders").size());
	}
}
