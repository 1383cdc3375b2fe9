/*
 * Fills shopping cart rows from a list of MineShoppingCartBean, with the checked state in a
 * boolean array that runs parallel to the list. Tapping a row's checkbox image does not change the
 * array; it passes the toggled value to CheckBoxCallBack. The caller is expected to update the
 * array through getmCheckManager or setmCheckManager and refresh, and getView then draws each
 * checkbox image from the array.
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
 * @ClassName MineShoppingCartAdapter 
 */
public class MineShoppingCartAdapter extends BaseAdapter {
	// 数据源
	private List<MineShoppingCartBean> mData;
	private Context mContext;
	// CheckBox的状态集合
	private boolean[] mCheckManager;
	/**
	 * A shared field reassigned on each getView, so it is meaningful only during that call.
	 */
	private ViewHolder holder = null;
	private CheckBoxCallBack mCallBack;

	public MineShoppingCartAdapter(List<MineShoppingCartBean> mData,
			Context mContext, CheckBoxCallBack mCallBack) {
		this.mData = mData;
		this.mContext = mContext;
		this.mCallBack = mCallBack;
		// The length is fixed here: with 3 items the array is {false, false, false}. mData must
		// not be null, and rows past this length would throw in getView if the list grows without
		// a new array.
		this.mCheckManager = new boolean[mData.size()]; // 初始化集合
	}
	
	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_shopping_cart_item, null);

			holder.checkBox = (ImageView)convertView.findViewById(R.id.shopping_cart_item_checbox);
			holder.imageView = (ImageView)convertView.findViewById(R.id.shopping_cart_item_img);
			holder.textViewName = (TextView)convertView.findViewById(R.id.shopping_item_name);
			holder.textViewRemark = (TextView)convertView.findViewById(R.id.shopping_cart_item_remark);
			holder.textViewPrice = (TextView)convertView.findViewById(R.id.shopping_cart_item_price);
			holder.textViewNum = (TextView)convertView.findViewById(R.id.shopping_cart_item_num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		MineShoppingCartBean data = mData.get(position);
		// A null picture falls back to the default drawable; otherwise the image is loaded, and a
		// load error is only printed.
		if (data.getPicjson() != null) {
			try {
				MyBitmapUtils.getIntence(mContext).loadUrl(holder.imageView,data.getPicjson());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			holder.imageView.setImageResource(R.drawable.icon_dault_img);
		}
		
		// Appending "" turns any value into a String, including null, which becomes "null". This
		// way setText never gets an int it would treat as a resource id.
		holder.textViewName.setText(data.getPruductname()+"");
		holder.textViewRemark.setText(data.getPruductdetail()+"");
		holder.textViewPrice.setText(data.getGoodsprice()+"");
		holder.textViewNum.setText(data.getGoodsnum()+"");
		
		// 监听checkBox并根据原来的状态来设置新的状态
		
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: if row 2 is unchecked, the callback gets true while mCheckManager[2]
				// stays false.
				mCallBack.clickItem(v, position, !mCheckManager[position]);
				
			}
		});
		
		// The image is set on each bind from the array so recycled rows do not keep another row's
		// state.
		if (mCheckManager[position]) {
			holder.checkBox.setImageResource(R.drawable.duihaohongdi);
		} else {
			holder.checkBox.setImageResource(R.drawable.weixuanzhong);
		}
		
		return convertView;
	}
	
	/**
	 * 获取
	 * @return mCheckManager boolean[]
	 */
	public boolean[] getmCheckManager() {
		// Returns the array itself, so writes by the caller change what the next getView draws.
		return mCheckManager;
	}
	/**
	 * 设置
	 * @param mCheckManager void
	 */
	public void setmCheckManager(boolean[] mCheckManager) {
		// The new array must have at least mData.size() entries, or getView throws for the rows
		// past its end.
		this.mCheckManager = mCheckManager;
	}

	class ViewHolder {
		ImageView checkBox;
		ImageView imageView;
		TextView textViewName;
		TextView textViewRemark;
		TextView textViewPrice;
		TextView textViewNum;
	}
}
