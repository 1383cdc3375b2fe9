/*
 * Shows one album's images in a grid, each decoded through ImageDisplayer. Items whose isSelected
 * flag is set get a check mark and an overlay; the flag lives on the ImageItem, so the grid only
 * displays it.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvilio.main.ui.R;

import java.util.List;

/**
 * 一个相册里的图片格子，选中的图片加遮罩和勾
 */
public class ImageGridAdapter extends BaseAdapter {
	private Context context;
	private List<ImageItem> list;

	public ImageGridAdapter(Context context, List<ImageItem> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no cell is ever requested for it.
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_image_list, null);
		}
		ImageItem item = list.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		// The old picture is cleared so a reused cell stays blank until its own decode finishes.
		image.setImageDrawable(null);
		ImageDisplayer.getInstance(context).displayBmp(image, item.thumbnailPath, item.sourcePath);
		// One value drives both views, so the tag and the overlay always appear together; both are
		// set every time because cells are reused.
		int state = item.isSelected ? View.VISIBLE : View.GONE;
		convertView.findViewById(R.id.selected_tag).setVisibility(state);
		convertView.findViewById(R.id.image_selected_bg).setVisibility(state);
		return convertView;
	}
}
