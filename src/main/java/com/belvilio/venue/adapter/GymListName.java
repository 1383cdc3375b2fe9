package com.belvilio.venue.adapter;

/**
 * 筛选菜单中的一项文字
 */
public class GymListName {
	private String name;

	public GymListName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
