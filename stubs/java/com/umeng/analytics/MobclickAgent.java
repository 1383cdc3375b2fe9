// Stand-in for Umeng analytics' MobclickAgent (the SDK is not served): plain, nothing is recorded
// or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onProfileSignIn(String id) {
	}
}
