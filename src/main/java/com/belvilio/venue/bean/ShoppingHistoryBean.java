/*
 * Immutable purchase-history row: the constructor fixes all five values and only getters follow,
 * so changing a row means building a new instance.
 */
package com.belvilio.venue.bean;

/**
 * 购买记录的一行：名称、交易方式、订单号、产品、时间
 */
public class ShoppingHistoryBean {
	private String name;
	private String style;
	private String num;
	private String pro;
	private String time;

	/**
	 * All five arguments are strings, so swapping two still compiles but mislabels the row.
	 */
	public ShoppingHistoryBean(String name, String style, String num, String pro, String time) {
		this.name = name;
		this.style = style;
		this.num = num;
		this.pro = pro;
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public String getStyle() {
		return style;
	}

	public String getNum() {
		return num;
	}

	public String getPro() {
		return pro;
	}

	public String getTime() {
		return time;
	}
}
