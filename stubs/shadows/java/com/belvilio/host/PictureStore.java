// Stand-in for the device's picture store (Android's media provider, authority "media") as the app,
// which targets SDK 21, knows it: the image rows inserted, with the path of their file, are what
// MediaStore.Images queries return, and its "scan_file" call, through which the platform passes a
// camera's file: EXTRA_OUTPUT, adds the file and answers with its Uri. The host's own fake, made
// for scoped storage, takes no paths and has no scan_file. Install, a Robolectric plug-in, puts an
// empty one in its place for each run.
package com.belvilio.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PictureStore extends ContentProvider {
	private final List<ContentValues> rows = new ArrayList<ContentValues>();

	public static class Install implements TestEnvironmentLifecyclePlugin {
		@Override
		public void onSetupApplicationState() {
			System.setProperty("robolectric.installFakeMediaProvider", "false");
			PictureStore store = new PictureStore();
			ProviderInfo info = new ProviderInfo();
			info.authority = MediaStore.AUTHORITY;
			store.attachInfo(null, info);
			ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/** The rows of the images Uri, or the one row of an image's Uri; order is "column [asc|desc]". */
	@Override
	public synchronized Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
		List<ContentValues> found = new ArrayList<ContentValues>();
		for (ContentValues row : rows) {
			if (!isRow(uri) || row.getAsLong(MediaStore.Images.Media._ID) == ContentUris.parseId(uri)) {
				found.add(row);
			}
		}
		if (order != null) {
			String[] by = order.trim().split("\\s+");
			Comparator<ContentValues> cmp = Comparator.comparing((ContentValues row) -> row.getAsLong(by[0]))
					.thenComparing(row -> row.getAsLong(MediaStore.Images.Media._ID));
			found.sort(by.length > 1 && by[1].equalsIgnoreCase("desc") ? cmp.reversed() : cmp);
		}
		if (columns == null) {
			Set<String> all = new LinkedHashSet<String>();
			for (ContentValues row : found) {
				all.addAll(row.keySet());
			}
			columns = all.toArray(new String[0]);
		}
		MatrixCursor cursor = new MatrixCursor(columns);
		for (ContentValues row : found) {
			Object[] values = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				values[i] = row.get(columns[i]);
			}
			cursor.addRow(values);
		}
		return cursor;
	}

	/** Adds an image row; what the device's store derives from the file is filled in when absent. */
	@Override
	public synchronized Uri insert(Uri uri, ContentValues values) {
		File file = new File(values.getAsString(MediaStore.Images.Media.DATA));
		values.put(MediaStore.Images.Media._ID, rows.size() + 1);
		if (!values.containsKey(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
			values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
		}
		if (!values.containsKey(MediaStore.Images.Media.DATE_ADDED)) {
			values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		}
		if (!values.containsKey(MediaStore.Images.Media.DATE_MODIFIED)) {
			values.put(MediaStore.Images.Media.DATE_MODIFIED, file.lastModified() / 1000);
		}
		rows.add(values);
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method)) {
			return null;
		}
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DATA, arg);
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row));
		return out;
	}

	private static boolean isRow(Uri uri) {
		return uri.getLastPathSegment().matches("\\d+");
	}

	@Override
	public String getType(Uri uri) {
		return isRow(uri) ? "image/jpeg" : "vnd.android.cursor.dir/image";
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
