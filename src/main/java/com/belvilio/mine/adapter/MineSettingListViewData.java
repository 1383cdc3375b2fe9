/*
 * Plain holder that pairs a text string with an int named imageView2; both can be changed after
 * construction.
 */
package com.belvilio.mine.adapter;

public class MineSettingListViewData {

	private String textView;
	private int imageView2;

	public MineSettingListViewData( String textView, int imageView2) {
	
		this.textView = textView;
		this.imageView2 = imageView2;
	}
	public String getTextView() {
		return textView;
	}
	public void setTextView(String textView) {
		this.textView = textView;
	}
	public int getImageView2() {
		return imageView2;
	}
	public void setImageView2(int imageView2) {
		this.imageView2 = imageView2;
	}
}
