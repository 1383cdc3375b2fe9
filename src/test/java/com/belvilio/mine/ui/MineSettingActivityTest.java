/*
 * Tests the settings screen by building MineSettingActivity directly and clicking its list rows,
 * opening any activity a row starts and filling in its form. Sent forms are checked in the
 * server's companyjoins and suggestions tables, invalid input by the latest toast and by those
 * tables staying empty, and the cache, update and log-out rows by external storage files, toasts
 * and the cleared login state.
 */
package com.belvilio.mine.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.belvilio.ServerRule;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.belvilio.ServerRule.waitUntil;
import static com.belvilio.ServerRule.open;
import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.mine.ui.RegistMainActivityTest.type;
import static com.belvilio.server.StubServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (the Mine tab's 设置 row) and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {
	@Rule
	public ServerRule rule = new ServerRule();

	/**
	 * Each call builds a new instance through its full lifecycle, so a row's started intent must
	 * be read from the instance that was clicked.
	 */
	private MineSettingActivity settings() {
		return Robolectric.buildActivity(MineSettingActivity.class).setup().get();
	}

	/** Taps settings row n (1-4, under the header) and opens what it starts, if anything. */
	private static Activity row(MineSettingActivity s, int n) throws Exception {
		ListView list = (ListView) s.findViewById(R.id.fragment_my_setting);
		// performItemClick needs a row view, which the adapter builds for position n; passing n as
		// both position and id fires the list's click listener as a tap would.
		list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
		Intent next = shadowOf(s).getNextStartedActivity();
		// Rows that show a dialog or a toast instead of starting a screen, such as rows 3 and 4,
		// give null.
		return next == null ? null : open(next);
	}

	@Test
	public void companyJoinAndSuggestionAreStored() throws Exception {
		Activity join = row(settings(), 1);
		type(join, R.id.editText_name_mine_company_join, "王经理");
		type(join, R.id.editText_phone_mine_company_join, "0571-88886666");
		type(join, R.id.editText_join_message_mine_company_join, "连锁健身房，十家门店");
		join.findViewById(R.id.textview_commit_mine_company_join).performClick();
		waitUntil(join::isFinishing);
		// The first row of companyjoins is read, so the table must be empty before the submit for
		// this to be the new one.
		assertEquals("0571-88886666", str(rule.server.table("companyjoins").get(0), "phone"));
		Activity suggest = row(settings(), 2);
		type(suggest, R.id.edittext_mine_complain_suggestion, "希望增加夜间场次");
		suggest.findViewById(R.id.textview_commit_mine_complain_suggestion).performClick();
		waitUntil(suggest::isFinishing);
		assertEquals("您的信息提交成功，非常感谢您的配合，谢谢", ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加夜间场次", str(rule.server.table("suggestions").get(0), "information"));
	}

	@Test
	public void emptyRequiredFieldsAreNotSent() throws Exception {
		Activity join = row(settings(), 1);
		// Each click reports only the first failing field, in the order name, phone, message, so
		// the test fills them one at a time; a two-digit phone fails the number check.
		join.findViewById(R.id.textview_commit_mine_company_join).performClick();
		assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
		type(join, R.id.editText_name_mine_company_join, "王经理");
		type(join, R.id.editText_phone_mine_company_join, "12");
		join.findViewById(R.id.textview_commit_mine_company_join).performClick();
		assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
		type(join, R.id.editText_phone_mine_company_join, "13800138000");
		join.findViewById(R.id.textview_commit_mine_company_join).performClick();
		assertEquals("加盟信息不能为空", ShadowToast.getTextOfLatestToast());
		Activity suggest = row(settings(), 2);
		suggest.findViewById(R.id.textview_commit_mine_complain_suggestion).performClick();
		assertEquals("您输入的信息不能为空", ShadowToast.getTextOfLatestToast());
		// None of the invalid submissions may reach the server.
		assertTrue(rule.server.table("companyjoins").isEmpty() && rule.server.table("suggestions").isEmpty());
	}

	@Test
	public void clearCacheCheckUpdateAndLogOut() throws Exception {
		// A file under HoSa/cache on external storage gives the clear-cache row something to
		// delete; afterwards its whole directory must be gone.
		File cached = new File(Environment.getExternalStorageDirectory(), "HoSa/cache/a/1.jpg");
		assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
		MineSettingActivity s = settings();
		row(s, 3);
		// Clearing the cache waits for a confirm dialog first.
		ShadowDialog.getLatestDialog().findViewById(R.id.textview_sure).performClick();
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.getParentFile().exists());
		row(s, 4);
		// The update check answers asynchronously, so the toast is polled.
		waitUntil(() -> "没有更新".equals(ShadowToast.getTextOfLatestToast()));
		// Log-out is run for a logged-in user with data in personInfo, so clearing both can be
		// seen.
		ServerRule.loginAsSeededUser();
		personInfo().edit().putString("nickname", "张三").commit();
		s.findViewById(R.id.mine_setting_exit).performClick();
		assertFalse(new VipUserCache(s).getIsLogin());
		assertTrue(personInfo().getAll().isEmpty());
		// Logging out starts the login screen and finishes settings.
		assertEquals(LoginMainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		assertTrue(s.isFinishing());
	}

	@Test
	public void intergralScreenIsDeclaredAndOpens() throws Exception {
		Activity a = Robolectric.buildActivity(MineIntergralActivity.class).setup().get();
		// getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
		// so this call alone checks the declaration.
		a.getPackageManager().getActivityInfo(new ComponentName(a, MineIntergralActivity.class), 0);
		a.findViewById(R.id.textView_back_jifen_mine).performClick();
		assertTrue(a.isFinishing());
	}
}
