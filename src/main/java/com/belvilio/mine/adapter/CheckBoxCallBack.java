/*
 * Callback through which a list row reports a tap with its position and requested checked state.
 */
package com.belvilio.mine.adapter;

import android.view.View;

/**
 * 购物车复选框回掉接口
 * @ClassName CheckBoxCallBack 
 */
public interface CheckBoxCallBack {
	void clickItem(View view,int position,boolean isChecked);
}
