/*
 * Read-only record of one appraisal, shared by venue appraisals and by CoachAppraiseItem, which
 * extends it without change. The star level is text. The images are nine fixed fields, img1 to
 * img9, so a caller collects them one getter at a time and skips empty slots.
 */
package com.belvilio.venue.bean;

/**
 * 一条评价：评价人、日期、内容、星级（文字）、图片1~9、评价人头像
 */
public class TotalAppraiseData {
	private String username;
	private String operdate;
	private String pjremark;
	private String level;
	private String img1;
	private String img2;
	private String img3;
	private String img4;
	private String img5;
	private String img6;
	private String img7;
	private String img8;
	private String img9;
	private String userimg;

	public String getUsername() {
		return username;
	}

	public String getOperdate() {
		return operdate;
	}

	public String getPjremark() {
		return pjremark;
	}

	public String getLevel() {
		return level;
	}

	public String getImg1() {
		return img1;
	}

	public String getImg2() {
		return img2;
	}

	public String getImg3() {
		return img3;
	}

	public String getImg4() {
		return img4;
	}

	public String getImg5() {
		return img5;
	}

	public String getImg6() {
		return img6;
	}

	public String getImg7() {
		return img7;
	}

	public String getImg8() {
		return img8;
	}

	public String getImg9() {
		return img9;
	}

	public String getUserimg() {
		return userimg;
	}
}
