/*
 * Carries an order-list response: an image prefix, two lists of HsOrderList entries, and total,
 * totalPrice and piciCode as text, each with a getter and setter. Because it is Serializable, it
 * can travel in an Intent extra or Bundle.
 */
package com.belvilio.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单页面bean类
 */
public class MyOrderBean implements Serializable {
	
	private String imgprefix;
	/**
	 * rows and hsOrderList are separate lists, and setting one does not touch the other.
	 */
	private List<HsOrderList> rows;
	private String total;
	private String totalPrice;
	private String piciCode;
	private List<HsOrderList> hsOrderList;
	
	public String getImgprefix() {
		return imgprefix;
	}
	public void setImgprefix(String imgprefix) {
		this.imgprefix = imgprefix;
	}
	public List<HsOrderList> getRows() {
		return rows;
	}
	public void setRows(List<HsOrderList> rows) {
		this.rows = rows;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getPiciCode() {
		return piciCode;
	}
	public void setPiciCode(String piciCode) {
		this.piciCode = piciCode;
	}
	public List<HsOrderList> getHsOrderList() {
		return hsOrderList;
	}
	public void setHsOrderList(List<HsOrderList> hsOrderList) {
		this.hsOrderList = hsOrderList;
	}
	
}
