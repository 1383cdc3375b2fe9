/*
 * Registers users through each of the three forms on the registration chooser, then checks the
 * server's users table, the saved preferences and the next screen started. choose goes from the
 * login screen's register link to the chooser, taps one option by its view id and opens the form
 * it starts. sentCode reads the code the server recorded for a phone or address, and
 * assertLoggedIn compares the new server user with VipUserCache, personInfo and nativeUser. Unlike
 * the order tests, the rule is built without loggedIn(), so each test begins with no user.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.widget.EditText;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.tools.Code;
import com.belvilio.tools.VipUserCache;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.mine.ui.LoginMainActivityTest.nativeUser;
import static com.belvilio.ServerRule.open;
import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering by user name, phone and e-mail, each chosen on the registration chooser. */
@RunWith(RobolectricTestRunner.class)
public class RegistMainActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/** Opens the login screen's 注册, taps a way to register and opens the form it starts. */
	static Activity choose(int choice) throws Exception {
		// A fresh login screen is built on every call, so a test can call choose twice and get two
		// separate forms.
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		login.findViewById(R.id.textView_regist).performClick();
		RegistMainActivity chooser = Robolectric.buildActivity(RegistMainActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		chooser.findViewById(choice).performClick();
		// open is handed the intent the chooser started for the tapped option and returns that
		// form.
		return open(shadowOf(chooser).getNextStartedActivity());
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The code the stand-in "sent" to a phone or address, as the user reads it. */
	static String sentCode(ServerRule rule, String to) {
		// The code row is awaited because it exists only once the form's send request has reached
		// the server.
		waitUntil(() -> rule.server.findOne("codes", "to", to) != null);
		return str(rule.server.findOne("codes", "to", to), "code");
	}

	/** The form ends as the program does: the new user is logged in with its profile, and MainActivity opens. */
	void assertLoggedIn(Activity form, String name, String field) throws Exception {
		// The saved nickname is awaited first. The checks after it read the cache, preferences and
		// started intent once, without waiting.
		waitUntil(() -> name.equals(personInfo().getString("nickname", null)));
		// field names the users column the form filled. It is loginid, mobilenum or mailaddress,
		// and each test passes the one that matches its form.
		JsonObject user = rule.server.findOne("users", field, name);
		VipUserCache vip = new VipUserCache(form);
		assertEquals(str(user, "id"), vip.getId());
		assertEquals(name, vip.getUserName());
		assertEquals(str(user, "id"), personInfo().getString("id", null));
		assertEquals(name, nativeUser());
		// Reading the next started intent also removes it from the queue, so each form is expected
		// to start MainActivity exactly once here.
		assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerByUserNameWithTheCaptcha() throws Exception {
		Activity a = choose(R.id.textview_yonghu);
		type(a, R.id.editText_input_account, "lisi2024");
		// The captcha typed is the current value from Code's singleton. The wrong-captcha test
		// puts an x in front of the same value, so it can never match.
		type(a, R.id.editText_input_code_account, Code.getInstance().getCode());
		type(a, R.id.editText_input_password_account, "abc123");
		a.findViewById(R.id.button_regist_account).performClick();
		assertLoggedIn(a, "lisi2024", "loginid");
		// Only the user-name form is checked for keeping the typed password in personInfo.
		assertEquals("abc123", personInfo().getString("password", null));
	}

	@Test
	public void registerByPhoneWithTheSmsCode() throws Exception {
		Activity a = choose(R.id.textview_myPhone);
		type(a, R.id.editText_input_phone, "13900139000");
		// The send tap has to come before sentCode, which waits for the code row that this request
		// creates.
		a.findViewById(R.id.textView_sendcode).performClick();
		type(a, R.id.editText_input_code, sentCode(rule, "13900139000"));
		type(a, R.id.editText_input_password_phone, "abc123");
		a.findViewById(R.id.button_regist_phone).performClick();
		assertLoggedIn(a, "13900139000", "mobilenum");
	}

	@Test
	public void registerByEmailWithTheCode() throws Exception {
		Activity a = choose(R.id.textview_mail);
		type(a, R.id.editText_input_email, "lisi@example.com");
		a.findViewById(R.id.textView_sendcode_email).performClick();
		type(a, R.id.editText_input_code, sentCode(rule, "lisi@example.com"));
		type(a, R.id.editText_input_password_email, "abc123");
		a.findViewById(R.id.button_regist_email).performClick();
		// The e-mail form is awaited until it finishes before the login checks run.
		waitUntil(() -> a.isFinishing());
		assertLoggedIn(a, "lisi@example.com", "mailaddress");
	}

	@Test
	public void wrongCaptchaOrSmsCodeRegistersNoOne() throws Exception {
		Activity a = choose(R.id.textview_yonghu);
		type(a, R.id.editText_input_account, "lisi2024");
		type(a, R.id.editText_input_code_account, "x" + Code.getInstance().getCode());
		type(a, R.id.editText_input_password_account, "abc123");
		a.findViewById(R.id.button_regist_account).performClick();
		// This toast is checked without waiting, right after the tap, unlike the phone failure
		// below.
		assertEquals("您输入的验证码不正确！请您重新输入。", ShadowToast.getTextOfLatestToast());
		Activity p = choose(R.id.textview_myPhone);
		type(p, R.id.editText_input_phone, "13900139000");
		p.findViewById(R.id.textView_sendcode).performClick();
		// A leading 1 makes the typed SMS code differ from the one the server recorded.
		type(p, R.id.editText_input_code, "1" + sentCode(rule, "13900139000"));
		type(p, R.id.editText_input_password_phone, "abc123");
		p.findViewById(R.id.button_regist_phone).performClick();
		waitUntil(() -> "注册失败！手机号已经存在或者验证码有误。".equals(ShadowToast.getTextOfLatestToast()));
		// The loading dialog the phone form shows must be closed again after the failed request.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// The users table still holds a single row, so neither failed attempt added a user.
		assertEquals(1, rule.server.table("users").size());
		assertFalse(new VipUserCache(a).getIsLogin());
		assertNull(nativeUser());
	}
}
