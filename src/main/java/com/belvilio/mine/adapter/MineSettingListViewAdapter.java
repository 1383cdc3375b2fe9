/*
 * Adapts a list of MineSettingListViewData to setting rows, binding each row's text and its
 * right-hand icon. The inflater comes from the caller, and the context argument is accepted but
 * not stored.
 */
package com.belvilio.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;

/**
 * 设置页面的列表：每行一段文字和右侧图标
 */
public class MineSettingListViewAdapter extends BaseAdapter {

	ArrayList<MineSettingListViewData> list;
	LayoutInflater inflater;

	public MineSettingListViewAdapter(LayoutInflater inflater, Context context, ArrayList<MineSettingListViewData> list) {
		this.inflater = inflater;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MineSettingListViewData getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated against the parent without attaching, so the layout's own layout params
			// apply; recycled rows are rebound every time.
			convertView = inflater.inflate(R.layout.mine_setting_listview_item, parent, false);
		}
		MineSettingListViewData ld = getItem(position);
		((TextView) convertView.findViewById(R.id.fragment_my_textView_one)).setText(ld.getTextView());
		((ImageView) convertView.findViewById(R.id.fragment_my_imageView_two)).setImageResource(ld.getImageView2());
		return convertView;
	}
}
