// Stand-in for the state the native live-video library (librtmp/libNetEngine/...) keeps inside
// its .so files: the registered callbacks and the logged-in user. Shared by the Shadow* classes.
package com.quadano.shadows;

import android.os.Handler;
import android.os.Looper;

import com.quadano.impl.IChatCallback;
import com.quadano.impl.ILoginCallback;
import com.quadano.impl.IMediaCallback;

public final class QuadanoState {
	/** one slot per callback type: UnRegist*() takes no argument */
	static ILoginCallback loginCallback;
	static IChatCallback chatCallback;
	static IMediaCallback mediaCallback;
	/** user given to LoginIn, null when logged out */
	static String userId;

	private QuadanoState() {
	}

	/** Cleared before each test by QuadanoResetPlugin. */
	public static void reset() {
		loginCallback = null;
		chatCallback = null;
		mediaCallback = null;
		userId = null;
	}

	interface Call<T> {
		void to(T callback);
	}

	/** Posts to the main looper, never inline; the target is the one registered at delivery time. */
	static void toLogin(final Call<ILoginCallback> call) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (loginCallback != null) call.to(loginCallback);
		});
	}
}
