package com.belvilio.venue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;

import java.util.List;

/**
 * 评价页已选的图片；值为 R.drawable.add2x 的数字的一项是“添加”格，点它回调 click，点图片回调 clickItem
 */
public class ImageShowAdapter extends BaseAdapter {
	private List<String> mItems;
	private LayoutInflater mInflater;
	private CallBack mCallBack;

	public ImageShowAdapter(List<String> items, LayoutInflater inflater, CallBack callBack) {
		this.mItems = items;
		this.mInflater = inflater;
		this.mCallBack = callBack;
	}

	@Override
	public int getCount() {
		return mItems == null ? 0 : mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.radium_appraise_grid_item, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.imageview_grid_item);
		final boolean add = String.valueOf(R.drawable.add2x).equals(mItems.get(position));
		image.setScaleType(add ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP);
		if (add) {
			image.setImageResource(R.drawable.add2x);
		} else {
			try {
				MyBitmapUtils.getIntence(mInflater.getContext()).loadUrl(image, mItems.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (add) {
					mCallBack.click(v);
				} else {
					mCallBack.clickItem(v, position);
				}
			}
		});
		return convertView;
	}
}
