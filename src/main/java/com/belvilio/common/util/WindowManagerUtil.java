/*
 * Screen size in pixels from the context's DisplayMetrics; getintence builds a new instance on
 * every call, with no caching.
 */
package com.belvilio.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕宽高（像素）
 */
public class WindowManagerUtil {
	private DisplayMetrics dm;

	private WindowManagerUtil(Context context) {
		dm = context.getResources().getDisplayMetrics();
	}

	public static WindowManagerUtil getintence(Context context) {
		return new WindowManagerUtil(context);
	}

	public int getScreenWidth() {
		return dm.widthPixels;
	}

	public int getScreenheight() {
		return dm.heightPixels;
	}
}
