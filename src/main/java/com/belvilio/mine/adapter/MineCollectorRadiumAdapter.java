/*
 * Binds favourite items to rows showing an image, a name and a time. A ViewHolder stored in each
 * row's tag holds the three child views, so recycled rows skip the lookups. Images are loaded
 * through MyBitmapUtils from each item's typeimg address.
 */
package com.belvilio.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineCollectorRadiumBean;

import java.util.List;

/**
 * 收藏的球场、教练、卡、课程、商品：图片、名称、收藏时间。
 * Shows the caller's own list, so rows the caller removes go away on notifyDataSetChanged.
 */
public class MineCollectorRadiumAdapter extends BaseAdapter {

	private List<MineCollectorRadiumBean> mData;
	private Context context;

	/**
	 * The argument order is list first, then context.
	 */
	public MineCollectorRadiumAdapter(List<MineCollectorRadiumBean> mData, Context context) {
		this.mData = mData;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// On a row's first use, inflate it and cache its children in the tag; later uses read them
		// back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_list_shangping_collector_mine, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.imageView_shangpin_shoucang);
			holder.name = (TextView) convertView.findViewById(R.id.textView_name_shangpin_shoucang);
			holder.time = (TextView) convertView.findViewById(R.id.textView_time_shangpin_shoucang);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MineCollectorRadiumBean bean = mData.get(position);
		try {
			MyBitmapUtils.getIntence(context).loadUrl(holder.img, bean.getTypeimg());
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.name.setText(bean.getTypename());
		holder.time.setText(bean.getAdddate());
		return convertView;
	}

	/**
	 * A non-static inner class holding the views found for one row.
	 */
	private class ViewHolder {
		ImageView img;
		TextView name;
		TextView time;
	}
}
