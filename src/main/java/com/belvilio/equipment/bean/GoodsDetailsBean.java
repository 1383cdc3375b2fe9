/*
 * Holds one product's details as plain String properties, with a getter and setter for each field
 * and no logic or checks. GetGoodsDetailsAsyncTask asks for a
 * MessageDataBean<List<GoodsDetailsBean>>, so instances arrive as list entries in that reply.
 * Because the class is Serializable, an instance can be put into an Intent or Bundle extra and
 * read back on another screen.
 */
package com.belvilio.equipment.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and previously serialized instances then fail
 * to read back.
 */
public class GoodsDetailsBean implements Serializable {
	/**
	 * Every property, including prices, counts and dates, is kept as raw String text. Code that
	 * computes with these values must parse them itself and handle null or non-numeric text. Under
	 * Gson's default naming, each field name is also the JSON key it is filled from. Renaming a
	 * field therefore leaves it null after parsing unless a SerializedName annotation maps the old
	 * key.
	 */
	private String id;
	private String venueid;
	private String pruductcode;
	private String pruductname;
	private String pruductaddress;
	private String pruductdetail;
	private String pruductremark;
	private String pruductpicremark;
	private String spimg;
	/**
	 * price, dwxsprice and skcjprice are independent strings, and nothing in this class keeps them
	 * consistent with one another.
	 */
	private String price;
	private String dwxsprice;
	private String skcjprice;
	private String numuint;
	private String pruductunit;
	private String focustime;
	private String jspoint;
	private String jsway;
	private String type;
	private String spsx;
	private String size;
	private String color;
	private String scnumber;
	private String isflag;
	private String remark;
	/**
	 * The code and name pairs from here down, such as operatercode and operatername or opedepcode
	 * and opedepname, are stored separately. Setting one never updates its partner.
	 */
	private String operdate;
	private String operatercode;
	private String operatername;
	private String updateuser;
	private String updatedate;
	private String opedepcode;
	private String opedepname;
	private String opeschoolcode;
	private String opeschoolname;
	private String belongschoolcode;
	private String belongschoolname;
	private String operorgcode;
	private String operorgname;
	/**
	 * spa1 to spa5 are five interchangeable String slots that this class gives no meaning to and
	 * treats identically.
	 */
	private String spa1;
	private String spa2;
	private String spa3;
	private String spa4;
	private String spa5;

	/**
	 * Each setter accepts null and overwrites without checks. Each getter returns exactly what was
	 * last set or parsed, or null if neither has happened.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setVenueid(String venueid) {
		this.venueid = venueid;
	}

	public String getVenueid() {
		return this.venueid;
	}

	public void setPruductcode(String pruductcode) {
		this.pruductcode = pruductcode;
	}

	public String getPruductcode() {
		return this.pruductcode;
	}

	public void setPruductname(String pruductname) {
		this.pruductname = pruductname;
	}

	public String getPruductname() {
		return this.pruductname;
	}

	public void setPruductaddress(String pruductaddress) {
		this.pruductaddress = pruductaddress;
	}

	public String getPruductaddress() {
		return this.pruductaddress;
	}

	public void setPruductdetail(String pruductdetail) {
		this.pruductdetail = pruductdetail;
	}

	public String getPruductdetail() {
		return this.pruductdetail;
	}

	public String getSpimg() {
		return spimg;
	}

	public void setSpimg(String spimg) {
		this.spimg = spimg;
	}

	public void setPruductremark(String pruductremark) {
		this.pruductremark = pruductremark;
	}

	public String getPruductremark() {
		return this.pruductremark;
	}

	public void setPruductpicremark(String pruductpicremark) {
		this.pruductpicremark = pruductpicremark;
	}

	public String getPruductpicremark() {
		return this.pruductpicremark;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPrice() {
		return this.price;
	}

	public void setDwxsprice(String dwxsprice) {
		this.dwxsprice = dwxsprice;
	}

	public String getDwxsprice() {
		return this.dwxsprice;
	}

	public void setSkcjprice(String skcjprice) {
		this.skcjprice = skcjprice;
	}

	public String getSkcjprice() {
		return this.skcjprice;
	}

	public void setNumuint(String numuint) {
		this.numuint = numuint;
	}

	public String getNumuint() {
		return this.numuint;
	}

	public void setPruductunit(String pruductunit) {
		this.pruductunit = pruductunit;
	}

	public String getPruductunit() {
		return this.pruductunit;
	}

	public void setFocustime(String focustime) {
		this.focustime = focustime;
	}

	public String getFocustime() {
		return this.focustime;
	}

	public void setJspoint(String jspoint) {
		this.jspoint = jspoint;
	}

	public String getJspoint() {
		return this.jspoint;
	}

	public void setJsway(String jsway) {
		this.jsway = jsway;
	}

	public String getJsway() {
		return this.jsway;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return this.type;
	}

	public void setSpsx(String spsx) {
		this.spsx = spsx;
	}

	public String getSpsx() {
		return this.spsx;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSize() {
		return this.size;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColor() {
		return this.color;
	}

	public void setScnumber(String scnumber) {
		this.scnumber = scnumber;
	}

	public String getScnumber() {
		return this.scnumber;
	}

	public void setIsflag(String isflag) {
		this.isflag = isflag;
	}

	public String getIsflag() {
		return this.isflag;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return this.remark;
	}

	public String getOperdate() {
		return operdate;
	}

	public void setOperdate(String operdate) {
		this.operdate = operdate;
	}

	public String getOperatercode() {
		return operatercode;
	}

	public void setOperatercode(String operatercode) {
		this.operatercode = operatercode;
	}

	public String getOperatername() {
		return operatername;
	}

	public void setOperatername(String operatername) {
		this.operatername = operatername;
	}

	public String getUpdateuser() {
		return updateuser;
	}

	public void setUpdateuser(String updateuser) {
		this.updateuser = updateuser;
	}

	public String getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(String updatedate) {
		this.updatedate = updatedate;
	}

	public String getOpedepcode() {
		return opedepcode;
	}

	public void setOpedepcode(String opedepcode) {
		this.opedepcode = opedepcode;
	}

	public String getOpedepname() {
		return opedepname;
	}

	public void setOpedepname(String opedepname) {
		this.opedepname = opedepname;
	}

	public String getOpeschoolcode() {
		return opeschoolcode;
	}

	public void setOpeschoolcode(String opeschoolcode) {
		this.opeschoolcode = opeschoolcode;
	}

	public String getOpeschoolname() {
		return opeschoolname;
	}

	public void setOpeschoolname(String opeschoolname) {
		this.opeschoolname = opeschoolname;
	}

	public String getBelongschoolcode() {
		return belongschoolcode;
	}

	public void setBelongschoolcode(String belongschoolcode) {
		this.belongschoolcode = belongschoolcode;
	}

	public String getBelongschoolname() {
		return belongschoolname;
	}

	public void setBelongschoolname(String belongschoolname) {
		this.belongschoolname = belongschoolname;
	}

	public String getOperorgcode() {
		return operorgcode;
	}

	public void setOperorgcode(String operorgcode) {
		this.operorgcode = operorgcode;
	}

	public String getOperorgname() {
		return operorgname;
	}

	public void setOperorgname(String operorgname) {
		this.operorgname = operorgname;
	}

	public String getSpa1() {
		return spa1;
	}

	public void setSpa1(String spa1) {
		this.spa1 = spa1;
	}

	public String getSpa2() {
		return spa2;
	}

	public void setSpa2(String spa2) {
		this.spa2 = spa2;
	}

	public String getSpa3() {
		return spa3;
	}

	public void setSpa3(String spa3) {
		this.spa3 = spa3;
	}

	public String getSpa4() {
		return spa4;
	}

	public void setSpa4(String spa4) {
		this.spa4 = spa4;
	}

	public String getSpa5() {
		return spa5;
	}

	public void setSpa5(String spa5) {
		this.spa5 = spa5;
	}
}
