/*
 * Plain holder for one product in a list: ids, name, price, remark, a picture JSON string and up
 * to eight image addresses, with getters only. Implementing Serializable lets instances travel in
 * Intent extras.
 */
package com.belvilio.equipment.bean;

import java.io.Serializable;

/**
 * 商品列表的一项（HsShangpin/findPageja 等）。img1..img8 为完整图片地址。
 */
public class EquipmentBean implements Serializable {
	private String id;
	private String venueid;
	private String pruductname;
	/**
	 * The price is held as a string, so any caller that does arithmetic must parse it.
	 */
	private String price;
	private String pruductremark;
	private String picjson;
	/**
	 * Kept as eight separate fields rather than a list; slots that were never filled stay null.
	 */
	private String img1, img2, img3, img4, img5, img6, img7, img8;

	public String getId() { return id; }
	public String getVenueid() { return venueid; }
	public String getPruductname() { return pruductname; }
	public String getPrice() { return price; }
	public String getPruductremark() { return pruductremark; }
	public String getPicjson() { return picjson; }
	public String getImg1() { return img1; }
	public String getImg2() { return img2; }
	public String getImg3() { return img3; }
	public String getImg4() { return img4; }
	public String getImg5() { return img5; }
	public String getImg6() { return img6; }
	public String getImg7() { return img7; }
	public String getImg8() { return img8; }
}
