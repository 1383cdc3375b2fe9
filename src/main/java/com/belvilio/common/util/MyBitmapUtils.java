/*
 * Wraps an xUtils BitmapUtils so a View can show an image fetched by URL, with a PathUtil cache
 * directory under "HoSa", a default loading drawable and RGB_565 bitmaps; getIntence records the
 * application context, and loadUrl displays through the shared static BitmapUtils.
 */
package com.belvilio.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.belvilio.common.picture.util.PathUtil;
import com.belvilio.main.ui.R;
import com.lidroid.xutils.BitmapUtils;

public class MyBitmapUtils {
  public static final String ROOT_PATH = "HoSa";
	private static final String SDPATH = PathUtil.getInstence(ROOT_PATH)
			.getPictureCachePath(MyBitmapUtils.self);  
	private static BitmapUtils bitmapUtils = null;
	private static MyBitmapUtils myBitmapUtils = null;  
	private static Context self;

	public MyBitmapUtils(Context context) { 
		// The application context keeps the static BitmapUtils from holding an Activity.
		bitmapUtils = new BitmapUtils(context.getApplicationContext(), SDPATH);
		bitmapUtils.configDefaultLoadingImage(R.drawable.adefault_photo);
		// RGB_565 uses 2 bytes per pixel with no alpha, half of ARGB_8888.
		bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565); 
	}
 
	public static MyBitmapUtils getIntence(Context context) {
		self = context.getApplicationContext();
		return (myBitmapUtils == null) ? new MyBitmapUtils(context)
				: myBitmapUtils;
	}
 
	public void loadUrl(View view, String url) throws Exception { 
		bitmapUtils.display(view, url);
	}
}
