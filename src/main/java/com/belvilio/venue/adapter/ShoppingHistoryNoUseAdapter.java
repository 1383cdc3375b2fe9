/*
 * Lists unused purchase records from ShoppingHistoryNoUseBean, filling name, order number, amount
 * paid and time into reusable rows whose views are kept in a holder. The phone, message and link
 * labels each forward taps to the CallBack through clickItem with the row position. Because all
 * three send the same position, the receiver tells the three actions apart only by the view it is
 * given.
 */
package com.belvilio.venue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.ShoppingHistoryNoUseBean;

import java.util.List;

/**
 * 功能描述：历史记录的适配器
 * 
 */
public class ShoppingHistoryNoUseAdapter extends BaseAdapter {

	private Context mContext;
	private List<ShoppingHistoryNoUseBean> mData;
	private CallBack mCallBack;

	public ShoppingHistoryNoUseAdapter(List<ShoppingHistoryNoUseBean> mData,
			Context mContext, CallBack mCallBack) {
		this.mData = mData;
		this.mContext = mContext;
		this.mCallBack = mCallBack;
	}

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// The position, not the bean, is returned as the item.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates the row layout and looks up its views once; later binds take the holder from
		// the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.shopping_history_no_use_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview_no_use);
			holder.textViewName = (TextView) convertView
					.findViewById(R.id.shopping_history_name_no);
			holder.textViewNum = (TextView) convertView
					.findViewById(R.id.shopping_history_order_num_no);
			holder.textViewPro = (TextView) convertView
					.findViewById(R.id.shopping_history_pro_no);
			holder.textViewTime = (TextView) convertView
					.findViewById(R.id.shopping_history_time_no);
			holder.textCode = (TextView) convertView
					.findViewById(R.id.shopping_history_code);
			holder.textPhone = (TextView) convertView
					.findViewById(R.id.shopping_history_send_phone);
			holder.textEmile = (TextView) convertView
					.findViewById(R.id.shopping_history_send_emile);
			holder.textLink = (TextView) convertView
					.findViewById(R.id.shopping_history_link);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Fields are rewritten on each bind so recycled rows drop the previous record's values.
		ShoppingHistoryNoUseBean bean = mData.get(position);
		holder.textViewName.setText(bean.getName());
		holder.textViewNum.setText(bean.getNum());
		holder.textViewPro.setText(bean.getPro());
		holder.textViewTime.setText(bean.getTime());
		// Handlers are rebound every time so the captured final position is the row currently
		// shown; the three handlers differ only in the view they pass.
		holder.textPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCallBack.clickItem(v, position);
			}
		});

		holder.textEmile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCallBack.clickItem(v, position);
			}
		});
		holder.textLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCallBack.clickItem(v, position);
			}
		});
		return convertView;
	}

	class ViewHolder {
		// 图片
		ImageView imageView;
		// 商品名称
		TextView textViewName;
		// 订单编号
		TextView textViewNum;
		// 总共实付
		TextView textViewPro;
		// 订单时间
		TextView textViewTime;
		// 验证码
		TextView textCode;
		// 联系商家
		TextView textPhone;
		// 消息
		TextView textEmile;
		// 相关链接
		TextView textLink;

	}
}
