/*
 * Shows one payment row per order-detail entry, and every row shares the first order's name and
 * code plus the payer phone passed to the constructor. getView reuses recycled rows through a
 * Holder stored in the view tag, so child views are looked up only when a row is first inflated.
 * Each row's picture is loaded from imgprefix joined with the entry's picjson, and the text fields
 * get fixed labels or symbols put before the values.
 */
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
import com.belvilio.mine.bean.HsOrderDetailsList;
import com.belvilio.mine.bean.HsOrderList;

import java.util.List;

public class ZhiFuAdapter extends BaseAdapter {

	private Context mContext;
	private List<HsOrderDetailsList> hsOrderDetailsList;
	/**
	 * Only element 0 is ever read, so this list must hold at least one order whenever any row is
	 * drawn.
	 */
	private List<HsOrderList> hsOrderList;
	/**
	 * Put before each detail's picjson, with no separator added, to form the image address.
	 */
	private String imgprefix;
	private String phone;

	public ZhiFuAdapter(Context mContext, List<HsOrderList> hsOrderList,
			List<HsOrderDetailsList> hsOrderDetailsList, String imgprefix,
			String phone) {
		this.mContext = mContext;
		this.hsOrderList = hsOrderList;
		this.hsOrderDetailsList = hsOrderDetailsList;
		this.imgprefix = imgprefix;
		this.phone = phone;
	}

	@Override
	public int getCount() {
		// The detail list alone sets the row count; a null list gives zero rows, so getView is
		// never reached.
		return hsOrderDetailsList != null ? hsOrderDetailsList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not a detail bean; callers wanting data must index
		// hsOrderDetailsList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.pay_zhifu_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.zhifu_image);
			holder.textName = (TextView) convertView
					.findViewById(R.id.zhifu_name);
			holder.textNum = (TextView) convertView.findViewById(R.id.zhifu_num);
			holder.textDiSanFang = (TextView) convertView
					.findViewById(R.id.zhifu_disanfang);
			holder.textCode = (TextView) convertView
					.findViewById(R.id.zhifu_order_code);
			holder.textPrice = (TextView) convertView
					.findViewById(R.id.zhifu_money);
			convertView.setTag(holder);
		} else
			holder = (Holder) convertView.getTag();
		
		HsOrderDetailsList h=hsOrderDetailsList.get(position);
		// Every row uses the first order, so name and code repeat across all rows.
		HsOrderList list=hsOrderList.get(0);
		
		// With no picjson the loader is not called, and a recycled row keeps whatever image it
		// showed before.
		if (h.getPicjson() != null) {
			try {
				// Loader exceptions are only logged, so the text fields below are still filled.
				MyBitmapUtils.getIntence(mContext).loadUrl(holder.img,
						imgprefix + h.getPicjson());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(list.getOrdername()!=null)
		holder.textName.setText(list.getOrdername()+" "+h.getPruductname());
		else 
			holder.textName.setText(""+h.getPruductname());
		// A goods count of 3 shows as "×3".
		holder.textNum.setText("×" + h.getGoodsnum());
		holder.textDiSanFang.setText("支付账号："+phone);
		holder.textCode.setText("订单编号："+list.getOrdercode());
		holder.textPrice.setText("¥" + h.getTotalprice());
		return convertView;
	}

	class Holder {
		ImageView img;
		TextView textName;
		TextView textNum;
		TextView textDiSanFang;
		TextView textCode;
		TextView textPrice;
	}

}
