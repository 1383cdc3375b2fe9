/*
 * Read-only holder for one product category; it has only getters, and all three values are
 * strings.
 */
package com.belvilio.equipment.bean;

/**
 * 商品分类（HsShangpin/findVenuesptypeId）：编号、名称和图标地址。
 */
public class EquipmentTypeBean {
	private String serialno;
	private String name;
	private String path;

	public String getSerialno() { return serialno; }
	public String getName() { return name; }
	public String getPath() { return path; }
}
