/*
 * Fills venue rows from a list of HotGoVenueBean: name, address from getDetailsadd0, and an image
 * passed by URL to MyBitmapUtils. Rows are reused whenever the ListView hands back a convertView.
 */
package com.belvilio.waibao;

import android.content.Context;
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
 * 可选场馆列表：图片、名称、地址
 */
public class HotGoVenueAdapter extends BaseAdapter {
	private Context context;
	private List<HotGoVenueBean> list;

	public HotGoVenueAdapter(Context context, List<HotGoVenueBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getItem and getView are never reached for it.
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
			// The row is inflated without a parent, so its root's layout_* attributes are not
			// resolved against the list.
			convertView = LayoutInflater.from(context).inflate(R.layout.hotgovenueadapter, null);
		}
		HotGoVenueBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.textview_venue_name)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.textview_venue_address)).setText(bean.getDetailsadd0());
		// A failure in image loading is only logged; the row is still returned with its text
		// filled in.
		try {
			MyBitmapUtils.getIntence(context).loadUrl((ImageView) convertView.findViewById(R.id.image), bean.getImg1());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
