/*
 * Logs in through LoginMainActivity with login(), which types the account and password and clicks
 * the button without waiting. The tests then poll the stored profile, read the VipUserCache
 * session, read the user a shadow recorded for the native login, and check the started screen.
 * login() and nativeUser() are package-level so that other tests in the package reuse them.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.widget.EditText;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginMainActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/** The user the live-video stand-in was logged in as (its state lives in the test shadows). */
	static Object nativeUser() throws Exception {
		// Reads a shadow class's static userId by reflection. A null value means no native login
		// took place.
		java.lang.reflect.Field f = Class.forName("com.quadano.shadows.QuadanoState").getDeclaredField("userId");
		f.setAccessible(true);
		return f.get(null);
	}

	static LoginMainActivity login(String user, String password) {
		LoginMainActivity a = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		((EditText) a.findViewById(R.id.editText_input_zhanghao)).setText(user);
		((EditText) a.findViewById(R.id.editText_input_password)).setText(password);
		a.findViewById(R.id.button_longin).performClick();
		return a;
	}

	@Test
	public void loginFillsSessionProfileAndNativeLogin() throws Exception {
		LoginMainActivity a = login("13800138000", "123456");
		// Waits for one profile field, because the profile is saved asynchronously, before the
		// other fields are read.
		waitUntil(() -> "天天运动".equals(personInfo().getString("gexingqianming", null)));
		VipUserCache vip = new VipUserCache(a);
		assertTrue(vip.getIsLogin());
		assertEquals("1", vip.getId());
		assertEquals("13800138000", vip.getUserName());
		assertEquals("张三", personInfo().getString("nickname", null));
		assertEquals("西湖区", personInfo().getString("area", null));
		assertEquals("4008001234", personInfo().getString("coustromerservice", null));
		// The native login receives the account exactly as typed, here the phone number.
		assertEquals("13800138000", nativeUser());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void wrongPasswordOrEmptyFieldsDoNotLogIn() throws Exception {
		LoginMainActivity a = login("zhangsan", "654321");
		waitUntil(() -> "登陆失败！请检查用户名，密码输入是否正确。".equals(ShadowToast.getTextOfLatestToast()));
		login("zhangsan", "");
		// The empty password is refused at once with a toast, so no wait is needed.
		assertEquals("请输入用户名，密码。", ShadowToast.getTextOfLatestToast());
		assertFalse(new VipUserCache(a).getIsLogin());
		assertNull(nativeUser());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
