/*
 * Resets a password on the screen that the login screen's 忘记密码 opens. resetPassword types the
 * account and asks for a code. It then types the code the server sent, or a wrong one made by
 * putting "1" in front, types the new password and submits. The tests then try logging in with the
 * old and new passwords, or check that the server kept the old one.
 */
package com.belvilio.mine.ui;

import android.app.Activity;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.mine.ui.LoginMainActivityTest.login;
import static com.belvilio.ServerRule.open;
import static com.belvilio.mine.ui.RegistMainActivityTest.sentCode;
import static com.belvilio.mine.ui.RegistMainActivityTest.type;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password, from the login screen's 忘记密码. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPassWordActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	private Activity resetPassword(String account, boolean rightCode, String password) throws Exception {
		LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
		login.findViewById(R.id.textView_forgetpassword).performClick();
		// The reset screen is built from the intent the login screen started.
		Activity a = open(shadowOf(login).getNextStartedActivity());
		type(a, R.id.editText_inputphone_find, account);
		a.findViewById(R.id.textView_sendcode_find).performClick();
		// Putting "1" in front of the sent code keeps its digits but makes it wrong.
		type(a, R.id.editText_inputCode_find, (rightCode ? "" : "1") + sentCode(rule, account));
		type(a, R.id.editText_newPassWords_find, password);
		a.findViewById(R.id.button_nextStep_find).performClick();
		return a;
	}

	@Test
	public void newPasswordLogsInAndTheOldOneDoesNot() throws Exception {
		// The account is given as an email here and as a phone number in the other test, so both
		// kinds are accepted.
		Activity a = resetPassword("zhangsan@example.com", true, "newpass9");
		waitUntil(a::isFinishing);
		assertEquals("恭喜您密码修改成功。", ShadowToast.getTextOfLatestToast());
		login("zhangsan", "123456");
		// The old password must now fail, and the new one must log in and set the session flag.
		waitUntil(() -> "登陆失败！请检查用户名，密码输入是否正确。".equals(ShadowToast.getTextOfLatestToast()));
		LoginMainActivity ok = login("zhangsan", "newpass9");
		waitUntil(ok::isFinishing);
		assertTrue(new VipUserCache(ok).getIsLogin());
	}

	@Test
	public void wrongCodeKeepsTheOldPassword() throws Exception {
		Activity a = resetPassword("13800138000", false, "newpass9");
		waitUntil(() -> "网络异常，修改密码失败。".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		// After a wrong code, user 1's stored password on the server is unchanged.
		assertEquals("123456", str(rule.server.findOne("users", "id", "1"), "password"));
	}
}
