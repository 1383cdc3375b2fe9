/*
 * Binds each video's name, description and cover image into a row layout. It reads the list it was
 * given directly, so changes the caller makes to that list appear after notifyDataSetChanged.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.waibao.model.VideoBean;

import java.util.List;

/**
 * 视频列表：封面、名称、简介（图片路径为 path + 相对路径）
 */
public class ZhiBoAdapter extends BaseAdapter {
	private Context context;
	private List<VideoBean.Data> list;
	private String path;

	/**
	 * The list is kept as given, not copied, and must not be null, because getCount calls size()
	 * on it.
	 */
	public ZhiBoAdapter(Context context, List<VideoBean.Data> list, String path) {
		this.context = context;
		this.list = list;
		this.path = path;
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
		// The row position doubles as the id, so ids are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; only a null convertView inflates a new layout, and every
		// field is then overwritten below.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.zhiboadapter, null);
		}
		VideoBean.Data bean = list.get(position);
		((TextView) convertView.findViewById(R.id.videoName)).setText(bean.getVideoname());
		((TextView) convertView.findViewById(R.id.videoContent)).setText(bean.getVieodescription());
		try {
			// The cover URL is a plain concatenation with no separator added: for example, path
			// "img/" and videoimg "v1.jpg" give "img/v1.jpg", so path must supply the slash. A
			// failing load is printed and the row is still returned.
			MyBitmapUtils.getIntence(context).loadUrl((ImageView) convertView.findViewById(R.id.videoImg), path + bean.getVideoimg());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
