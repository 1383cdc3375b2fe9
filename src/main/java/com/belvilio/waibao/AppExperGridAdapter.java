/*
 * Lays out one post's images as square cells, one cell per URL string in listItems. getView sizes
 * each cell from the screen width, stores the position as the image view's id, and loads the URL
 * or a fallback drawable. On a tap it checks login state through VipUserCache. When logged in,
 * BigImageView opens the image browser on the whole URL list starting at that cell; otherwise the
 * login screen opens.
 */
package com.belvilio.waibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;

import java.util.ArrayList;

public class AppExperGridAdapter extends BaseAdapter {

	/**
	 * Held by reference; a null list gives zero cells, and an empty string shows the fallback
	 * drawable.
	 */
	public ArrayList<String> listItems;
	private Context context;
	/**
	 * Screen width in pixels, read once; getView divides what remains after the margins by three.
	 */
	private int mWidth;
	private Handler handler;

	/**
	 * Queried on each tap, so login state is read at click time rather than at bind time.
	 */
	VipUserCache vip;

	/**
	 * The context must be an Activity, since it is cast to read the display metrics.
	 */
	public AppExperGridAdapter(Context context, ArrayList<String> data) {

		this.context = context;
		this.listItems = data;
		this.handler = new Handler();
		DisplayMetrics metric = new DisplayMetrics();
		WindowManager wm = ((Activity) context).getWindowManager();
		wm.getDefaultDisplay().getMetrics(metric);
		mWidth = metric.widthPixels;
		vip = new VipUserCache(context);
	}

	class ListItemView {
		public ImageView img1;
	}

	@Override
	public int getCount() {
		return listItems == null ? 0 : listItems.size();
	}

	public void refresh(ArrayList<String> list) {

		listItems = list;
		this.notifyDataSetInvalidated();
		this.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void Update(ArrayList<String> data) {
		this.listItems = data;
		this.notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Log.e("method", "getView");
		ListItemView listItemView = null;

		if (convertView == null) {
			Log.e("method", "getView1");
			convertView = LayoutInflater.from(context).inflate(
					R.layout.appexpergridadapter, null);

			listItemView = new ListItemView();

			// 获取控件对象
			listItemView.img1 = (ImageView) convertView.findViewById(R.id.img1);

			convertView.setTag(listItemView);

		} else {

			listItemView = (ListItemView) convertView.getTag();

		}
		// Cell side is the screen width minus two 5 dp margins and 90 dp, divided by three. At
		// 1080 px and density 3.0 that is (1080 - 30 - 270) / 3 = 260 px square, with a 15 px left
		// margin.
		int margin = getMargin(5);
		int widthAndHeight = (mWidth - margin * 2 - getMargin(90)) / 3;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthAndHeight,
				widthAndHeight);
		lp.setMargins(getMargin(5), 0, 0, 0);
		listItemView.img1.setLayoutParams(lp);
		// The position is stored as the view id and the click listener reads it back from the
		// clicked view, so it matches the cell's current position even after the view is recycled.
		listItemView.img1.setId(position);
		listItemView.img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (vip.getIsLogin()) {
					BigImageView(arg0.getId());
				} else {
					Intent intent = new Intent(context, LoginMainActivity.class);
					context.startActivity(intent);
				}
			}
		});
		// An exception during loading is printed, and the cell keeps whatever image it already
		// showed.
		try {
			if (!ToolUtils.isEmpty(listItems.get(position))) {
				MyBitmapUtils.getIntence(context).loadUrl(
						listItemView.img1, 
						listItems.get(position));
			} else {
				listItemView.img1.setImageResource(R.drawable.bannerbg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	private int getMargin(int integer) {
		int margin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, integer, context.getResources()
						.getDisplayMetrics());
		return margin;
	}

	/**
	 * Passes the full URL list with positon as the starting image, so the browser can page through
	 * every image of the post.
	 */
	public void BigImageView(int positon) {
		Intent intent = new Intent(context, ImageBrowserActivity.class);
		intent.putExtra("image_type", "image_album");
		intent.putExtra("position", positon);
		intent.putStringArrayListExtra("urls", listItems);
		context.startActivity(intent);
	}
}
