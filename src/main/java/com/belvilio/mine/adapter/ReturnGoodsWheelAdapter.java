/*
 * Feeds an array of strings to a wheel picker: a null array gives zero items, and an index outside
 * the array gives null text.
 */
package com.belvilio.mine.adapter;

import android.content.Context;

import com.belvilio.common.view.WheelView.adapter.AbstractWheelTextAdapter;

public class ReturnGoodsWheelAdapter extends AbstractWheelTextAdapter {
	
    private String[] data=null;

    public ReturnGoodsWheelAdapter(Context context, String[] strings) {
        super(context);
        this.data = strings;
    }

    @Override
    public int getItemsCount() {
        return data == null ? 0 : data.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
    	String item = null;
        // Bounds check: -1 or data.length returns null instead of throwing.
        if (index >= 0 && index < data.length) {
            item = data[index];
            if (item instanceof CharSequence) {
            }
        }
        return item;
    }
}
