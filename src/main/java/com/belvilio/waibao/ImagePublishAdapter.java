/*
 * Grid adapter that shows the picked images as square thumbnails, three per row. While there are
 * fewer than Constants.MAX_IMAGE_SIZE images, it adds one extra trailing cell that shows the add
 * icon.
 */
package com.belvilio.waibao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {

	private Context mContext;
	private int mWidth;
	private List<ImageItem> mDataList = new ArrayList<ImageItem>();

	public ImagePublishAdapter(Context context, List<ImageItem> dataList) {
		super();
		this.mContext = context;
		this.mDataList = dataList;

		DisplayMetrics metric = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		mWidth = metric.widthPixels;
	}

	@Override
	public int getCount() {
		// With MAX_IMAGE_SIZE 9, four images give five cells, the last being the add cell; nine
		// images give nine cells and no add cell.
		return (mDataList.size() < Constants.MAX_IMAGE_SIZE) ? mDataList.size() + 1
				: mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for the add cell, whose position equals the list size.
		return (null != mDataList && position < mDataList.size()) ? mDataList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// Each call inflates a new item view; the passed-in v is not used.
		Holder hd = new Holder();
		View view = View.inflate(mContext, R.layout.item_publish, null);
		hd.imageIv = (ImageView) view.findViewById(R.id.item_grid_image);
		ViewGroup.LayoutParams ps = hd.imageIv.getLayoutParams();
		int margin = getMargin(2);
		// Screen width minus six 2dp margins and 20dp, split three ways; at 1080px width and
		// density 3 this is (1080 - 36 - 60) / 3 = 328px per side.
		int widthAndHeight = (mWidth - 6 * margin - Dp2Px(mContext, 20)) / 3;
		ps.width = widthAndHeight;
		ps.height = widthAndHeight;

		hd.imageIv.setLayoutParams(ps);

		// Every cell starts as the add icon; real items then have it replaced by displayBmp.
		hd.imageIv.setImageResource(R.drawable.add2x);
		hd.imageIv.setBackgroundResource(R.color.bg_gray);
		if (position < mDataList.size()) {
			ImageItem item = mDataList.get(position);

			ImageDisplayer.getInstance(mContext).displayBmp(hd.imageIv,
					item.thumbnailPath, item.sourcePath);
		}

		return view;
	}

	class Holder {
		ImageView imageIv;
	}

	private int getMargin(int value) {
		int margin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources()
						.getDisplayMetrics());
		return margin;
	}

	public int Dp2Px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; 20dp at density 1.5 gives
		// 30.5, truncated to 30.
		return (int) (dp * scale + 0.5f);
	}

	public int Px2Dp(Context context, float px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction: px divided by density, plus 0.5, then truncated.
		return (int) (px / scale + 0.5f);
	}
}
