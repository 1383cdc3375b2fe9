/*
 * Adapts a list of LiveItemEntity records to other_mainlistitem rows for a LiveListFragment,
 * showing cover, name, user id and type, with a ViewHolder kept in each view's tag. In live mode
 * the viewer count is shown and the follow button is made visible and wired to the fragment's
 * AddConcern with that row's user id; otherwise only the count is hidden. A null list is shown as
 * empty.
 */
package com.belvilio.other;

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

public class MyLiveListAdapter extends BaseAdapter {
	ArrayList<LiveItemEntity> list = new ArrayList<LiveItemEntity>();
	ImageLoader imageLoader;
	DisplayImageOptions options;
	/**
	 * The fragment supplies the Activity for the image loader and for inflating rows, so its
	 * getActivity must be non-null when the adapter is built and rows are drawn; it also receives
	 * follow clicks.
	 */
	LiveListFragment context;
	private boolean isLive = false;

	public MyLiveListAdapter(ArrayList<LiveItemEntity> list,
			LiveListFragment context,boolean isLive) {
		imageLoader = MyApplication.getImageLoader(context.getActivity());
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
		// A null list counts as empty, so the list view shows no rows.
		return list != null?list.size():0;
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
			
			convertView = View.inflate(context.getActivity(), R.layout.other_mainlistitem, null);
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
			holder.tv_num.setText(new StringBuilder().append(list.get(position).getVEDIO_VIEWER_NUM()).toString());
			// The user id is captured per bind and the listener is replaced each time, so a reused
			// row follows the user it now shows.
			final String userId = list.get(position).getUSER_ID();
			holder.btn_gz.setVisibility(View.VISIBLE);
			holder.btn_gz.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.AddConcern(userId);
				}
			});
		}else{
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
