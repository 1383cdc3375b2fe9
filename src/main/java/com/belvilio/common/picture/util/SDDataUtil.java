/*
 * Writes a bitmap to a file at full quality in the given format; try-with-resources closes the
 * stream, and errors are only printed.
 */
package com.belvilio.common.picture.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

public class SDDataUtil {
	/** 按format把图片保存到path；出错时不保存 */
	public static void saveBitmap(String path, Bitmap bitmap, Bitmap.CompressFormat format) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(format, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
