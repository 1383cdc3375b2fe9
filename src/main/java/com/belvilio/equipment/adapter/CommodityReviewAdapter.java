/*
 * Gives an adapter one full-screen image row per string in the list, passing each string to
 * MyBitmapUtils.loadUrl for the row's ImageView. Rows reuse inflated views through a Holder stored
 * as the view tag. On every bind, the ImageView is resized to the screen height and width reported
 * by WindowManagerUtil.
 */
package com.belvilio.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.util.WindowManagerUtil;
import com.belvilio.main.ui.R;

import java.util.List;

public class CommodityReviewAdapter extends BaseAdapter {
	private List<String> list;
	private Context context;
	private LayoutInflater iniInflater;

	public CommodityReviewAdapter(Context context, List<String> list) {
		this.context = context;
		this.list = list;
		iniInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so the widget never asks getView or getItem for a position
		// in that case.
		return list == null ? 0 : list.size();
	}

	@Override
	public String getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder hd;
		// A recycled view already carries its Holder as its tag, so findViewById runs once per
		// inflated view rather than once per bind.
		if (convertView == null) {
			hd = new Holder();
			convertView = iniInflater.inflate(R.layout.commodityreviewadapter,
					null);
			hd.im = (ImageView) convertView.findViewById(R.id.im);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// A throwing image load is printed and swallowed, so the row is still sized and returned.
		try {
			MyBitmapUtils.getIntence(context).loadUrl(hd.im,
					list.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Size is reapplied on recycled rows too, making every row one screen wide and one screen
		// high.
		ViewGroup.LayoutParams lp = hd.im.getLayoutParams();
		lp.height = WindowManagerUtil.getintence(context).getScreenheight();
		lp.width = WindowManagerUtil.getintence(context).getScreenWidth();
		hd.im.setLayoutParams(lp);
		return convertView;
	}

	class Holder {
		ImageView im;
	}
}
