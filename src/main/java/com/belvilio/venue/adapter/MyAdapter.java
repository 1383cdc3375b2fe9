/*
 * Binds image file names from one folder to grid cells and lets the user toggle each one in or out
 * of a selection. The selection is a static list of full paths (folder + "/" + name), so it is
 * shared across every instance and survives a change of folder. Each toggle is reported to the
 * callback with 1 for added or 0 for removed.
 */
package com.belvilio.venue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.belvilio.main.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends CommonAdapter<String>
{

	/**
	 * 用户选择的图片，存储为图片的完整路径
	 */
	public static List<String> mSelectedImage = new ArrayList<String>();
	/**
	 * 文件夹路径
	 */
	private String mDirPath;
	private CallBack mCallBack;
	public static void setmSelectedImage(List<String> mSelectedImage) {
		MyAdapter.mSelectedImage = mSelectedImage;
	}

	public static List<String> getmSelectedImage() {
		return mSelectedImage;
	}

	public MyAdapter(Context context, List<String> mDatas, int itemLayoutId,
			String dirPath,CallBack mCallBack){
		super(context, mDatas, itemLayoutId);
		mDirPath = dirPath;
		this.mCallBack = mCallBack;
	}

	@Override
	public void convert(final ViewHolder helper, final String item,final int position)
	{
		// 设置no_pic
		helper.setImageResource(R.id.id_item_image, R.drawable.icon_dault_img);
		// 设置no_selected
		helper.setImageResource(R.id.id_item_select,
				R.drawable.picture_unselected);
		// 设置图片
		helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);

		final ImageView mImageView = helper.getView(R.id.id_item_image);
		final ImageView mSelect = helper.getView(R.id.id_item_select);

		// The filter is cleared before the selection check below, so a recycled cell darkens again
		// only if its own path is selected.
		mImageView.setColorFilter(null);
		// 设置ImageView的点击事件
		mImageView.setOnClickListener(new View.OnClickListener()
		{
			// 选择，则将图片变暗，反之则反之
			@Override
			public void onClick(View v)
			{
				int selectedFlag;
				// 已经选择过该图片
				if (mSelectedImage.contains(mDirPath + "/" + item))
				{
					mSelectedImage.remove(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.picture_unselected);
					mImageView.setColorFilter(null);
					selectedFlag = 0;
				} else
				// 未选择该图片
				{
					mSelectedImage.add(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.pictures_selected);
					mImageView.setColorFilter(Color.parseColor("#77000000"));
					selectedFlag = 1;
				}
				mCallBack.clickItem(v, selectedFlag);
			}
		});
		/**
		 * 已经选择过的图片，显示出选择过的效果
		 */
		if (mSelectedImage.contains(mDirPath + "/" + item))
		{
			mSelect.setImageResource(R.drawable.pictures_selected);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

	}

}
