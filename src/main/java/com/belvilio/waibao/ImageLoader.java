/*
 * A process-wide singleton that passes a URL and an ImageView to MyBitmapUtils; it keeps only the
 * application context, so holding it never pins an Activity.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.widget.ImageView;

import com.belvilio.common.util.MyBitmapUtils;

/**
 * 网络图片异步加载到 ImageView
 */
public class ImageLoader {
	private static ImageLoader instance;
	private Context context;

	private ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context);
		}
		return instance;
	}

	public void addTask(String url, ImageView view) {
		// Any exception from the load is printed and swallowed, so the caller never sees a
		// failure.
		try {
			MyBitmapUtils.getIntence(context).loadUrl(view, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
