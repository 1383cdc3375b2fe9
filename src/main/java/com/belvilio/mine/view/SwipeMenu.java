package com.belvilio.mine.view;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的滑动菜单，由 SwipeMenuCreator 添加菜单项
 */
public class SwipeMenu {

	final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}
}
