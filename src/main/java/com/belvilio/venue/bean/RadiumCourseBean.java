/*
 * Read-only and Serializable, so a whole course can be put into an Intent extra; every value,
 * price included, stays the string it was received as.
 */
package com.belvilio.venue.bean;

import java.io.Serializable;

/**
 * 场馆的一门课程：名称、价格(文字)、图片、简介、所属场馆id
 */
public class RadiumCourseBean implements Serializable {
	private String id;
	private String name;
	private String price;
	private String lessimg;
	private String remark;
	private String venceid;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getLessimg() {
		return lessimg;
	}

	public String getRemark() {
		return remark;
	}

	public String getVenceid() {
		return venceid;
	}
}
