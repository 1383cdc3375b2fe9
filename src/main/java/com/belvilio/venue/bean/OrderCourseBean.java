/*
 * Read-only holder for one coach course, reused unchanged by CoachCourseBean; with no setters, its
 * strings keep whatever values deserialization gave them.
 */
package com.belvilio.venue.bean;

/**
 * 教练的一门课程：名称、价格(文字)、简介、图片
 */
public class OrderCourseBean {
	private String id;
	private String name;
	private String price;
	private String remark;
	private String lessonimg;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public String getLessonimg() {
		return lessonimg;
	}
}
