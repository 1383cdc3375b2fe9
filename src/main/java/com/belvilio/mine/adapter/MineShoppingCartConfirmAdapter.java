/*
 * Read-only list of cart items, using the same beans as the cart screen but with no checkbox or
 * selection state. Each row shows the product image loaded by URL plus name, detail, price and
 * quantity.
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
import com.belvilio.mine.bean.MineShoppingCartBean;

import java.util.List;

/**
 * 个人中心--购物车
 * @ClassName MineShoppingCartConfirmAdapter 
 */
public class MineShoppingCartConfirmAdapter extends BaseAdapter {
	// 数据源
	private List<MineShoppingCartBean> mData;
	private Context mContext;

	public MineShoppingCartConfirmAdapter(List<MineShoppingCartBean> mCartData, Context mContext) {
		// Keeps the caller's list by reference; a null list gives zero rows.
		this.mData = mCartData;
		this.mContext = mContext;
	}
	
	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_shopping_cart_confirm_item, null);

			holder.imageView = (ImageView)convertView.findViewById(R.id.shopping_cart_confirm_item_img);
			holder.textViewName = (TextView)convertView.findViewById(R.id.shopping_cart_confirm_item_name);
			holder.textViewRemark = (TextView)convertView.findViewById(R.id.shopping_cart_confirm_item_remark);
			holder.textViewPrice = (TextView)convertView.findViewById(R.id.shopping_cart_confirm_item_price);
			holder.textViewNum = (TextView)convertView.findViewById(R.id.shopping_cart_confirm_item_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		MineShoppingCartBean m = mData.get(position);
		
		// A failed image load is printed and the text fields are still filled.
		try {
			MyBitmapUtils.getIntence(mContext).loadUrl(holder.imageView, m.getPicjson());
		} catch (Exception e) {
			e.printStackTrace();
		}

		
		holder.textViewName.setText(m.getPruductname());
		holder.textViewRemark.setText(m.getPruductdetail());
		// Unlike the cart adapter, values are passed without appending "", so setText gets them
		// exactly as the getters return them.
		holder.textViewPrice.setText(m.getGoodsprice());
		holder.textViewNum.setText(m.getGoodsnum());
		
		
		return convertView;
	}
	
	 class ViewHolder {
		ImageView imageView;
		TextView textViewName;
		TextView textViewRemark;
		TextView textViewPrice;
		TextView textViewNum;
	}
}
