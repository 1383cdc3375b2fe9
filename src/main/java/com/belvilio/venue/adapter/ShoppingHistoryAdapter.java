/*
 * Lists purchase history records, showing name, style, order number, amount paid and time from
 * each ShoppingHistoryBean. Row views are created once and reused through a holder stored in the
 * view's tag. The delete and evaluate labels forward taps to the CallBack passed in: delete passes
 * the row position through clickItem, while evaluate calls click with only the view.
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
import com.belvilio.venue.bean.ShoppingHistoryBean;

import java.util.List;

/**
 * 功能描述：历史记录的适配器
 * 
 */
public class ShoppingHistoryAdapter extends BaseAdapter {

	private Context mContext;
	private List<ShoppingHistoryBean> mData;
	private CallBack mCallBack;

	public ShoppingHistoryAdapter(List<ShoppingHistoryBean> mData,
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
		// Returns the position itself rather than the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.shoping_history_item, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview);
			holder.textViewName = (TextView) convertView
					.findViewById(R.id.shopping_history_name);
			holder.textViewStyle = (TextView) convertView
					.findViewById(R.id.shopping_history_style);
			holder.textViewNum = (TextView) convertView
					.findViewById(R.id.shopping_history_order_num);
			holder.textViewPro = (TextView) convertView
					.findViewById(R.id.shopping_history_pro);
			holder.textViewTime = (TextView) convertView
					.findViewById(R.id.shopping_history_time);
			holder.textDelete = (TextView) convertView
					.findViewById(R.id.shopping_history_delete);
			holder.textAppraise = (TextView) convertView
					.findViewById(R.id.shopping_history_evaluation);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Text is set on every bind so a reused row shows this record's values; the bean getters
		// feed setText directly.
		ShoppingHistoryBean bean = mData.get(position);
		holder.textViewName.setText(bean.getName());
		holder.textViewStyle.setText(bean.getStyle());
		holder.textViewNum.setText(bean.getNum());
		holder.textViewPro.setText(bean.getPro());
		holder.textViewTime.setText(bean.getTime());
		// Listeners are set anew on each bind so the captured position matches the row now shown,
		// not the one the view was first made for.
		holder.textDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCallBack.clickItem(v, position);
			}
		});
		// Only the view reaches the callback here, so the receiver gets no row position from this
		// tap.
		holder.textAppraise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mCallBack.click(v);
			}
		});
		return convertView;
	}

	class ViewHolder {
		// 图片
		ImageView imageView;
		// 商品名称
		TextView textViewName;
		// 商品风格
		TextView textViewStyle;
		// 订单编号
		TextView textViewNum;
		// 总共实付
		TextView textViewPro;
		// 订单时间
		TextView textViewTime;
		// 删除商品
		TextView textDelete;
		// 评价商品
		TextView textAppraise;

	}
}
