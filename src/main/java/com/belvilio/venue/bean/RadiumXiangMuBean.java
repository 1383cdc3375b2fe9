/*
 * Mutable record of String fields with one getter and setter pair each and no other logic. Every
 * value, flags and the operation date included, is stored as text, so any parsing, comparison or
 * defaulting is left to the caller. Nothing links one field to another; each setter overwrites
 * only its own field.
 */
package com.belvilio.venue.bean;

public class RadiumXiangMuBean {

	/**
	 * No constructor or initial values are given, so every field stays null until its setter runs.
	 */
	private String id;
	private String serialno;
	/**
	 * xmcode and xmname are stored separately, so setting one never updates the other.
	 */
	private String xmcode;
	private String xmname;
	/**
	 * isinit and isflag are held as raw strings; no allowed values are checked here.
	 */
	private String isinit;
	private String isflag;
	private String remark;

	/**
	 * Kept as plain text with no date format enforced.
	 */
	private String operdate;
	/**
	 * The operator, department, school and org fields come as code and name pairs, each half set
	 * on its own.
	 */
	private String operatercode;
	private String operatername;
	private String opedepcode;
	private String opedepname;
	private String opeschoolcode;
	private String opeschoolname;
	private String belongschoolcode;
	private String belongschoolname;
	private String operorgcode;
	private String operorgname;
	/**
	 * spa1 to spa5 are five further String slots with no behaviour beyond get and set.
	 */
	private String spa1;
	private String spa2;
	private String spa3;
	private String spa4;
	private String spa5;

	/**
	 * Getters return the stored reference unchanged, and setters accept null without checks.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSerialno() {
		return serialno;
	}

	public void setSerialno(String serialno) {
		this.serialno = serialno;
	}

	public String getXmcode() {
		return xmcode;
	}

	public void setXmcode(String xmcode) {
		this.xmcode = xmcode;
	}

	public String getXmname() {
		return xmname;
	}

	public void setXmname(String xmname) {
		this.xmname = xmname;
	}

	public String getIsinit() {
		return isinit;
	}

	public void setIsinit(String isinit) {
		this.isinit = isinit;
	}

	public String getIsflag() {
		return isflag;
	}

	public void setIsflag(String isflag) {
		this.isflag = isflag;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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
