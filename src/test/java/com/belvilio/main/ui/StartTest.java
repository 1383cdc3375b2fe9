/*
 * Follows the app start from the launcher intent: the splash, the guide on a first run,
 * MainActivity and its tabs, login from the 我的 tab, and the double back to leave. start() builds
 * the splash and idles 3 s. next() checks which screen was started and builds it, and main() marks
 * a later run in preferences so the splash goes to the main screen. Time only moves when a test
 * idles the main looper, so the app's delays fire at the points the tests choose.
 */
package com.belvilio.main.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belvilio.ServerRule;
import com.belvilio.common.MyService;
import com.belvilio.common.util.SharedPreferencesHelper;
import com.belvilio.mine.ui.LoginMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.belvilio.ServerRule.personInfo;
import static com.belvilio.ServerRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher intent: splash, guide, the main screen's tabs, login from 我的, back. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public ServerRule rule = new ServerRule();
	/**
	 * The application context shared by preferences, the package manager and the location service.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private void idle(int ms) {
		// Moves the main looper's clock forward by ms and runs every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The next screen the given one started, built as Android would. */
	private <T extends Activity> T next(Activity from, Class<T> screen) {
		// Checks the started screen's class first, so a wrong screen fails at that step instead of
		// later.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Starts the app from its launcher intent and waits out the splash. */
	private Activity start() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launcher intent must resolve to WelcomeActivity.
		assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
		// The splash must finish within 3000 ms of idle time.
		idle(3000);
		assertTrue(splash.isFinishing());
		return splash;
	}

	/** A run after the first: the splash opens the main screen. */
	private MainActivity main() {
		// isFirstRun set to 1 marks a later run. Without it, start() leads to the guide.
		new SharedPreferencesHelper(app).putInt("isFirstRun", 1);
		return next(start(), MainActivity.class);
	}

	private static String text(View v) {
		StringBuilder sb = new StringBuilder();
		// isShown() also looks at ancestors, so text inside a hidden container is skipped.
		// Children are still visited, and each shown TextView adds its text and a line break,
		// depth first.
		if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(text(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	private static void waitForText(Activity screen, String expected) {
		// Only the text under the body container counts.
		waitUntil(() -> text(screen.findViewById(R.id.body)).contains(expected));
	}

	@Test
	public void splashStartsTheLocationServiceAndAfterThreeSecondsTheGuide() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.28);
		fix.setLongitude(120.13);
		// The fix is simulated before the splash, so the location service finds it once started.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
		// The service intent the splash started is turned into a running service by hand and given
		// one start command.
		Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		// At 2900 ms the position is already stored and no screen has been started. At 3000 ms the
		// guide follows.
		idle(2900);
		assertEquals("30.28", MyService.LATITUDE);
		assertEquals("120.13", MyService.LONGITUDE);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		next(splash, GuideActivity.class);
	}

	@Test
	public void guideEndsInTheMainScreenWithTheVenuesAndLaterRunsSkipIt() {
		GuideActivity guide = next(start(), GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
		View go = guide.findViewById(R.id.guide_start);
		// Four guide pages and four indicator dots. The start button shows only on the last page,
		// once the page change has settled.
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, ((ViewGroup) guide.findViewById(R.id.viewGroup)).getChildCount());
		assertFalse(go.isShown());
		pager.setCurrentItem(3);
		idle(1000);
		assertTrue(go.isShown());
		go.performClick();
		assertTrue(guide.isFinishing());
		waitForText(next(guide, MainActivity.class), "西湖健身中心");
		// A start after the guide goes straight to the main screen, so finishing the guide records
		// the first run.
		next(start(), MainActivity.class);
	}

	@Test
	public void eachTabShowsItsContentAndTheLastTabIsRemembered() throws Exception {
		ServerRule.loginAsSeededUser();
		MainActivity main = main();
		// Reads static fields of a shadow class by reflection to see which account and password
		// the app passed on at login.
		Field nativeUser = Class.forName("com.quadano.shadows.QuadanoState").getDeclaredField("userId");
		nativeUser.setAccessible(true);
		assertEquals("zhangsan", nativeUser.get(null));
		Field nativePassword = nativeUser.getDeclaringClass().getDeclaredField("password");
		nativePassword.setAccessible(true);
		assertEquals("123456", nativePassword.get(null)); // the one saved at login, not a fixed one
		waitForText(main, "西湖健身中心");
		tab(main, R.id.radioButton_find, "城市夜跑");
		tab(main, R.id.radioButton_mine, "我的收藏");
		tab(main, R.id.radioButton_equipment, "7号标准比赛用球");
		// Reopening through main() must restore the equipment tab, the last one chosen.
		main = main();
		assertTrue(((RadioButton) main.findViewById(R.id.radioButton_equipment)).isChecked());
		waitForText(main, "7号标准比赛用球");
	}

	private void tab(MainActivity main, int button, String expected) {
		main.findViewById(button).performClick();
		waitForText(main, expected);
	}

	@Test
	public void mineTabLoggedOutOpensTheLoginAfterWhichMineShowsTheName() {
		MainActivity main = main();
		main.findViewById(R.id.radioButton_mine).performClick();
		LoginMainActivity login = next(main, LoginMainActivity.class);
		// Back on the login screen returns to the main screen with the venue tab checked, not 我的.
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main = next(login, MainActivity.class);
		assertTrue(((RadioButton) main.findViewById(R.id.radioButton_radium)).isChecked());
		main.findViewById(R.id.radioButton_mine).performClick();
		login = next(main, LoginMainActivity.class);
		((EditText) login.findViewById(R.id.editText_input_zhanghao)).setText("zhangsan");
		((EditText) login.findViewById(R.id.editText_input_password)).setText("123456");
		login.findViewById(R.id.button_longin).performClick();
		waitUntil(login::isFinishing);
		// the login screen stores the profile it fetches; the main screen opens on 场馆, 我的 shows it
		waitUntil(() -> personInfo().getString("nickname", null) != null);
		main = next(login, MainActivity.class);
		assertTrue(((RadioButton) main.findViewById(R.id.radioButton_radium)).isChecked());
		tab(main, R.id.radioButton_mine, "张三");
	}

	@Test
	public void backTwiceWithinTwoSecondsLeavesAndOneLoneBackOnlyWarns() {
		MainActivity main = main();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Earlier toasts may exist, so the count is taken as a baseline.
		int toasts = ShadowToast.shownToastCount();
		main.dispatchKeyEvent(back);
		// After 2000 ms the first press no longer counts, so the second press only warns again and
		// two warnings are counted.
		idle(2000);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		// A third press right after the second one leaves the screen.
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
