/*
 * Represents a single order as a mutable set of text fields plus an attached list of
 * HsOrderDetailsList line items, so the two classes together form one serializable
 * order-with-details graph. The accessors only read and write fields: nothing validates values,
 * computes totals or keeps the order and its lines in step. Serializing an instance also writes
 * its detail list and every HsOrderDetailsList in it, so both classes must stay serializable.
 * Neither class declares a serialVersionUID, so changing the fields of either one breaks reading
 * back older serialized data.
 */
package com.belvilio.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class HsOrderList implements Serializable{
    /**
     * Every field, the detail list included, defaults to null, so code that reads an order should
     * expect any of them to be absent.
     */
    private String id;// 主键
    private String coustromerid;// 客户编号
    private String coustromername;// 客户名称()
    private String picicode;// 封面图编号
    private String venceid;// 会议编号()
    private String ordercode;// 订单编号
    private String ordername;// 订单名称()
    /**
     * totalprice, serviceprice and couponamount are strings with no arithmetic between them in
     * this class. A caller that wants, say, the total minus the coupon must parse both and handle
     * blank or non-numeric text itself.
     */
    private String totalprice;// 价格
    /**
     * orderstate is free text and no set of allowed states is enforced, so comparisons must match
     * the exact strings the data uses.
     */
    private String orderstate;// 订单状态
    private String paytypecode;// 付款方式编号
    private String paytypename;// 付款方式名称()
    private String payno;// 支付流水号()
    private String jyfsorder;// 交易方式订单号
    private String serviceprice;// 服务费
    private String couponid;// 优惠券编号()
    private String couponamount;// 可抵扣金额
    private String billhair;// 发票抬头
    /**
     * isbill and isflag are strings rather than booleans, so tests on them compare text values.
     */
    private String isbill;// 是否开发票()
    private String changecode;// 换货编号()
    private String isflag;// 禁用()
    private String remark;// 备注()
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
    private String spa1;// 预留字段1()
    private String spa2;// 预留字段2()
    private String spa3;// 预留字段3()
    private String spa4;// 预留字段4()
    private String spa5;// 预留字段5()
    /**
     * The fields from phone onward have no inline notes and are plain strings like the rest. Their
     * accessors come after the detail-list pair near the end of the class.
     */
    private String phone;
    private String postcode;
    private String province;
    private String city;
    private String qu;
    /**
     * Renaming a field changes both its accessor names and the class shape that the computed
     * serial identifier depends on.
     */
    private String detailsadd0;
    private String wlno;
    private String wlcode;
    private String wlname;
    //订单明细列表
    private List<HsOrderDetailsList> hsOrderDetailsList;

    public String getId() {
        return id;
    }

    /**
     * Setters store exactly what they receive, null included, and never reject or normalise input.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCoustromerid() {
        return coustromerid;
    }

    public void setCoustromerid(String coustromerid) {
        this.coustromerid = coustromerid;
    }

    public String getPicicode() {
        return picicode;
    }

    public void setPicicode(String picicode) {
        this.picicode = picicode;
    }

    public String getVenceid() {
        return venceid;
    }

    public void setVenceid(String venceid) {
        this.venceid = venceid;
    }

    public String getOrdercode() {
        return ordercode;
    }

    /**
     * ordercode and id are separate fields and neither is generated here, so any uniqueness must
     * come from whoever fills the bean.
     */
    public void setOrdercode(String ordercode) {
        this.ordercode = ordercode;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getPaytypecode() {
        return paytypecode;
    }

    public void setPaytypecode(String paytypecode) {
        this.paytypecode = paytypecode;
    }

    public String getPaytypename() {
        return paytypename;
    }

    public void setPaytypename(String paytypename) {
        this.paytypename = paytypename;
    }

    public String getPayno() {
        return payno;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }

    public String getJyfsorder() {
        return jyfsorder;
    }

    public void setJyfsorder(String jyfsorder) {
        this.jyfsorder = jyfsorder;
    }

    public String getServiceprice() {
        return serviceprice;
    }

    public void setServiceprice(String serviceprice) {
        this.serviceprice = serviceprice;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getCouponamount() {
        return couponamount;
    }

    public void setCouponamount(String couponamount) {
        this.couponamount = couponamount;
    }

    public String getBillhair() {
        return billhair;
    }

    public void setBillhair(String billhair) {
        this.billhair = billhair;
    }

    public String getIsbill() {
        return isbill;
    }

    public void setIsbill(String isbill) {
        this.isbill = isbill;
    }

    public String getChangecode() {
        return changecode;
    }

    public void setChangecode(String changecode) {
        this.changecode = changecode;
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
     * Returns the same list object that was set, not a copy, so changes made through the returned
     * list are visible in this order. Returns null if no list was ever assigned.
     */
    public List<HsOrderDetailsList> getHsOrderDetailsList() {
        return hsOrderDetailsList;
    }

    /**
     * Keeps the caller's list reference directly, so later edits to that list by the caller show
     * up here. Java serialization of this order succeeds only if the list's runtime class is
     * itself serializable, as the common java.util lists are.
     */
    public void setHsOrderDetailsList(List<HsOrderDetailsList> hsOrderDetailsList) {
        this.hsOrderDetailsList = hsOrderDetailsList;
    }

    /**
     * coustromername is not kept in step with coustromerid, so either can be set without the
     * other.
     */
    public String getCoustromername() {
        return coustromername;
    }

    public void setCoustromername(String coustromername) {
        this.coustromername = coustromername;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * phone is stored as text, so leading zeros and separators are kept exactly as supplied.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getDetailsadd0() {
        return detailsadd0;
    }

    public void setDetailsadd0(String detailsadd0) {
        this.detailsadd0 = detailsadd0;
    }

    /**
     * wlno, wlcode and wlname are independent strings, so setting one leaves the others unchanged.
     */
    public String getWlno() {
        return wlno;
    }

    public void setWlno(String wlno) {
        this.wlno = wlno;
    }

    public String getWlcode() {
        return wlcode;
    }

    public void setWlcode(String wlcode) {
        this.wlcode = wlcode;
    }

    public String getWlname() {
        return wlname;
    }

    /**
     * New fields follow the same pattern: a private String plus a hand-written getter and setter.
     */
    public void setWlname(String wlname) {
        this.wlname = wlname;
    }
}
