/*
 * Decodes an image file, optionally downsampling it by powers of two to fit ImageConfig's
 * big-image width and height. It then re-encodes at falling quality until the encoded size fits
 * ImageConfig's big-image length limit.
 */
package com.belvilio.common.picture.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class PictureHelper {
	/**
	 * 读取图片。compress为true时缩小到ImageConfig的大图最大宽高以内，
	 * 并按format降低质量直到不超过大图最大大小。读不出时返回null。
	 */
	public static Bitmap getImage(String path, boolean compress, Bitmap.CompressFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// Each pass doubles the sample size; a 4000-pixel width tried at 1, 2 and 4 gives 4000,
		// 2000 and 1000 until both limits hold.
		while (compress && (options.outWidth / options.inSampleSize > ImageConfig.BIG_IMG_MAX_WIDTH
				|| options.outHeight / options.inSampleSize > ImageConfig.BIG_IMG_MAX_HEIGHT)) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null || !compress) {
			return bitmap;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(format, quality, out);
		while (out.size() > ImageConfig.BIG_IMG_MAX_LENGH && quality > 10) {
			out.reset();
			quality -= 10;
			bitmap.compress(format, quality, out);
		}
		// Decoding the compressed bytes returns a bitmap that shows the lossy quality; quality
		// stops at 10 even if the size still exceeds the limit.
		return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
	}
}
