/*
 * Gives unused-order rows their own type while passing all five values unchanged to the parent.
 */
package com.belvilio.venue.bean;

/**
 * 未使用订单的一行，字段与购买记录相同
 */
public class ShoppingHistoryNoUseBean extends ShoppingHistoryBean {

	public ShoppingHistoryNoUseBean(String name, String style, String num, String pro, String time) {
		super(name, style, num, pro, time);
	}
}
