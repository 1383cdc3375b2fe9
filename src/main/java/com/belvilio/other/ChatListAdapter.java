package com.belvilio.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;

/**
 * 直播间聊天列表：每行显示 "用户：消息"
 */
public class ChatListAdapter extends BaseAdapter {
	private ArrayList<ChatItemEntity> list;
	private Context context;

	public ChatListAdapter(ArrayList<ChatItemEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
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
			convertView = View.inflate(context, R.layout.other_chatlist_item, null);
		}
		ChatItemEntity item = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_other_chatlist)).setText(item.getUSER_ID() + "：" + item.getMESSAGES());
		return convertView;
	}
}
