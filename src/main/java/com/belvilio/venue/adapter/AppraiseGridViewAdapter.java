package com.belvilio.venue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;

import java.util.List;

/**
 * 评价中的图片九宫格
 */
public class AppraiseGridViewAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<String> mUrls;

	public AppraiseGridViewAdapter(Context context, LayoutInflater inflater, List<String> urls) {
		this.mContext = context;
		this.mInflater = inflater;
		this.mUrls = urls;
	}

	@Override
	public int getCount() {
		return mUrls == null ? 0 : mUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return mUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.radium_appraise_grid_item, parent, false);
		}
		try {
			MyBitmapUtils.getIntence(mContext).loadUrl(
					(ImageView) convertView.findViewById(R.id.imageview_grid_item), mUrls.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
