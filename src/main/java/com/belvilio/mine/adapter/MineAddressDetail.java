/*
 * Serializable holder of four strings (detailAddress, detailMen, detailPhone and detailPostcode)
 * with a getter and setter for each, so it can be placed in Intent extras or bundles.
 */
package com.belvilio.mine.adapter;

import java.io.Serializable;

public class MineAddressDetail implements Serializable{
	private String detailAddress;
	private String detailMen;
	private String detailPhone;
	private String detailPostcode;

	/**
	 * Stores the values as given, with no null or format checks.
	 */
	public MineAddressDetail(String detailAddress,
			String detailMen, String detailPhone, String detailPostcode) {
		this.detailAddress = detailAddress;
		this.detailMen = detailMen;
		this.detailPhone = detailPhone;
		this.detailPostcode = detailPostcode;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public String getDetailMen() {
		return detailMen;
	}

	public void setDetailMen(String detailMen) {
		this.detailMen = detailMen;
	}

	public String getDetailPhone() {
		return detailPhone;
	}

	public void setDetailPhone(String detailPhone) {
		this.detailPhone = detailPhone;
	}

	public String getDetailPostcode() {
		return detailPostcode;
	}

	public void setDetailPostcode(String detailPostcode) {
		this.detailPostcode = detailPostcode;
	}

}
