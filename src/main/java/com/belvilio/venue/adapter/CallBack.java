package com.belvilio.venue.adapter;

import android.view.View;

/**
 * 列表行内按钮的回调
 */
public interface CallBack {
	void click(View v);

	void clickItem(View v, int position);
}
