/*
 * One shared instance decodes local image files, starting a new thread for each request, and posts
 * the bitmap to the main thread. The ImageView's tag records the path it last requested, so a
 * result that arrives late for an older path is dropped.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 本地图片显示：先用缩略图，没有就用原图，缩小后在后台解码
 */
public class ImageDisplayer {
	private static ImageDisplayer instance;
	private static final int MAX_SIDE = 240;
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The context is not used, and every caller gets the same object.
	 */
	public static synchronized ImageDisplayer getInstance(Context context) {
		if (instance == null) {
			instance = new ImageDisplayer();
		}
		return instance;
	}

	public void displayBmp(final ImageView iv, String thumbPath, String sourcePath) {
		final String path = ToolUtils.isEmpty(thumbPath) ? sourcePath : thumbPath;
		if (ToolUtils.isEmpty(path)) {
			return;
		}
		// The tag is set before the thread starts, so any later request for the same view
		// overwrites it at once.
		iv.setTag(path);
		new Thread() {
			public void run() {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// A bounds-only decode reads the image size without allocating pixels.
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, opts);
				int sample = 1;
				// The sample doubles while one more halving still leaves the long side at 240 or
				// more. A 1920-pixel side gives 8, decoding to 240. An unreadable file reports -1
				// and keeps 1.
				while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= MAX_SIDE) {
					sample *= 2;
				}
				opts.inJustDecodeBounds = false;
				opts.inSampleSize = sample;
				// null when the file cannot be decoded; then nothing is shown.
				final Bitmap bmp = BitmapFactory.decodeFile(path, opts);
				handler.post(new Runnable() {
					public void run() {
						// 行被复用后不再显示旧图
						if (bmp != null && path.equals(iv.getTag())) {
							iv.setImageBitmap(bmp);
						}
					}
				});
			}
		}.start();
	}
}
