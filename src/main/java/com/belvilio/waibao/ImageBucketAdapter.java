/*
 * Lists albums with a cover, a name, an image count, and a check mark when bucket.selected is set.
 * Covers are decoded by ImageDisplayer from each album's first image.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import java.util.List;

/**
 * 相册列表：封面、相册名、张数，选中的相册打勾
 */
public class ImageBucketAdapter extends BaseAdapter {
	private Context context;
	private List<ImageBucket> list;

	public ImageBucketAdapter(Context context, List<ImageBucket> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the other methods are never asked for a row.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bucket_list, null);
		}
		ImageBucket bucket = list.get(position);
		ImageView cover = (ImageView) convertView.findViewById(R.id.image);
		((TextView) convertView.findViewById(R.id.name)).setText(bucket.bucketName);
		((TextView) convertView.findViewById(R.id.count)).setText(bucket.count + "张");
		// Visibility is set in both directions because a reused row may still show another album's
		// check mark.
		convertView.findViewById(R.id.isselected).setVisibility(bucket.selected ? View.VISIBLE : View.GONE);
		// The old cover is cleared first, so a reused row shows nothing while decoding runs and an
		// empty album stays blank.
		cover.setImageDrawable(null);
		if (bucket.imageList != null && bucket.imageList.size() > 0) {
			// ImageFetcher sorts by date added, newest first, so the cover is the album's most
			// recently added image.
			ImageItem first = bucket.imageList.get(0);
			ImageDisplayer.getInstance(context).displayBmp(cover, first.thumbnailPath, first.sourcePath);
		}
		return convertView;
	}
}
