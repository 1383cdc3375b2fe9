package com.belvilio.common.view.WheelView;

/**
 * Callback type for WheelView value changes, receiving the old and new values in one call.
 */
public interface OnWheelChangedListener {
	/**
	 * wheel的值被改变时调用接口
	 * @param wheel 相关联的是哪个wheel
	 * @param oldValue wheel改变之前的值
	 * @param newValue wheel改变之后的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
	
}
