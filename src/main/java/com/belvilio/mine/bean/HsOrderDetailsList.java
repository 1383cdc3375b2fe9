/*
 * Holds one line item of an order's detail view as a plain mutable record of text fields, each
 * reached through a matching getter and setter pair. No method computes, checks or converts
 * anything. Every setter stores the reference it receives, including null, and every getter
 * returns the stored value, which is null until set. The class is Serializable and declares no
 * serialVersionUID, so the JVM derives the stream identifier from the class shape, and adding,
 * removing or retyping a field makes earlier serialized instances unreadable.
 */
package com.belvilio.mine.bean;

import java.io.Serializable;

/**
 * 订单详情的订单子列表
 */
public class HsOrderDetailsList implements Serializable{
    /**
     * All fields start as null and carry no invariants, so an instance may be only partly filled
     * and readers should null-check any field they depend on.
     */
    private String id;// 唯一标识
    /**
     * No code in this class ties parentid to any other record's id, so the link holds only if
     * whoever fills the bean sets both values consistently.
     */
    private String parentid;//主键
    private String pruductcode;// 型号
    private String pruductname;// 名称
    private String pruductdetail;// 描述
    private String picjson;// 产品图片
    private String pruductpicremark;// 产品图片备注
    /**
     * Prices, quantities and totals are kept as strings, not numbers, so any arithmetic needs the
     * caller to parse them and to decide how to handle blank or malformed text. For example, price
     * "12.50" and goodsnum "3" give 37.50 only after both are parsed.
     */
    private String price;// 单价
    private String numuint;// 数量单位
    private String pruductunit;// 单位
    private String goodsnum;// 数量
    private String goodsremark;// 备注
    private String goodsprice;// 耗材单价
    private String serviceprice;// 服务单价
    private String othersprice;// 其它单价
    private String ptype;// 类型()
    /**
     * No code here derives totalprice from price, goodsnum or the three component prices; it holds
     * whatever value was last set, even if that disagrees with them.
     */
    private String totalprice;// 价格
    private String size;// 尺码
    private String color;// 颜色
    /**
     * isflag is text, so a check on it must compare strings (for instance with equals) rather than
     * test a boolean.
     */
    private String isflag;// 禁用
    private String remark;// 备注1
    /**
     * pruductremark is declared here, but its accessors sit at the end of the class, after the
     * reserved fields.
     */
    private String pruductremark;//产品备注
    private String operdate;// 操作日期
    private String operatercode;// 操作人编号()
    private String operatername;// 操作人姓名()
    private String updateuser;// 修改人()
    private String updatedate;// 修改日期()
    private String opedepcode;// 操作部门编号()
    private String opedepname;// 操作部门名称()
    private String opeschoolcode;// 操作学校编号()
    private String opeschoolname;// 操作学校名称()
    private String belongschoolcode;// 所属学校编号()
    private String belongschoolname;// 所属学校名称()
    private String operorgcode;// 操作单位编号()
    private String operorgname;// 操作单位名称()
    /**
     * The five spa fields have no behaviour attached and are carried through serialization like
     * any other field.
     */
    private String spa1;// 预留字段1()
    private String spa2;// 预留字段2()
    private String spa3;// 预留字段3()
    private String spa4;// 预留字段4()
    private String spa5;// 预留字段5()

    public String getId() {
        return id;
    }

    /**
     * Setters do no trimming or validation, and a later call simply overwrites the earlier value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getPruductcode() {
        return pruductcode;
    }

    public void setPruductcode(String pruductcode) {
        this.pruductcode = pruductcode;
    }

    public String getPruductname() {
        return pruductname;
    }

    public void setPruductname(String pruductname) {
        this.pruductname = pruductname;
    }

    public String getPruductdetail() {
        return pruductdetail;
    }

    public void setPruductdetail(String pruductdetail) {
        this.pruductdetail = pruductdetail;
    }

    public String getPicjson() {
        return picjson;
    }

    /**
     * picjson is stored as an opaque string and nothing in this class parses it, so any structure
     * inside it is the caller's concern.
     */
    public void setPicjson(String picjson) {
        this.picjson = picjson;
    }

    public String getPruductpicremark() {
        return pruductpicremark;
    }

    public void setPruductpicremark(String pruductpicremark) {
        this.pruductpicremark = pruductpicremark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumuint() {
        return numuint;
    }

    public void setNumuint(String numuint) {
        this.numuint = numuint;
    }

    public String getPruductunit() {
        return pruductunit;
    }

    public void setPruductunit(String pruductunit) {
        this.pruductunit = pruductunit;
    }

    /**
     * Returns the quantity as raw text, so an empty or non-numeric value passes through unchanged.
     */
    public String getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(String goodsnum) {
        this.goodsnum = goodsnum;
    }

    public String getGoodsremark() {
        return goodsremark;
    }

    public void setGoodsremark(String goodsremark) {
        this.goodsremark = goodsremark;
    }

    public String getGoodsprice() {
        return goodsprice;
    }

    public void setGoodsprice(String goodsprice) {
        this.goodsprice = goodsprice;
    }

    public String getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(String serviceprice) {
        this.serviceprice = serviceprice;
    }

    public String getOthersprice() {
        return othersprice;
    }

    public void setOthersprice(String othersprice) {
        this.othersprice = othersprice;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getTotalprice() {
        return totalprice;
    }

    /**
     * Replacing the total here does not touch price or goodsnum, and changing those does not
     * update this value.
     */
    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    /**
     * Accessor pair for pruductremark; it is placed last but behaves like every other pair.
     */
    public String getPruductremark() {
        return pruductremark;
    }

    public void setPruductremark(String pruductremark) {
        this.pruductremark = pruductremark;
    }
}
