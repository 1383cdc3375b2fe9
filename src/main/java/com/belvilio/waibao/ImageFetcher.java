/*
 * Queries MediaStore for the id, file path and album name of every external image, newest first.
 * It groups them into ImageBucket objects in the order each album first appears.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 从媒体库读出设备上的图片，按相册分组
 */
public class ImageFetcher {
	private static ImageFetcher instance;
	private Context context;

	/**
	 * The first context given is kept; later getInstance calls reuse it whatever context they
	 * pass.
	 */
	private ImageFetcher(Context context) {
		this.context = context;
	}

	public static synchronized ImageFetcher getInstance(Context context) {
		if (instance == null) {
			instance = new ImageFetcher(context);
		}
		return instance;
	}

	/** 每次都重新读取（相册可能变了，上次的选中状态也不带过来） */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		// A LinkedHashMap keeps first-seen order, so the album holding the newest image comes
		// first.
		LinkedHashMap<String, ImageBucket> map = new LinkedHashMap<String, ImageBucket>();
		Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cur != null) {
			while (cur.moveToNext()) {
				// No thumbnailPath is set, so ImageDisplayer decodes these items from sourcePath.
				ImageItem item = new ImageItem();
				item.imageId = cur.getString(0);
				item.sourcePath = cur.getString(1);
				// Albums are keyed by display name only, so folders with the same name merge into
				// one bucket.
				String name = cur.getString(2);
				ImageBucket bucket = map.get(name);
				if (bucket == null) {
					bucket = new ImageBucket();
					bucket.bucketName = name;
					bucket.imageList = new ArrayList<ImageItem>();
					map.put(name, bucket);
				}
				bucket.imageList.add(item);
				// count always equals the size of imageList.
				bucket.count++;
			}
			// The cursor is closed after reading; a null cursor gives an empty list.
			cur.close();
		}
		return new ArrayList<ImageBucket>(map.values());
	}
}
