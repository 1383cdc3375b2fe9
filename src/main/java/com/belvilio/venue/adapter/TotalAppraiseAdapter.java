/*
 * Shows review rows with user name, date, text, star rating, avatar and a grid of up to nine
 * attached pictures. On each bind it gathers the non-empty picture fields img1 to img9, in order,
 * into a fresh list. The row's grid then gets a new AppraiseGridViewAdapter built from that list.
 * A missing rating or avatar falls back to zero stars or a built-in picture.
 */
package com.belvilio.venue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.util.StringUtil;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.TotalAppraiseData;
import com.belvilio.view.NoScrollGridView;
import com.belvilio.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：评价列表展示
 * 
 */
public class TotalAppraiseAdapter extends BaseAdapter
{

	private LayoutInflater mInflater;
	private List<TotalAppraiseData> mData;
	private Context mContext;

	public TotalAppraiseAdapter(Context mContext,
			List<TotalAppraiseData> mData)
	{
		mInflater = LayoutInflater.from(mContext);
		this.mData = mData;
		this.mContext = mContext;
	}

	@Override
	public int getCount()
	{
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the review record itself, not its position.
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// Views are looked up once per inflated row and kept in the tag for reuse.
		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.radium_appraise_total_item, null);
			holder = new ViewHolder();
			// 头像
			holder.imageViewPicture = (RoundImageView) convertView
			.findViewById(R.id.imageView_total_appraise);
			// 姓名
			holder.textViewName = (TextView) convertView
					.findViewById(R.id.textView_name_total_appraise);
			// 日期
			holder.textViewDate = (TextView) convertView
					.findViewById(R.id.textView_date_total_appraise);
			// 评价
			holder.textViewAppraise = (TextView) convertView
					.findViewById(R.id.textView_appraise_total_appraise);
			// 评分总数
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.ratingBar_rating_total_appraise);
			// 图片gridview
			holder.gridView = (NoScrollGridView)convertView.findViewById(R.id.gridview);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		TotalAppraiseData date = mData.get(position);
		holder.textViewName.setText(date.getUsername()+"");
		holder.textViewDate.setText(date.getOperdate());
		holder.textViewAppraise.setText(date.getPjremark());
		// A null or empty level gives zero stars; otherwise it must parse as a float, e.g. "3"
		// shows three stars.
		if(date.getLevel()==null||"".equals(date.getLevel())){
			holder.ratingBar.setRating(0);
		}else {
			holder.ratingBar.setRating(Float.parseFloat(date.getLevel()));
		}
		// The list is built anew for each row, and skipped fields leave no gaps, so a review with
		// only img2 and img5 set yields a two-item list in that order.
		List<String> mList = new ArrayList<String>();
		if(!StringUtil.isNullOrEmpty(date.getImg1())){
			mList.add(date.getImg1());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg2())){
			mList.add(date.getImg2());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg3())){
			mList.add(date.getImg3());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg4())){
			mList.add(date.getImg4());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg5())){
			mList.add(date.getImg5());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg6())){
			mList.add(date.getImg6());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg7())){
			mList.add(date.getImg7());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg8())){
			mList.add(date.getImg8());
		}
		if(!StringUtil.isNullOrEmpty(date.getImg9())){
			mList.add(date.getImg9());
		}
		// A new grid adapter on every bind replaces whatever the recycled row's grid showed
		// before.
		AppraiseGridViewAdapter gridViewAdapter = new AppraiseGridViewAdapter(mContext, mInflater, mList);
		holder.gridView.setAdapter(gridViewAdapter);
		
		// 用户头像
		if (date.getUserimg() == null||"".equals(date.getUserimg())) {
			holder.imageViewPicture.setImageResource(R.drawable.vip);
		} else {
			try {
				MyBitmapUtils.getIntence(mContext).loadUrl(holder.imageViewPicture,
						date.getUserimg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}

	class ViewHolder
	{
		// 图片显示
		RoundImageView imageViewPicture;
		// 用户名称
		TextView textViewName;
		// 评价时间
		TextView textViewDate;
		// 评价内容
		TextView textViewAppraise;
		// 总共评分
		RatingBar ratingBar;
		// 图片网格布局
		NoScrollGridView gridView;
	}
}
