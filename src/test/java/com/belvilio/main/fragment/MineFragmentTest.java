/*
 * Checks MainActivity's 我的 tab after a login made through the login screen, as a user would.
 * openMineTab types the seeded credentials and waits until the stored profile holds the customer
 * service field. It then builds MainActivity from the intent the login screen started and selects
 * the tab. The tests read the cached profile, the avatar and its enlarged dialog, an order
 * shortcut, and the menu rows that dial customer service or open settings.
 */
package com.belvilio.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.mine.ui.MineSettingActivity;
import com.belvilio.mine.ui.MyOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.belvilio.ServerRule.text;
import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (tab 3 of MainActivity) after logging in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
	/**
	 * This rule is not logged in, so each test logs in through the login screen in openMineTab.
	 */
	@Rule
	public ServerRule rule = new ServerRule();

	/** Logs in from the login screen as a user does, then opens the main screen and its 我的 tab. */
	public static MainActivity openMineTab() {
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		((TextView) login.findViewById(R.id.editText_input_zhanghao)).setText("zhangsan");
		((TextView) login.findViewById(R.id.editText_input_password)).setText("123456");
		login.findViewById(R.id.button_longin).performClick();
		// The profile is saved asynchronously after login. Waiting for the customer service key
		// makes sure the tab reads a profile that already holds the number a menu row dials.
		waitUntil(() -> personInfo().contains("coustromerservice"));
		// The main screen is built from the intent the login screen started, as Android would
		// build it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		main.findViewById(R.id.radioButton_mine).performClick();
		// Idling the main looper runs the tab switch's pending fragment work before the views are
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void showsTheCachedProfileAndEnlargesTheAvatar() {
		// User 1 gets an avatar address before login, so the fetched profile carries an image for
		// the tab to load.
		rule.server.findOne("users", "id", "1").addProperty("headimgurl", "http://203.0.113.1:8090/hosapro/upload/avatar.png");
		MainActivity a = openMineTab();
		waitUntil(() -> ((ImageView) a.findViewById(R.id.mine_photo_image)).getDrawable() instanceof BitmapDrawable);
		assertEquals("张三", text(a, R.id.mine_photo_name));
		assertEquals("36岁", text(a, R.id.mine_photo_age));
		assertEquals("浙江省杭州市西湖区", text(a, R.id.mine_photo_location));
		assertEquals(R.drawable.nan, shadowOf(((ImageView) a.findViewById(R.id.mine_photo_sex)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, a.findViewById(R.id.textview_edit_fragment_mine).getVisibility());
		a.findViewById(R.id.mine_photo_image).performClick();
		Dialog big = ShadowDialog.getLatestDialog();
		assertTrue(big.isShowing());
		ImageView image = (ImageView) big.findViewById(R.id.imageview_touxiang_mine);
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
		// The enlarged avatar is as wide as the screen in pixels.
		assertEquals(a.getResources().getDisplayMetrics().widthPixels, image.getLayoutParams().width);
		image.performClick();
		assertFalse(big.isShowing());
	}

	@Test
	public void orderShortcutsMenuRowsAndCustomerService() {
		MainActivity a = openMineTab();
		a.findViewById(R.id.mine_wait_shouhuo).performClick();
		Intent order = shadowOf(a).getNextStartedActivity();
		assertEquals(MyOrderActivity.class.getName(), order.getComponent().getClassName());
		// The shortcut passes position 2 to the order screen.
		assertEquals(2, order.getIntExtra("position", -1));
		ListView menu = (ListView) a.findViewById(R.id.fragment_my_listView);
		assertEquals(4, menu.getAdapter().getCount());
		// The row is built straight from the adapter, so the test needs no layout pass to read it.
		View row = menu.getAdapter().getView(2, null, menu);
		assertEquals("我的客服", ((TextView) row.findViewById(R.id.fragment_my_textView_one)).getText().toString());
		// Row 2 dials the customer service number from the profile, and row 3 opens settings.
		menu.performItemClick(row, 2, 2);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4008001234", dial.getDataString());
		menu.performItemClick(menu.getAdapter().getView(3, null, menu), 3, 3);
		assertEquals(MineSettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
