/*
 * Shows the goods lines of a single order inside an order row, one row per line with picture,
 * price, quantity, a name built from the order name and the product name, the detail text, and the
 * colour and size rows only when those values are present. A null order gives zero rows.
 */
package com.belvilio.mine.adapter;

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

public class MyOrderAdapterItem extends BaseAdapter {
	private HsOrderList				list = null;
	private Context					context;
	private LayoutInflater			inflater;
	private String					imgprefix;

	public MyOrderAdapterItem(Context context, HsOrderList list, String imgprefix) {
		super();
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.imgprefix = imgprefix;
	}

	@Override
	public int getCount() {
		// Expects the order's details list to be non-null whenever the order itself is non-null.
		return list != null ? list.getHsOrderDetailsList().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.getHsOrderDetailsList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		HsOrderDetailsList bean = list.getHsOrderDetailsList().get(position);
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.myorderadapteritem, null);
			holder.iconCard = (ImageView) convertView.findViewById(R.id.iconCard);
			holder.orderPrice = (TextView) convertView.findViewById(R.id.orderPrice);
			holder.orderNumber = (TextView) convertView.findViewById(R.id.orderNumber);
			holder.DianName = (TextView) convertView.findViewById(R.id.DianName);
			holder.goodsName = (TextView) convertView.findViewById(R.id.goodsName);
			holder.orderSize = (TextView) convertView.findViewById(R.id.orderSize);
			holder.orderColor = (TextView) convertView.findViewById(R.id.orderColor);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		try {
			// The image URL is the prefix joined directly to picjson; a failed load only prints
			// the stack trace.
			MyBitmapUtils.getIntence(context).loadUrl(holder.iconCard,
					imgprefix + bean.getPicjson());
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.orderPrice.setText("￥" + bean.getGoodsprice());
		holder.orderNumber.setText("X" + bean.getGoodsnum());
		// A null or empty order name leaves just the product name; otherwise the two are joined
		// with one space, e.g. "Store" and "Shirt" give "Store Shirt".
		if (list.getOrdername() == null || "".equals(list.getOrdername())) {
			holder.DianName.setText(bean.getPruductname());
		} else {
			holder.DianName.setText(list.getOrdername() + " " + bean.getPruductname());
		}
		holder.goodsName.setText(bean.getPruductdetail());

		// Both branches set visibility because a recycled row may still hold an earlier row's
		// state; an empty or null colour hides the row.
		if (bean.getColor() != null && !"".equals(bean.getColor())) {
			holder.orderColor.setText("颜色：" + bean.getColor());
			holder.orderColor.setVisibility(View.VISIBLE);
		} else {
			holder.orderColor.setVisibility(View.GONE);

		}
		// The size row follows the same rule as the colour row.
		if (bean.getSize() != null && !"".equals(bean.getSize())) {
			holder.orderSize.setText("尺寸：" + bean.getSize());
			holder.orderSize.setVisibility(View.VISIBLE);
		} else {
			holder.orderSize.setVisibility(View.GONE);
		}

		return convertView;
	}

	class Holder {
		ImageView	iconCard;		// 图片
		TextView	DianName;		// 店铺名称
		TextView	orderPrice;		// 订单价格
		TextView	orderNumber;	// 订单数目
		TextView	goodsName;		// 商品描述
		TextView	orderSize;		// 尺寸
		TextView	orderColor;		// 颜色
	}

}
