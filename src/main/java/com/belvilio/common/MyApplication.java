/*
 * Application subclass that keeps a static handle to itself, initializes the Universal Image
 * Loader singleton at startup, and holds a static list of activities that callers add and remove
 * so they can be finished in bulk. finishExceptMainActivity and finishProgram reach only
 * activities that were passed to addActivity.
 */
package com.belvilio.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用入口：保存实例，记录打开的BaseActivity，初始化图片加载器
 */
public class MyApplication extends Application {
	private static MyApplication instance;
	private static final List<Activity> activityList = new LinkedList<Activity>();
	private static final String MAIN_ACTIVITY = "com.belvilio.main.ui.MainActivity";

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		getImageLoader(this);
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * 图片加载器，第一次调用时初始化
	 */
	public static ImageLoader getImageLoader(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader is initialized only once, with the default configuration built from the
		// application context, and later calls return the same loader.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return imageLoader;
	}

	public static void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activityList.remove(activity);
	}

	/**
	 * 销毁除首页以外的所有Activity
	 */
	public static void finishExceptMainActivity() {
		// Iterating over a copy means removeActivity running during the loop cannot break the
		// iteration.
		for (Activity activity : new LinkedList<Activity>(activityList)) {
			if (!MAIN_ACTIVITY.equals(activity.getClass().getName())) {
				activity.finish();
			}
		}
	}

	/**
	 * 退出程序
	 */
	public static void finishProgram() {
		for (Activity activity : new LinkedList<Activity>(activityList)) {
			activity.finish();
		}
		activityList.clear();
	}
}
