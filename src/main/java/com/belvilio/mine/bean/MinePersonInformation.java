/*
 * Read-only holder for a profile record. It holds the login, password, nickname, avatar address,
 * phone, mail, sex, birthday, age, province, city, district, signature and a service field, all as
 * strings; even the age is a string. There are no setters or constructor arguments, so any field
 * never filled stays null, and callers that show these values should allow for that.
 */
package com.belvilio.mine.bean;

/**
 * 个人资料（hscoustromer/findById返回的一行）
 */
public class MinePersonInformation {
	private String loginid;
	private String password;
	private String nickname;
	private String headimgurl;
	private String mobilenum;
	private String mailaddress;
	private String sex;
	private String birthday;
	private String age;
	private String province;
	private String city;
	private String qu;
	private String qianming;
	private String coustromerservice;

	public String getLoginid() {
		return loginid;
	}

	public String getPassword() {
		return password;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public String getMobilenum() {
		return mobilenum;
	}

	public String getMailaddress() {
		return mailaddress;
	}

	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getAge() {
		return age;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getQu() {
		return qu;
	}

	public String getQianming() {
		return qianming;
	}

	public String getCoustromerservice() {
		return coustromerservice;
	}
}
