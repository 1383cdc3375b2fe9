package com.belvilio;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Message;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Keeps app work that a test left running (a Timer or scheduled executor of a screen, a worker
 * thread, an image load) from running on the main thread of a later test, which shares the main
 * looper and its clock. A Handler belongs to the test that made it, or that started the thread
 * that made it; a message of app code sent to a handler of an earlier test is dropped. The
 * framework's own handlers and messages are left alone.
 */
@Implements(Handler.class)
public class ShadowTestBoundHandler {
	static volatile int test;
	/** the test a thread was started in; the main thread's is set before each test */
	static final InheritableThreadLocal<Integer> startedIn = new InheritableThreadLocal<Integer>();

	@RealObject
	Handler real;
	final Integer owner = startedIn.get();

	@Implementation
	protected void dispatchMessage(Message msg) {
		Object work = msg.getCallback() != null ? msg.getCallback() : real;
		String name = work.getClass().getName();
		if (owner != null && owner != test && !name.startsWith("android.") && !name.startsWith("org.robolectric.")) {
			return;
		}
		reflector(HandlerReflector.class, real).dispatchMessage(msg);
	}

	@ForType(Handler.class)
	interface HandlerReflector {
		@Direct
		void dispatchMessage(Message msg);
	}

	/** Numbers each test, before its application is made. */
	public static class NextTest implements TestEnvironmentLifecyclePlugin {
		@Override
		public void onSetupApplicationState() {
			startedIn.set(++test);
		}
	}
}
