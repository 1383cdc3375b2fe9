/*
 * Read-only delivery address: recipient, phone, province, city, district, detail line, postcode
 * and the default flag, all strings. Serializable lets an address travel in Intent extras; the
 * address adapter reads isflag to preselect the default.
 */
package com.belvilio.mine.bean;

import java.io.Serializable;

/**
 * 收货地址（hscoustromer/findAddress）。isflag 为 "1" 的是默认地址。
 */
public class MineShouHuoBean implements Serializable {
	private String id;
	private String name;
	private String phone;
	private String province;
	private String city;
	private String qu;
	private String detailsadd0;
	private String postcode;
	private String isflag;

	public String getId() { return id; }
	public String getName() { return name; }
	public String getPhone() { return phone; }
	public String getProvince() { return province; }
	public String getCity() { return city; }
	public String getQu() { return qu; }
	public String getDetailsadd0() { return detailsadd0; }
	public String getPostcode() { return postcode; }
	public String getIsflag() { return isflag; }
}
