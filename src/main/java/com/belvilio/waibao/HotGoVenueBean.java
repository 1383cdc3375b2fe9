/*
 * Serializable holder for one venue record, with one getter and one setter per field and no other
 * logic. Every field is a String, including coordinates, ratings, counts, flags and dates, so any
 * code that reads them must parse them into numbers or booleans itself. Being Serializable is what
 * lets HotGoVenueActivity put a whole instance into the "data" intent extra when a row is tapped.
 */
package com.belvilio.waibao;

import java.io.Serializable;

public class HotGoVenueBean implements Serializable{
	private String id;//id编号
	private String name;//场馆名称
	/**
	 * Both coordinates are kept as text, so using them as a position needs a numeric parse of
	 * each.
	 */
	private String xzb;// 纵坐标
	private String yzb;//横坐标
	private String phone;// 联系电话
	private String waycar;//可乘坐路线
	private String sportsitem;//可开展运动
	private String worktime;//工作时间
	private String yytime;//预约提前
	private String khpjlevel;// 近期考核评级
	private String pingjiatotal;// 评价总数
	private String pingjianumber;//评价人数
	private String ptss;//配套设施
	private String province;//省
	private String city;// 市
	private String qu;// 区
	private String detailsadd0;// 详细地址
	/**
	 * Yes/no values like this one are strings, so comparing them needs equals with the expected
	 * text, not a boolean test.
	 */
	private String istjvenue;//是否推荐场馆
	private String authorstate;//授权状态
	private String authorstateremark;//不同意授权备注
	private String issj;//是否定时
	private String cxmess;//操作消息
	/**
	 * Images sit in six fixed fields rather than a collection, so code showing them has to check
	 * each field on its own.
	 */
	private String img1;
	private String img2;
	private String img3;
	private String img4;
	private String img5;
	private String img6;
	private String isflag;//是否删除
	private String operdate;//日期
	private String operatercode;//运营商编码
	private String operatername;//运营商名称
	private String opeschoolcode;//运营学校编码
	private String opeschoolname;//运营学校名称
	private String belongschoolcode;//属于学校编码
	private String belongschoolname;//属于学校名称
	private String operorgcode;//运营组织编码
	private String operorgname;//运营组织名称
	private String spa3;//备用3号
	private String spa4;//备用4号
	private String spa5;//备用5号
	
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * HotGoVenueActivity's search box matches its query as a substring of this value, so the name
	 * is the only field users filter on.
	 */
	public String getName() {
		return name;
	}
	public void setXzb(String xzb) {
		this.xzb = xzb;
	}
	public String getXzb() {
		return xzb;
	}
	public void setYzb(String yzb) {
		this.yzb = yzb;
	}
	public String getYzb() {
		return yzb;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}
	public void setWaycar(String waycar) {
		this.waycar = waycar;
	}
	public String getWaycar() {
		return waycar;
	}
	public void setSportsitem(String sportsitem) {
		this.sportsitem = sportsitem;
	}
	public String getSportsitem() {
		return sportsitem;
	}
	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}
	public String getWorktime() {
		return worktime;
	}
	public void setYytime(String yytime) {
		this.yytime = yytime;
	}
	public String getYytime() {
		return yytime;
	}
	public void setKhpjlevel(String khpjlevel) {
		this.khpjlevel = khpjlevel;
	}
	public String getKhpjlevel() {
		return khpjlevel;
	}
	public void setPingjiatotal(String pingjiatotal) {
		this.pingjiatotal = pingjiatotal;
	}
	public String getPingjiatotal() {
		return pingjiatotal;
	}
	public void setPingjianumber(String pingjianumber) {
		this.pingjianumber = pingjianumber;
	}
	public String getPingjianumber() {
		return pingjianumber;
	}
	public void setPtss(String ptss) {
		this.ptss = ptss;
	}
	public String getPtss() {
		return ptss;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getProvince() {
		return province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCity() {
		return city;
	}
	/**
	 * Shares its name with the qu request parameter, which HotGoVenueActivity fills from DISTRICK.
	 */
	public void setQu(String qu) {
		this.qu = qu;
	}
	public String getQu() {
		return qu;
	}
	public void setDetailsadd0(String detailsadd0) {
		this.detailsadd0 = detailsadd0;
	}
	public String getDetailsadd0() {
		return detailsadd0;
	}
	public void setIstjvenue(String istjvenue) {
		this.istjvenue = istjvenue;
	}
	public String getIstjvenue() {
		return istjvenue;
	}
	public void setAuthorstate(String authorstate) {
		this.authorstate = authorstate;
	}
	public String getAuthorstate() {
		return authorstate;
	}
	public void setAuthorstateremark(String authorstateremark) {
		this.authorstateremark = authorstateremark;
	}
	public String getAuthorstateremark() {
		return authorstateremark;
	}
	public void setIssj(String issj) {
		this.issj = issj;
	}
	public String getIssj() {
		return issj;
	}
	public void setCxmess(String cxmess) {
		this.cxmess = cxmess;
	}
	public String getCxmess() {
		return cxmess;
	}
	public void setImg1(String img1) {
		this.img1 = img1;
	}
	public String getImg1() {
		return img1;
	}
	public void setImg2(String img2) {
		this.img2 = img2;
	}
	public String getImg2() {
		return img2;
	}
	public void setImg3(String img3) {
		this.img3 = img3;
	}
	public String getImg3() {
		return img3;
	}
	public void setImg4(String img4) {
		this.img4 = img4;
	}
	public String getImg4() {
		return img4;
	}
	public void setImg5(String img5) {
		this.img5 = img5;
	}
	public String getImg5() {
		return img5;
	}
	public void setImg6(String img6) {
		this.img6 = img6;
	}
	public String getImg6() {
		return img6;
	}
	public void setIsflag(String isflag) {
		this.isflag = isflag;
	}
	public String getIsflag() {
		return isflag;
	}
	public void setOperdate(String operdate) {
		this.operdate = operdate;
	}
	public String getOperdate() {
		return operdate;
	}
	public void setOperatercode(String operatercode) {
		this.operatercode = operatercode;
	}
	public String getOperatercode() {
		return operatercode;
	}
	public void setOperatername(String operatername) {
		this.operatername = operatername;
	}
	public String getOperatername() {
		return operatername;
	}
	public void setOpeschoolcode(String opeschoolcode) {
		this.opeschoolcode = opeschoolcode;
	}
	public String getOpeschoolcode() {
		return opeschoolcode;
	}
	public void setOpeschoolname(String opeschoolname) {
		this.opeschoolname = opeschoolname;
	}
	public String getOpeschoolname() {
		return opeschoolname;
	}
	public void setBelongschoolcode(String belongschoolcode) {
		this.belongschoolcode = belongschoolcode;
	}
	public String getBelongschoolcode() {
		return belongschoolcode;
	}
	public void setBelongschoolname(String belongschoolname) {
		this.belongschoolname = belongschoolname;
	}
	public String getBelongschoolname() {
		return belongschoolname;
	}
	public void setOperorgcode(String operorgcode) {
		this.operorgcode = operorgcode;
	}
	public String getOperorgcode() {
		return operorgcode;
	}
	public void setOperorgname(String operorgname) {
		this.operorgname = operorgname;
	}
	public String getOperorgname() {
		return operorgname;
	}
	public void setSpa3(String spa3) {
		this.spa3 = spa3;
	}
	public String getSpa3() {
		return spa3;
	}
	public void setSpa4(String spa4) {
		this.spa4 = spa4;
	}
	public String getSpa4() {
		return spa4;
	}
	public void setSpa5(String spa5) {
		this.spa5 = spa5;
	}
	public String getSpa5() {
		return spa5;
	}
	
}
