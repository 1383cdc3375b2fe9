/*
 * Gives MyGridView a second name in this package; it adds nothing beyond the two-argument
 * constructor.
 */
package com.belvilio.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvilio.common.view.MyGridView;

/**
 * 不滚动的GridView, 与MyGridView相同
 */
public class NoScrollGridView extends MyGridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
