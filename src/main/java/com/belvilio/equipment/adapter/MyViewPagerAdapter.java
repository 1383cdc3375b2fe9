/*
 * Feeds a ViewPager one page per image URL. Each page is an ImageView inflated from a layout and
 * handed to MyBitmapUtils to load its URL; it is added to the container when created and removed
 * when destroyed. The view itself serves as the page key.
 */
package com.belvilio.equipment.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;

import java.util.List;

/**
 * 商品详情的图片轮播：每页一张图片地址。
 */
public class MyViewPagerAdapter extends PagerAdapter {
	private Context context;
	private List<String> urls;

	public MyViewPagerAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		// The page count follows the caller's list, so urls must not be null, and changes to that
		// list need notifyDataSetChanged.
		return urls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The layout's root must be an ImageView or this cast fails; attachToRoot is false because
		// the view is added by hand below.
		ImageView im = (ImageView) LayoutInflater.from(context).inflate(R.layout.commodityreviewadapter, container, false);
		try {
			MyBitmapUtils.getIntence(context).loadUrl(im, urls.get(position));
		} catch (Exception e) {
			// A failed load is only logged, so the page is still added, just without its image.
			e.printStackTrace();
		}
		container.addView(im);
		return im;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
