/*
 * Read-only, Serializable record for one venue as returned by the venue paging query, so a whole
 * venue can be handed to another screen in an Intent extra. Every field stays a string, including
 * the rating, the recommended flag and the distance, so numeric or yes/no use must parse it first.
 */
package com.belvilio.venue.bean;

import java.io.Serializable;

/**
 * 一个场馆：名称、图片、评分(文字)、是否推荐、促销信息、距离(公里)、项目和设施代码(逗号分隔)、地址、交通、营业时间、电话
 */
public class RadiumListBean implements Serializable {
	private String id;
	private String name;
	private String venueimg;
	private String khpjlevel;
	private String istjvenue;
	private String cxmess;
	private String distance;
	/**
	 * Gallery images are five separate fields rather than a list; a caller showing all of them
	 * reads img1 to img5 in turn and checks each for null or empty.
	 */
	private String img1;
	private String img2;
	private String img3;
	private String img4;
	private String img5;
	private String sportsitem;
	private String ptss;
	private String detailsadd0;
	private String waycar;
	private String yytime;
	private String worktime;
	private String phone;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getVenueimg() {
		return venueimg;
	}

	public String getKhpjlevel() {
		return khpjlevel;
	}

	public String getIstjvenue() {
		return istjvenue;
	}

	public String getCxmess() {
		return cxmess;
	}

	public String getDistance() {
		return distance;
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

	public String getSportsitem() {
		return sportsitem;
	}

	public String getPtss() {
		return ptss;
	}

	public String getDetailsadd0() {
		return detailsadd0;
	}

	public String getWaycar() {
		return waycar;
	}

	public String getYytime() {
		return yytime;
	}

	public String getWorktime() {
		return worktime;
	}

	public String getPhone() {
		return phone;
	}
}
