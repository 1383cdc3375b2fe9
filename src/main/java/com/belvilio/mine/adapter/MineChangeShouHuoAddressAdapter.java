/*
 * Lists delivery addresses, each with a check image, and keeps the selection in a map from row
 * position to Boolean. The constructor marks rows whose isflag is "1". Tapping a row's check image
 * sets that row true and every other row false, then redraws. Callers read the choice through
 * getIsSelected.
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
import com.belvilio.mine.bean.MineShouHuoBean;

import java.util.HashMap;
import java.util.List;

/**
 * 收货地址列表：单选，开始时选中默认地址（isflag 为 "1"），点一行的勾选框只选中这一行。
 */
public class MineChangeShouHuoAddressAdapter extends BaseAdapter {
	private Context context;
	private List<MineShouHuoBean> list;
	/**
	 * Keys exist only for the positions filled in the constructor, and getView unboxes the value.
	 * The list must therefore not grow after the adapter is built.
	 */
	private HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	public MineChangeShouHuoAddressAdapter(Context context, List<MineShouHuoBean> list) {
		this.context = context;
		this.list = list;
		for (int i = 0; i < list.size(); i++) {
			// "1".equals puts the literal first, so a null isflag counts as unselected. If several
			// rows are flagged, all of them start selected until the first tap.
			isSelected.put(i, "1".equals(list.get(i).getIsflag()));
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so every text, the image and the listener are set again below for
			// each position.
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_change_shou_huo_address_item, null);
		}
		MineShouHuoBean bean = list.get(position);
		((TextView) convertView.findViewById(R.id.textview_detail_men_item)).setText(bean.getName());
		((TextView) convertView.findViewById(R.id.textview_detail_phone_item)).setText(bean.getPhone());
		((TextView) convertView.findViewById(R.id.textview_detail_address_item)).setText(bean.getProvince() + " "
				+ bean.getCity() + " " + bean.getQu() + " " + bean.getDetailsadd0());
		ImageView check = (ImageView) convertView.findViewById(R.id.check_box);
		check.setImageResource(isSelected.get(position) ? R.drawable.duihaohongdi : R.drawable.weixuanzhong);
		// A new listener is made on each bind and captures the current position, so a recycled row
		// acts on the row it now shows.
		check.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < list.size(); i++) {
					isSelected.put(i, i == position);
				}
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	/**
	 * Returns the live map, not a copy, so changes made by the caller show on the next redraw.
	 */
	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}
}
