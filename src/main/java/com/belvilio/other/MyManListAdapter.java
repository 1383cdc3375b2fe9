/*
 * Adapts a list of ManItemEntity records to plain centered TextViews showing each user's name,
 * building a new view on every getView call instead of reusing convertView.
 */
package com.belvilio.other;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyManListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Replaced by the constructor's list, which is held itself rather than copied; getCount uses
	 * it directly, so it must not be null.
	 */
	ArrayList<ManItemEntity> manList = new ArrayList<ManItemEntity>();

	public MyManListAdapter(ArrayList<ManItemEntity> manList, Context context) {
		this.manList = manList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return manList.size();
	}

	@Override
	public Object getItem(int position) {
		return manList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = new TextView(context);
		textView.setText(manList.get(position).getUSER_NAME());
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(0, 10, 0, 10);
		textView.setTextSize(17);
		return textView;
	}

}
