/*
 * Walks the app's screen chain under Robolectric, starting from the launcher intent. Each screen
 * is built with setup(), which runs it through create and resume. Services that screen started are
 * run, the screen gets the handling its type needs, and it is captured. The run repeats with
 * whatever activity that screen started, and ends when a screen starts none.
 */
package com.belvilio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as Android does (MyApplication, then the launcher
 * Intent), follows the screens it opens against the stand-in server that the README's other
 * command runs (http.proxyHost/Port), writes target/screens/NN-Screen.png and prints each
 * screen's visible text. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * The application Robolectric made before this class is constructed; every screen and service
	 * is started against it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Counts captured screens so the file names sort in visiting order.
	 */
	private int screens;

	@Test
	public void start() throws Exception {
		// This intent is null when the package has no launcher activity, and the loop then never
		// runs.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		while (intent != null) {
			Activity screen = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			Intent service;
			// Robolectric only records startService calls, so each pending service is created and
			// started here by hand (flags 0, start id 1) until none remain.
			while ((service = shadowOf(app).getNextStartedService()) != null) {
				Robolectric.buildService(Class.forName(service.getComponent().getClassName())
						.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
			}
			if (screen.getClass().getSimpleName().equals("WelcomeActivity")) {
				// The welcome screen gets 100 ms for its first posted work, is captured, and then
				// gets 3 s of looper time so delayed work, such as starting the next screen, can
				// run.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				show(screen);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			} else if (screen.getClass().getSimpleName().equals("GuideActivity")) {
				ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
				// Moves to the last guide page: with 3 pages, getCount() - 1 = 2. The 1 s idle
				// lets the page settle before capture, and guide_start is what starts the next
				// screen.
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				show(screen);
				screen.findViewById(R.id.guide_start).performClick();
			} else {
				View root = screen.getWindow().getDecorView();
				// Any other screen is captured only once a list shows server rows. A screen with
				// no such list makes waitUntil fail after its 10 s, which ends the run.
				ServerRule.waitUntil(() -> listed(root));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				show(screen);
			}
			// getNextStartedActivity consumes the recorded intent; null ends the walk.
			intent = shadowOf(screen).getNextStartedActivity();
		}
	}

	/** true once a list on the screen shows rows from the server */
	private static boolean listed(View v) {
		if (v instanceof ListView) {
			ListView l = (ListView) v;
			// Header and footer rows don't count: with 1 header and no footer, a count of 1 is
			// false and a count of 2 is true. Hidden lists are ignored through isShown.
			return l.isShown() && l.getAdapter() != null
					&& l.getAdapter().getCount() > l.getHeaderViewsCount() + l.getFooterViewsCount();
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (listed(((ViewGroup) v).getChildAt(i))) return true;
			}
		}
		return false;
	}

	private void show(Activity screen) throws Exception {
		View root = screen.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, which setup() produced; a zero width or
		// height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// For example, the third screen captured, if it is WelcomeActivity, becomes
		// target/screens/03-WelcomeActivity.png; mkdirs makes the folder before the first write.
		File png = new File("target/screens", String.format("%02d-%s.png", ++screens, screen.getClass().getSimpleName()));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + png.getPath());
		print(root);
	}

	private static void print(View v) {
		// A hidden view is skipped together with its whole subtree, so text inside a gone
		// container is never printed.
		if (!v.isShown()) return;
		// Texts are printed depth-first in child order, and empty ones are left out.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
