/*
 * Flow layout that, after the parent constructor runs, overwrites the inherited horizontalSpacing
 * and verticalSpacing with the FlowLayout attributes in pixels, using 0 for any attribute left
 * unset.
 */
package com.belvilio.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belvilio.common.view.XCFlowLayout;
import com.belvilio.main.ui.R;

/**
 * 流式布局(热门搜索的标签), 项间距由FlowLayout_horizontal_spacing/vertical_spacing给出
 */
public class FlowRadioGropu extends XCFlowLayout {

	public FlowRadioGropu(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
		horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontal_spacing, 0);
		verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_vertical_spacing, 0);
		a.recycle();
	}
}
