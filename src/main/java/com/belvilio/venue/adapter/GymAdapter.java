/*
 * Fills list rows for venues from RadiumListBean records: picture, name, rating, promotion text, a
 * recommended badge and distance. Each null or empty field gets a fixed fallback, and every field
 * is rewritten on each bind so recycled rows don't show stale values. The row's original name
 * padding is kept in the holder so it can be restored when the badge is shown.
 */
package com.belvilio.venue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.RadiumListBean;

import java.util.List;

/**
 * 功能描述： 热门场馆的适配器
 * 
 */
public class GymAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<RadiumListBean> mData;
	/**
	 * Shared across calls, this holds the holder of whichever row getView bound last.
	 */
	private ViewHolder holder = null;
	private Context context;

	public GymAdapter(Context context, LayoutInflater layoutInflater,
			List<RadiumListBean> list) {
		this.mInflater = layoutInflater;
		this.mData = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.gym_item2, null);
			holder = new ViewHolder();
			 holder.imageViewPicture = (ImageView) convertView
					.findViewById(R.id.gym_item_picture);
			 holder.textViewName = (TextView) convertView
					.findViewById(R.id.gym_item_name);
			 // Captures the layout's padding once per inflated row, before any bind changes it, so
			 // later binds can restore it.
			 holder.namePadding = new int[]{holder.textViewName.getPaddingLeft(), holder.textViewName.getPaddingTop(),
					 holder.textViewName.getPaddingRight(), holder.textViewName.getPaddingBottom()};
			 holder.ratingBar = (RatingBar)convertView.findViewById(R.id.gym_item_ratingbar);
			 holder.textViewLevelText = (TextView) convertView
					.findViewById(R.id.gym_item_level_text);
			 holder.textViewInfo = (TextView) convertView
					.findViewById(R.id.gym_item_info);
			 holder.imageViewTui = (ImageView) convertView.findViewById(R.id.imageview_gym_tuijian);
			 holder.textViewDistance = (TextView) convertView.findViewById(R.id.textview_distance);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		RadiumListBean data = mData.get(position);
		//场馆图片
		if(data.getVenueimg()==null||"".equals(data.getVenueimg())){
			holder.imageViewPicture.setImageResource(R.drawable.icon_dault_img);
		}else {
			try {
				MyBitmapUtils.getIntence(context).loadUrl(holder.imageViewPicture,
						data.getVenueimg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		holder.textViewName.setText(data.getName()+"");
		// A missing or empty score shows zero stars and "0"; otherwise the string must parse as a
		// float, e.g. "4.5" sets 4.5 stars and the text "4.5".
		if(data.getKhpjlevel()==null||"".equals(data.getKhpjlevel())){
			holder.ratingBar.setRating(0);
			holder.textViewLevelText.setText(0+"");
		}else {
			holder.ratingBar.setRating(Float.parseFloat(data.getKhpjlevel()));
			holder.textViewLevelText.setText(data.getKhpjlevel());
		}
		// Only the value "1" shows the badge; without it the name gets a fixed 20-pixel left
		// padding, with it the saved padding comes back.
		if(data.getIstjvenue()==null||!data.getIstjvenue().equals("1")){
			holder.imageViewTui.setVisibility(View.GONE);
			holder.textViewName.setPadding(20, 0, 0, 0);

		}else {
			holder.imageViewTui.setVisibility(View.VISIBLE);
			holder.textViewName.setPadding(holder.namePadding[0], holder.namePadding[1],
					holder.namePadding[2], holder.namePadding[3]);
		}
		if(data.getCxmess()==null||"".equals(data.getCxmess())){
			 holder.textViewInfo.setText("");
		}else {
			holder.textViewInfo.setText(data.getCxmess()+"");
		}
		// The distance is read as kilometres: above 1 it prints as given, e.g. "2.5KM"; at 1 or
		// below it is multiplied by 1000, so "0.5" gives "500.0M" and "1" gives "1000.0M".
		if(data.getDistance()!=null&&!"".equals(data.getDistance())){
			if(Float.parseFloat(data.getDistance())>1){
				holder.textViewDistance.setText(data.getDistance()+"KM");
			}else {
				holder.textViewDistance.setText(Float.parseFloat(data.getDistance())*1000+"M");
			}
			
		}else {
			holder.textViewDistance.setText("");
		}
		return convertView;
	}

	class ViewHolder {
		ImageView imageViewPicture;// 图片显示
		TextView textViewName;// 场馆名称
		/**
		 * Left, top, right and bottom padding of the name view as inflated.
		 */
		int[] namePadding;
		RatingBar ratingBar; // 评分分数
		TextView textViewLevelText;// 评分
		TextView textViewInfo;// 推送信息
		ImageView imageViewTui;//推荐图标
		TextView textViewDistance;//距离我的位置距离
	}

}
