package com.belvilio.venue.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.RadiumXiangMuBean;

import java.util.List;

/**
 * 筛选菜单的列表(项目用 RadiumXiangMuBean，评价和等级用 GymListName)，选中的一行打勾
 */
public class GymListNameAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<?> mList;
	private int checkItem = 0;

	public GymListNameAdapter(LayoutInflater inflater, List<?> list) {
		this.mInflater = inflater;
		this.mList = list;
	}

	public void setCheckItem(int position) {
		checkItem = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gym_popup_item, parent, false);
		}
		Object item = mList.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.textview_gym_popup_name);
		name.setText(item instanceof GymListName ? ((GymListName) item).getName()
				: ((RadiumXiangMuBean) item).getXmname());
		((CheckBox) convertView.findViewById(R.id.checkbox_gym_popup_check)).setChecked(position == checkItem);
		return convertView;
	}
}
