/*
 * Adapter that shows at most one entry of an Activity.App list, always the first. The row shows
 * the activity name, place, date, a participant count ending in "人参加", and an image loaded through
 * MyBitmapUtils.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;

import java.util.List;

/**
 * 多样探索参加过的活动
 * 
 * 
 */
public class FootViewAdapter extends BaseAdapter {
	private Context context;
	@SuppressWarnings("unused")
	private Handler handler;
	public List<Activity.App> list;
	
	public FootViewAdapter(Context context,List<Activity.App> list){//AdapterView传递过来的Context
		this.context=context;
		this.list=list;
		handler = new Handler();
	}
	static class ListItemView {
		TextView activityName;
		TextView huodong_loacation;
		TextView huodong_time;
		TextView huodong_head;
		ImageView historyActivityImg;
	}
	@Override
	public int getCount() {
		// 只显示一条
		if(list != null&&list.size()!= 0){
			return 1;
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; callers read beans from the public list field instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView hd;
		Activity.App bean=list.get(position);
		// Holder pattern: the row's views are looked up once, stored in the tag, and reused when
		// the row is recycled.
		if (convertView == null) {
			hd = new ListItemView();
			convertView = LayoutInflater.from(context).inflate(R.layout.activityfragmentfootviewadapter, null);
			hd.historyActivityImg = (ImageView) convertView.findViewById(R.id.historyActivityImg);
			hd.activityName = (TextView)convertView.findViewById(R.id.activityName);
			hd.huodong_loacation = (TextView)convertView.findViewById(R.id.huodong_loacation);
			hd.huodong_time = (TextView)convertView.findViewById(R.id.huodong_time);
			hd.huodong_head = (TextView)convertView.findViewById(R.id.huodong_head);
			convertView.setTag(hd);
		}else {
			hd = (ListItemView) convertView.getTag();
		}
		hd.activityName.setText(bean.getActivityName());
		hd.huodong_loacation.setText(bean.getActivityPlace());
		hd.huodong_time.setText(bean.getAdddate());
		hd.huodong_head.setText((bean.getCount())+"人参加");
		// Image loading errors are caught and logged, so the text fields stay bound even when the
		// image fails.
		try {
			MyBitmapUtils.getIntence(context).loadUrl(hd.historyActivityImg, bean.getImg1());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
