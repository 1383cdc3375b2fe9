/*
 * Serializable carrier for one card or service of a venue, so it can be put whole into an Intent
 * extra. Every field, price included, is a string with a setter. The venue id is the only field
 * that can be set but not read back.
 */
package com.belvilio.venue.bean;

import java.io.Serializable;

/**
 * 场馆的一张卡或一项服务：图片、名称、价格(文字)、活动说明、使用规则；
 * 课程和器械下单时也复制成这个类型
 */
public class FitServiceBean implements Serializable {
	private String id;
	private String cardImg;
	private String cardname;
	/**
	 * Price is held as text, so no arithmetic or rounding happens here.
	 */
	private String price;
	private String remark;
	private String useremark;
	private String venceid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCardImg() {
		return cardImg;
	}

	public void setCardImg(String cardImg) {
		this.cardImg = cardImg;
	}

	public String getCardname() {
		return cardname;
	}

	public void setCardname(String cardname) {
		this.cardname = cardname;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUseremark() {
		return useremark;
	}

	public void setUseremark(String useremark) {
		this.useremark = useremark;
	}

	public void setVenceid(String venceid) {
		this.venceid = venceid;
	}
}
