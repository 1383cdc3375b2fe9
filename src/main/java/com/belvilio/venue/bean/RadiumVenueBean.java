/*
 * Read-only, Serializable record of one coach, passed between screens as the extra "bean" or
 * "coachBean" as CoachAppraiseActivity does. Its id is sent as "pid" when that screen pages
 * through the coach's appraisals. Every value, the rating included, stays a string.
 */
package com.belvilio.venue.bean;

import java.io.Serializable;

/**
 * 一个教练：名称、项目、头像、简介、评分(文字)、相册图片1~10、所属场馆及其id、使用规则
 */
public class RadiumVenueBean implements Serializable {
	private String id;
	private String name;
	private String sportsitem;
	private String coachimg;
	private String remark;
	private String pingjialevel;
	/**
	 * Album images are ten separate fields rather than a list, so showing all of them means
	 * reading img1 through img10 and skipping null or empty ones.
	 */
	private String img1;
	private String img2;
	private String img3;
	private String img4;
	private String img5;
	private String img6;
	private String img7;
	private String img8;
	private String img9;
	private String img10;
	private String belongschoolname;
	private String useRemark;
	private String venceid;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSportsitem() {
		return sportsitem;
	}

	public String getCoachimg() {
		return coachimg;
	}

	public String getRemark() {
		return remark;
	}

	public String getPingjialevel() {
		return pingjialevel;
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

	public String getImg10() {
		return img10;
	}

	public String getBelongschoolname() {
		return belongschoolname;
	}

	public String getUseRemark() {
		return useRemark;
	}

	public String getVenceid() {
		return venceid;
	}
}
