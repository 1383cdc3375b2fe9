/*
 * Immutable: all four values are set in the constructor and only read back. The fields named
 * imageView hold drawable resource ids, not views.
 */
package com.belvilio.mine.adapter;

/**
 * 个人中心的一行：左侧图标、文字、右侧文字和右侧图标（图标为drawable资源id）
 */
public class MineFragmentListViewData {

	private int imageView;
	private String textView;
	private String textView2;
	private int imageView2;

	public MineFragmentListViewData(int imageView, String textView, String textView2, int imageView2) {
		this.imageView = imageView;
		this.textView = textView;
		this.textView2 = textView2;
		this.imageView2 = imageView2;
	}
	public int getImageView() {
		return imageView;
	}
	public String getTextView() {
		return textView;
	}
	public String getTextView2() {
		return textView2;
	}
	public int getImageView2() {
		return imageView2;
	}
}
