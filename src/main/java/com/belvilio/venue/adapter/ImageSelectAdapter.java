/*
 * Shows a grid of images loaded by address, except that the last cell always shows the fixed
 * drawable given to the constructor instead of loading its own item.
 */
package com.belvilio.venue.adapter;

import android.content.Context;

import com.belvilio.main.ui.R;

import java.util.List;

public class ImageSelectAdapter extends CommonAdapter<String> {
	private List<String> mData;
	private int drawableId;
	public ImageSelectAdapter(Context context, List<String> mDatas,
			int itemLayoutId,int drawableId) {
		super(context, mDatas, itemLayoutId);
		this.mData = mDatas;
		this.drawableId = drawableId;
	}

	// 最后一项显示固定图标，其余按地址加载图片
	@Override
	public void convert(ViewHolder helper, String item,int position) {
		// Compares against the list's current size, so adding items moves the fixed icon to the
		// new last cell.
		if (position == mData.size()-1) {
			helper.setImageResource(R.id.imageview_grid_item, drawableId);
		}else {
			helper.setImageByUrl(R.id.imageview_grid_item, item);
		}
	}

}
