/*
 * Binds a list of course orders to rows showing image, name, details and price, and lets the user
 * pick exactly one row. The selection lives in a boolean array indexed by row position. The click
 * listener rewrites that array and getView reads it to draw each row's check icon. A tap also
 * writes the chosen price into the TextView the caller supplies.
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
import com.belvilio.venue.bean.OrderCourseBean;

import java.util.List;

public class CoachOrderAdapter extends BaseAdapter{

	private LayoutInflater inflater;// 视图容器
	private List<OrderCourseBean> list;// 传过来的课程信息
	private float total;
	TextView textView;
	private Context context;
	
	/**
	 * One flag per row position, created in the constructor from the starting list's size; it
	 * stays in step with the rows only while the list keeps that length.
	 */
	private boolean[] CheckManager;
	
	public boolean[] getCheckManager() {
		return CheckManager;
	}

	public void setList(List<OrderCourseBean> list) {
		this.list = list;
	}

	// 构造方法
	public CoachOrderAdapter(Context context, List<OrderCourseBean> list,
			TextView textView) {
		this.context = context;
		this.list = list;
		this.textView = textView;
		inflater = LayoutInflater.from(context);
		CheckManager = new boolean[list.size()];
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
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
		// The row is read first, so a position outside the list throws before any view work.
		final OrderCourseBean data = list.get(position);
		Holder hd;
		// Child views are inflated and looked up only for a new row; a recycled row brings its
		// Holder back through the tag.
		if (convertView == null) {
			hd = new Holder();
			convertView = inflater.inflate(R.layout.radium_coach_order_item,
					null);
			//相应的初始化
			hd.checkBox = (ImageView) convertView
					.findViewById(R.id.radium_coach_order_checkbox); // 单选按钮
			hd.image = (ImageView) convertView.findViewById(R.id.image); // 图片
			hd.course = (TextView) convertView.findViewById(R.id.name); // 课程名称
			hd.detailsCourse = (TextView) convertView
					.findViewById(R.id.detailname);// 课程详细
			hd.money = (TextView) convertView.findViewById(R.id.money); // 课程费用
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		//进行数据内容相应填充
		// 课程图片
		if (data.getLessonimg() == null) {
			hd.image.setImageResource(R.drawable.vip);
		} else {
			try {
				MyBitmapUtils.getIntence(context).loadUrl(hd.image,
						data.getLessonimg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 课程名称
		hd.course.setText(data.getName());
		// 课程详细
		hd.detailsCourse.setText(data.getRemark());
		// 显示费用
		hd.money.setText("￥" + data.getPrice());
		// 单选按钮点击事件监听
		hd.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 进行遍历循环，使得只能选中一项，其他都不能选中
				for (int i = 0; i < CheckManager.length; i++) {
					if (i != position) {
						CheckManager[i] = false;
					} else {
						CheckManager[i] = true;
					}
					CoachOrderAdapter.this.notifyDataSetChanged();
				}
				// Once a set flag is found, the label shows the clicked row's price parsed as a
				// float, so a price of "30" appears as "￥30.0".
				for (int j = 0; j < CheckManager.length; j++) {
					if (CheckManager[j]) {
						textView.setText("￥"+ Float.parseFloat(data.getPrice().toString()));
						}
					 }
			}
		});
		//对于小圆圈的解析
		if (CheckManager[position]) {
			hd.checkBox.setImageResource(R.drawable.duihaohongdi);
		} else {
			hd.checkBox.setImageResource(R.drawable.weixuanzhong);
		}
		return convertView;
	}
	
	class Holder {
		TextView course;// 课程名称
		TextView detailsCourse;// 课程描述
		ImageView image;// 图片
		TextView money;// 课程费用
		ImageView checkBox;// 单选按钮
	}

}
