package com.belvilio.mine.view;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 滑动菜单项：背景、文字、文字颜色和大小(sp)、宽度(px)
 */
public class SwipeMenuItem {

	Drawable background;
	String title;
	int titleColor;
	int titleSize;
	int width;

	public SwipeMenuItem(Context context) {
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
