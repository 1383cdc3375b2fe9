/*
 * Adds nothing to MyListView; it only passes the XML-inflation constructor through so layouts can
 * name this class.
 */
package com.belvilio.waibao;

import android.content.Context;
import android.util.AttributeSet;

import com.belvilio.view.MyListView;

/**
 * ScrollView里的不滚动ListView, 与MyListView相同
 */
public class MyChildListView extends MyListView {

	public MyChildListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
