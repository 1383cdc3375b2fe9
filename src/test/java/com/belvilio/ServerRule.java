package com.belvilio;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvilio.server.StubServer;
import com.belvilio.tools.VipUserCache;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server on a free port for each test and points the app's HTTP at it. */
public class ServerRule extends ExternalResource {
	public StubServer server;

	@Override
	protected void before() throws Throwable {
		server = new StubServer(0);
		// The host's native graphics set up their JNI class references on the first decode, and
		// abort the JVM when several threads get there at once (ImageDisplayer decodes each picture
		// on a thread of its own): the first decode is made here, on the main thread.
		BitmapFactory.decodeFile("stubs/server/data/venue.png");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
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
