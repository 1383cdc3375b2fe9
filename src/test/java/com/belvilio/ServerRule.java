package com.belvilio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belvilio.server.StubServer;
import com.belvilio.tools.VipUserCache;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free port for each test and points the app's HTTP at it; and the
 * helpers the tests share.
 */
public class ServerRule extends ExternalResource {
	public StubServer server;
	private boolean loggedIn;

	/** This rule, with the seeded user logged in before each test. */
	public ServerRule loggedIn() {
		loggedIn = true;
		return this;
	}

	@Override
	protected void before() throws Throwable {
		server = new StubServer(0);
		// The host's native graphics set up their JNI class references on the first decode, and
		// abort the JVM when several threads get there at once (ImageDisplayer decodes each picture
		// on a thread of its own): the first decode is made here, on the main thread.
		BitmapFactory.decodeFile("stubs/server/data/venue.png");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		if (loggedIn) {
			loginAsSeededUser();
		}
	}

	@Override
	protected void after() {
		// An AsyncTask still running would post its result, through the framework's lasting
		// handler, into the next test: it ends here, and its result is cleared with this test.
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
				&& (tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty());) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		server.stop();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** The session that the login screen leaves for the seeded user 1 (zhangsan, stubs/server/data/account.json). */
	public static void loginAsSeededUser() {
		VipUserCache vip = new VipUserCache(RuntimeEnvironment.getApplication());
		vip.setIsLogin(true);
		vip.setId("1");
		vip.setUserName("zhangsan");
		vip.setUserPassword("123456");
	}

	/** The profile the app keeps of the logged-in user. */
	public static SharedPreferences personInfo() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("person_info", Context.MODE_PRIVATE);
	}

	/** The text a text view under root shows. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	/** Opens the screen the intent names, set up as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) {
		try {
			return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
					.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen the last click started, launched with the same intent. */
	public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
	}

	/** The content of the popup the last click showed. */
	public static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitUntil(BooleanSupplier cond) {
		long deadline = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** A slow finger drag on the view, held still before lifting (no fling). */
	public static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 100,
					fromY + (toY - fromY) * i / 10, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 100, toY, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
