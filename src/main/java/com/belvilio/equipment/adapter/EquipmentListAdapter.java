/*
 * Binds EquipmentBean items to rows that show an image, a name, a price and a remark. getView
 * inflates the equipmentlistadapter layout only when no recycled view is offered. It caches the
 * four child views in a Holder tag and then fills them from the bean at that position. setList
 * only swaps the list reference, so the shown rows change only when the widget next asks the
 * adapter for views, for example after notifyDataSetChanged.
 */
package com.belvilio.equipment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.main.ui.R;

import java.util.List;

public class EquipmentListAdapter extends BaseAdapter {
	private Context context;
	private List<EquipmentBean> list;
	private LayoutInflater inflater;

	public void setList(List<EquipmentBean> list) {
		this.list = list;
	}

	public EquipmentListAdapter(Context context, List<EquipmentBean> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so setList(null) followed by a refresh shows an empty
		// list.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so an id names the same item only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The bean is fetched before the view is prepared, so the position must be inside the
		// current list.
		EquipmentBean bean = list.get(position);
		Holder hd;
		if (convertView == null) {
			hd = new Holder();
			convertView = inflater.inflate(R.layout.equipmentlistadapter, null);
			hd.equipment_list_item_im = (ImageView) convertView
					.findViewById(R.id.equipment_list_item_im);
			hd.equipment_list_item_name = (TextView) convertView
					.findViewById(R.id.equipment_list_item_name);
			hd.equipment_list_item_price = (TextView) convertView
					.findViewById(R.id.equipment_list_item_price);
			hd.equipment_list_item_remarks = (TextView) convertView
					.findViewById(R.id.equipment_list_item_remarks);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// A failing image load is printed and ignored, so the three text fields are still filled.
		try {
			MyBitmapUtils.getIntence(context).loadUrl(hd.equipment_list_item_im,
					bean.getImg1());
		} catch (Exception e) {
			e.printStackTrace();
		}
		hd.equipment_list_item_name.setText(bean.getPruductname());
		// The price string is shown unparsed after the ￥ sign: "12.5" becomes "￥12.5", and a null
		// price becomes "￥null".
		hd.equipment_list_item_price.setText("￥" + bean.getPrice());
		hd.equipment_list_item_remarks.setText(bean.getPruductremark());
		return convertView;
	}

	class Holder {
		ImageView equipment_list_item_im;
		TextView equipment_list_item_name, equipment_list_item_price,
				equipment_list_item_remarks;
	}
}
