/*
 * Holds one shopping-cart line as plain string fields, with a getter and setter for each. The
 * four-argument constructor builds a cart line from a goods detail bean, a user id and a quantity.
 * It copies goods fields across, computes the line total from price and quantity, and sets each
 * field it has no source for to an empty string. The no-argument constructor leaves every field
 * null. Prices and quantities stay text throughout, and only the constructor parses them.
 */
package com.belvilio.mine.bean;

import com.belvilio.common.http.bean.BaseBean;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.bean.GoodsDetailsBean;

/**
 * Every field is a String, so numeric values such as goodsnum, goodsprice and totalprice are
 * stored and passed on as text and must be parsed by whoever does arithmetic on them.
 */
public class MineShoppingCartBean extends BaseBean {
	private String id; // 购物车id psnshopcart
	private String fpcoustromerid; // 人员编号
	private String pruductcode; // 商品id
	private String goodsnum; // 商品数量
	private String goodsprice; // 商品金额
	/**
	 * The four-argument constructor sets this to goodsprice times goodsnum; the setters for those
	 * two fields do not recompute it.
	 */
	private String totalprice; // 总金额
	/**
	 * The four-argument constructor copies this unchanged from the goods bean's isflag.
	 */
	private String isflag;
	private String venceid; // 场馆id
	private String tenantcode; // 租户code
	private String tenantname; // 租户名称
	private String pruductname; // 商品名称
	private String pruductdetail; // 产品细节
	private String picjson; // 商品存储图片地址
	private String pruductpicremark; // 图片地址
	/**
	 * This is filled from the same goods price as goodsprice, so after construction the two hold
	 * the same text.
	 */
	private String price; // 商品价格
	/**
	 * This is copied from the goods bean's numuint, separately from pruductunit, which comes from
	 * its own getter.
	 */
	private String numuint;
	private String pruductunit; // 商品单位
	private String goodsremark; // 商品备注
	private String serviceprice; // 满减
	private String othersprice; // 邮费
	private String remark; // 备注
	private String operdate; // 操作日期
	private String operatercode; // 操作人编号
	private String operatername; // 操作人名称
	private String updateuser; // 更新人
	private String updatedate; // 更新日期
	private String opedepcode; // 操作部门编号
	private String opedepname; // 操作部门名称
	private String opeschoolcode; // 操作校编号
	private String opeschoolname; // 操作校名称
	private String belongschoolcode; // 所属校编号
	private String belongschoolname; // 所属校名称
	private String operorgcode; // 所属组织编号
	private String operorgname; // 所属组织名称
	private String spa1; // 备用
	private String spa2; // 备用
	private String spa3; // 备用
	private String spa4; // 备用
	private String spa5; // 备用
	/**
	 * The four-argument constructor sets this to an empty string; after that only setPruductremark
	 * changes it.
	 */
	private String pruductremark;
	/**
	 * The four-argument constructor fills color and size from the goods bean; after that only
	 * their setters change them.
	 */
	private String color;
	private String size;

	public String getVenceid() {
		return venceid;
	}

	public void setVenceid(String venceid) {
		this.venceid = venceid;
	}

	public String getTenantcode() {
		return tenantcode;
	}

	public void setTenantcode(String tenantcode) {
		this.tenantcode = tenantcode;
	}

	public String getTenantname() {
		return tenantname;
	}

	public void setTenantname(String tenantname) {
		this.tenantname = tenantname;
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

	public String getGoodsremark() {
		return goodsremark;
	}

	public void setGoodsremark(String goodsremark) {
		this.goodsremark = goodsremark;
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

	public String getPruductremark() {
		return pruductremark;
	}

	public void setPruductremark(String pruductremark) {
		this.pruductremark = pruductremark;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setFpcoustromerid(String fpcoustromerid) {
		this.fpcoustromerid = fpcoustromerid;
	}

	public String getFpcoustromerid() {
		return this.fpcoustromerid;
	}

	public void setPruductcode(String pruductcode) {
		this.pruductcode = pruductcode;
	}

	public String getPruductcode() {
		return this.pruductcode;
	}

	public void setGoodsnum(String goodsnum) {
		this.goodsnum = goodsnum;
	}

	public String getGoodsnum() {
		return this.goodsnum;
	}

	public void setGoodsprice(String goodsprice) {
		this.goodsprice = goodsprice;
	}

	public String getGoodsprice() {
		return this.goodsprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getTotalprice() {
		return this.totalprice;
	}

	public void setIsflag(String isflag) {
		this.isflag = isflag;
	}

	public String getIsflag() {
		return this.isflag;
	}

	/**
	 * Leaves every field null, unlike the four-argument constructor, which sets the fields it has
	 * no source for to empty strings.
	 */
	public MineShoppingCartBean() {
	}

	/**
	 * Builds a cart line for num units of the goods in bean, for userId. bean and num must not be
	 * null, and bean.getPrice() and num must parse as doubles, otherwise Double.parseDouble throws
	 * and no object is made.
	 */
	public MineShoppingCartBean(EquipmentBean eBean, GoodsDetailsBean bean, String userId,String num) {
		// The id starts empty, because this constructor assigns no cart id.
		this.id = "";
		this.fpcoustromerid = userId;
		this.pruductcode = bean.getId();
		this.goodsnum = num;
		this.goodsprice = bean.getPrice();
		// Worked example: price "12.5" and num "2" give 12.5 * 2.0 = 25.0, stored as "25.0".
		// Concatenating with "" turns the double into text through Double.toString, so a product
		// of ten million or more appears in exponent form, such as "1.0E7".
		this.totalprice = (Double.parseDouble(bean.getPrice())*Double.parseDouble(num))+"";
		this.isflag = bean.getIsflag();
		this.venceid = bean.getVenueid();
		this.tenantcode = "";
		this.tenantname = "";
		this.pruductname = bean.getPruductname();
		this.pruductdetail = bean.getPruductdetail();
		// picjson takes the goods bean's spimg value, not a value of the same name.
		this.picjson = bean.getSpimg();
		this.pruductpicremark = bean.getPruductpicremark();
		this.price = bean.getPrice();
		this.numuint = bean.getNumuint();
		this.pruductunit =bean.getPruductunit();
		// goodsremark and remark are both filled from the same goods remark.
		this.goodsremark = bean.getRemark();
		// serviceprice and othersprice start as empty strings, not zero, so Double.parseDouble
		// would throw on them until they are set.
		this.serviceprice = "";
		this.othersprice = "";
		this.remark = bean.getRemark();
		this.operdate = "";
		this.operatercode = "";
		this.operatername = "";
		this.updateuser = "";
		this.updatedate = "";
		this.opedepcode = "";
		this.opedepname = "";
		this.opeschoolcode = "";
		this.opeschoolname = "";
		this.belongschoolcode = "";
		this.belongschoolname = "";
		this.operorgcode = "";
		this.operorgname = "";
		this.spa1 = "";
		this.spa2 = "";
		this.spa3 = "";
		this.spa4 = "";
		this.spa5 = "";
		this.pruductremark = "";
		
		// The color and size fields are assigned from the goods color and size.
		this.color = bean.getColor();
		this.size = bean.getSize();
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
	

}
