/*
 * Caches the child views of one list row, so each id is looked up with findViewById once per row
 * and then read from mViews. get() inflates a new row when no recycled view is passed. Otherwise
 * it recovers the holder from the recycled view's tag, which the constructor sets. The setters
 * return this so calls can be chained.
 */
package com.belvilio.venue.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvilio.common.util.MyBitmapUtils;

/**
 * CommonAdapter 一行的控件缓存，随行视图复用
 */
public class ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;
	private final Context mContext;

	private ViewHolder(Context context, ViewGroup parent, int layoutId) {
		mContext = context;
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// get() reads this tag back; a recycled view whose tag is not a ViewHolder fails the cast
		// there.
		mConvertView.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		return convertView == null ? new ViewHolder(context, parent, layoutId) : (ViewHolder) convertView.getTag();
	}

	public View getConvertView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The cast is unchecked, so asking for the wrong view type fails where the caller uses the
		// result.
		return (T) view;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	/** 按地址(本地文件路径或网址)加载图片 */
	public ViewHolder setImageByUrl(int viewId, String url) {
		// Any exception from loading is printed and swallowed, so the chain goes on and the view
		// keeps its old image.
		try {
			MyBitmapUtils.getIntence(mContext).loadUrl(getView(viewId), url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this;
	}
}
