// Stand-in for xUtils 2's BitmapUtils (the library is not served): shows the default loading
// image, then loads the URL (over HttpURLConnection) or local file on a worker thread and sets
// the bitmap on the view on the main thread. No disk cache is kept.
package com.lidroid.xutils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class BitmapUtils {
	private final Context context;
	private int loadingImage;
	private final BitmapFactory.Options options = new BitmapFactory.Options();

	public BitmapUtils(Context context, String diskCachePath) {
		this.context = context;
	}

	public BitmapUtils configDefaultLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
		options.inPreferredConfig = config;
		return this;
	}

	public <T extends View> void display(final T view, final String uri) {
		if (loadingImage != 0) {
			if (view instanceof ImageView) ((ImageView) view).setImageResource(loadingImage);
			else view.setBackgroundResource(loadingImage);
		}
		if (uri == null || uri.length() == 0) return;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				final Bitmap bitmap;
				try {
					if (uri.startsWith("http://") || uri.startsWith("https://")) {
						HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
						InputStream in = conn.getInputStream();
						bitmap = BitmapFactory.decodeStream(in, null, options);
						in.close();
						conn.disconnect();
					} else {
						bitmap = BitmapFactory.decodeFile(uri, options);
					}
				} catch (Exception e) {
					return;
				}
				if (bitmap == null) return;
				main.post(new Runnable() {
					public void run() {
						if (view instanceof ImageView) ((ImageView) view).setImageBitmap(bitmap);
						else view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
					}
				});
			}
		}.start();
	}
}
