package com.belvilio.common.view.pulltorefreshview;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Text and appearance of the pull-to-refresh loading layout. Labels take CharSequence, so styled
 * text is accepted as well as plain Strings.
 */
public interface ILoadingLayout {

	/**
	 * 设置上拉提示语句
	 * @param pullLabel
	 */
	public void setPullLabel(CharSequence pullLabel);

	/**
	 * 设置刷新提示语句
	 * @param refreshingLabel
	 */
	public void setRefreshingLabel(CharSequence refreshingLabel);

	/**
	 * 设置释放提示语句
	 * @param releaseLabel
	 */
	public void setReleaseLabel(CharSequence releaseLabel);

	/** 
	 * 设置最后刷新时间
	 * @param label
	 */
	public void setLastUpdatedLabel(CharSequence label);
	
	/**
	 * 设置刷新箭头图标
	 * @param drawable
	 */
	public void setLoadingDrawable(Drawable drawable);
	
	/**
	 * 设置文字字体
	 * @param tf
	 */
	public void setTextTypeface(Typeface tf);

}
