/*
 * Builds image directories under the external storage root, creating them on each request, and
 * names new image files with the current time and a counter.
 */
package com.belvilio.common.picture.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 存储卡上的应用目录：<存储卡>/<rootName>/cache（图片缓存）和 <存储卡>/<rootName>/images（处理后的图片）
 */
public class SDPathUtil {
	private static int count;
	private String rootName;

	public SDPathUtil(String rootName) {
		this.rootName = rootName;
	}

	/** 图片缓存目录；context可为null */
	public String getPictureCachePath(Context context) {
		return dir("cache").getAbsolutePath();
	}

	/** 每次调用返回一个新的jpg文件路径 */
	public synchronized String getPicturePath(Context context) {
		// The static counter separates calls made in the same millisecond, for example
		// <millis>_0.jpg followed by <millis>_1.jpg.
		return new File(dir("images"), System.currentTimeMillis() + "_" + (count++) + ".jpg").getAbsolutePath();
	}

	private File dir(String name) {
		File dir = new File(new File(Environment.getExternalStorageDirectory(), rootName), name);
		dir.mkdirs();
		return dir;
	}
}
