package com.belvilio.venue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.RadiumListBean;

import java.util.List;

/**
 * 热门搜索页的推荐场馆：图片和名称
 */
public class HotTuiJianAdapter extends BaseAdapter {
	private Context mContext;
	private List<RadiumListBean> mData;

	public HotTuiJianAdapter(Context context, List<RadiumListBean> data) {
		this.mContext = context;
		this.mData = data;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.tuiijan_item, parent, false);
		}
		RadiumListBean bean = mData.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.gym_item_picture);
		((TextView) convertView.findViewById(R.id.gym_item_name)).setText(bean.getName());
		if (bean.getVenueimg() == null || "".equals(bean.getVenueimg())) {
			image.setImageResource(R.drawable.icon_dault_img);
		} else {
			try {
				MyBitmapUtils.getIntence(mContext).loadUrl(image, bean.getVenueimg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
}
