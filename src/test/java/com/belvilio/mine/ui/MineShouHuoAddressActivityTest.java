/*
 * Tests the delivery address list by opening MineShouHuoAddressActivity with the extra type set to
 * 11 and waiting in @Before until its two starting addresses are listed. The tests then move
 * through the add, details, edit and delete screens one into the next, passing each finished
 * screen's result back by hand, and check the listed text against the isflag field of the server's
 * addresses table, where 1 marks the default.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineShouHuoBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.text;
import static com.belvilio.mine.ui.ShoppingCartActivityTest.column;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The delivery addresses, opened as the confirm screens open them to pick one. */
@RunWith(RobolectricTestRunner.class)
public class MineShouHuoAddressActivityTest {
	@Rule
	public ServerRule rule = new ServerRule().loggedIn();
	/**
	 * The detail text each row shows: province, city, district and street, separated by spaces.
	 */
	private static final String HZ = "浙江省 杭州市 西湖区 文三路100号", SH = "上海市 上海市 浦东新区 世纪大道1号";
	private MineShouHuoAddressActivity list;

	@Before
	public void open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineShouHuoAddressActivity.class).putExtra("type", 11);
		list = Robolectric.buildActivity(MineShouHuoAddressActivity.class, intent).setup().get();
		// Addresses load asynchronously; each test starts only once both are shown in this order.
		waitUntil(() -> addresses().equals(HZ + "," + SH));
	}

	private String addresses() {
		// column joins the detail text of every row with commas.
		return column(list, R.id.listview_change_address_mine, R.id.textview_detail_address_item);
	}

	private String isflag(String id) {
		return str(rule.server.findOne("addresses", "id", id), "isflag");
	}

	/** Starts the screen the activity last started and returns it. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// peekNextStartedActivity leaves the intent queued, so back can later take it to return
		// the result to the right request.
		return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
	}

	/** Hands the finished screen's result back to the one that started it. */
	private static void back(Activity to, Activity finished) {
		waitUntil(finished::isFinishing);
		// The queued intent is taken here, so calls to back must come in the order the screens
		// were started.
		shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivity(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	@Test
	public void pickAnAddressAndItBecomesTheDefault() {
		ListView lv = (ListView) list.findViewById(R.id.listview_change_address_mine);
		// Ticking the second row and confirming returns it as a bean with RESULT_ADD_ADDRESS and
		// makes it the default on the server, taking the flag from address 1.
		lv.getChildAt(1).findViewById(R.id.check_box).performClick();
		list.findViewById(R.id.comfirm).performClick();
		assertEquals(MineShouHuoAddressActivity.RESULT_ADD_ADDRESS, shadowOf(list).getResultCode());
		assertEquals("世纪大道1号", ((MineShouHuoBean) shadowOf(list).getResultIntent().getSerializableExtra("bean")).getDetailsadd0());
		waitUntil(() -> isflag("2").equals("1") && isflag("1").equals("0"));
	}

	@Test
	public void addEditAndDelete() {
		list.findViewById(R.id.textview_add_shou_huo_address).performClick();
		MineAddShouHuoDiZhiActivity add = next(list, MineAddShouHuoDiZhiActivity.class);
		((EditText) add.findViewById(R.id.edittext_edit_men_add)).setText("李四");
		((EditText) add.findViewById(R.id.edittext_edit_phone_add)).setText("13900139000");
		((EditText) add.findViewById(R.id.edittext_edit_address_add)).setText("科技园1号");
		add.findViewById(R.id.text_area).performClick();
		ListView areas = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Item 5 of the area dialog gives the province, city and district of the expected string
		// below.
		areas.performItemClick(null, 5, 5);
		add.findViewById(R.id.textview_add_shou_huo_address).performClick();
		back(list, add);
		String sz = "广东省 深圳市 南山区 科技园1号";
		waitUntil(() -> addresses().equals(HZ + "," + SH + "," + sz));
		// The new address gets id 3 and is not the default.
		assertEquals("0", isflag("3"));

		ListView lv = (ListView) list.findViewById(R.id.listview_change_address_mine);
		// Tapping a row opens its details screen.
		lv.performItemClick(lv.getChildAt(2), 2, 2);
		MineLookShouHuoActivity look = next(list, MineLookShouHuoActivity.class);
		assertEquals("李四 深圳市", text(look, R.id.look_name) + " " + text(look, R.id.look_city));
		look.findViewById(R.id.button_look_add_address_save).performClick();
		MineEditShouHuoAddressActivity edit = next(look, MineEditShouHuoAddressActivity.class);
		assertEquals("13900139000", text(edit, R.id.edittext_edit_phone_add));
		((EditText) edit.findViewById(R.id.edittext_edit_address_add)).setText("科技园2号");
		edit.findViewById(R.id.textview_add_shou_huo_address).performClick();
		// The edit screen returns to the details screen, which then finishes back to the list;
		// both hand-offs come before the list reloads.
		back(look, edit);
		back(list, look);
		waitUntil(() -> addresses().endsWith("南山区 科技园2号"));

		lv.performItemClick(lv.getChildAt(0), 0, 0);
		look = next(list, MineLookShouHuoActivity.class);
		// Deleting address 1, the default, moves the flag to address 2.
		look.findViewById(R.id.linear_delete).performClick();
		back(list, look);
		waitUntil(() -> addresses().equals(SH + ",广东省 深圳市 南山区 科技园2号"));
		assertEquals("1", isflag("2"));
	}

	@Test
	public void confirmWithNoSavedAddressDoesNothing() {
		rule.server.table("addresses").clear();
		MineShouHuoAddressActivity empty = Robolectric.buildActivity(MineShouHuoAddressActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MineShouHuoAddressActivity.class).putExtra("type", 11)).setup().get();
		// Waits for the loading dialog to close, so the empty list has loaded before confirm is
		// tapped.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		empty.findViewById(R.id.comfirm).performClick();
		// With no address loaded, confirm neither returns a result nor finishes.
		assertEquals(false, empty.isFinishing());
	}
}
