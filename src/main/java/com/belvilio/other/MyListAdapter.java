/*
 * Adapts a list of LiveItemEntity records to other_mainlistitem rows showing cover, name, user id
 * and type. Rows reuse inflated views through a ViewHolder kept in the view's tag. With isLive
 * true the viewer count is written into the row; otherwise the follow button and count are hidden.
 * Covers load through the application's shared ImageLoader with one set of display options built
 * in the constructor.
 */
package com.belvilio.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.MyApplication;
import com.belvilio.main.ui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class MyListAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list, which is held itself rather than copied; getCount and
	 * getItem use it directly, so it must not be null.
	 */
	ArrayList<LiveItemEntity> list = new ArrayList<LiveItemEntity>();
	ImageLoader imageLoader;
	DisplayImageOptions options;
	Context context;
	private boolean isLive = false;

	public MyListAdapter(ArrayList<LiveItemEntity> list,
			Context context,boolean isLive) {
		imageLoader = MyApplication.getImageLoader(context);
		// Rounded corners of radius 20, one placeholder for loading, empty URI and failure, a
		// reset before each load so a reused row does not keep the previous cover, memory and disk
		// caching, and RGB_565 pixels.
		options = new DisplayImageOptions.Builder()
		.displayer(new RoundedBitmapDisplayer(20))
		.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		.showImageOnLoading(R.drawable.ic_class_error)//如果加载中
		.showImageForEmptyUri(R.drawable.ic_class_error)//如果图片为空
		.showImageOnFail(R.drawable.ic_class_error)//如果失败
		.resetViewBeforeLoading(true).cacheOnDisk(true)
		.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true).build();
		
		this.list = list;
		this.context = context;
		this.isLive = isLive;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a new row inflates the layout and stores its holder in the tag; a reused row takes
		// the holder back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = View.inflate(context, R.layout.other_mainlistitem, null);
			holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_mainlistitem_img);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_mainlistitem_name);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_mainlistitem_time);
			holder.btn_gz = (TextView) convertView.findViewById(R.id.tv_mainlistitem_gz);
			holder.tv_user = (TextView) convertView.findViewById(R.id.tv_mainlistitem_user);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_mainlistitem_type);
			holder.tv_num = (TextView) convertView.findViewById(R.id.tv_mainlistitem_num);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		imageLoader.displayImage(list.get(position).getVEDIO_COVER(),
				holder.iv_img, options);
		holder.tv_name.setText(list.get(position).getVEDIO_NAME());
		holder.tv_user.setText(list.get(position).getUSER_ID());
		holder.tv_type.setText(list.get(position).getVEDIO_TYPE());
		if(isLive){
			// StringBuilder turns the viewer number into a String before it is shown.
			holder.tv_num.setText(new StringBuilder().append(list.get(position).getVEDIO_VIEWER_NUM()).toString());
		}else{
			//隐藏关注按钮
			holder.btn_gz.setVisibility(View.GONE);
			//隐藏观看次数
			holder.tv_num.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class ViewHolder{
		private ImageView iv_img;
		private TextView tv_name;
		private TextView tv_time;
		private TextView btn_gz;
		private TextView tv_user;
		private TextView tv_type;
		private TextView tv_num;
	}
}
