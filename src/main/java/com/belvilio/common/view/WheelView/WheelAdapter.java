/*
 * Supplies a wheel's items as strings by index, with an item count and a maximum length.
 */
package com.belvilio.common.view.WheelView;

public interface WheelAdapter {
	
	/**
	 * 
	 * @return the number of items
	 */
	public int getItemsCount();
	
	public String getItem(int index);
	
	public boolean isTYPE();

	public int getMaximumLength();
	
	public void resetData(int typeCode);
}
