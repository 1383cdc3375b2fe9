/*
 * Text adapter base for the wheel. getItem returns a centred, single-line, black 18sp TextView
 * showing the subclass's text, reusing convertView when it is a TextView. It returns null for
 * indexes outside getItemsCount.
 */
package com.belvilio.common.view.WheelView.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字型wheel适配器: 每一项是一个居中的TextView, 文字由子类的getItemText给出
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;
	/**
	 * Holds the observers registered through the two methods at the end of the class.
	 */
	private final DataSetObservable observable = new DataSetObservable();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/** 第index项的文字 */
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// WheelView skips rows that come back null.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// Every property is set again below, so a recycled view carries nothing over from the row
		// it last showed.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setTextColor(Color.BLACK);
		textView.setSingleLine();
		CharSequence text = getItemText(index);
		// A null text shows as an empty row.
		textView.setText(text == null ? "" : text);
		return textView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		return convertView != null ? convertView : new View(context);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
