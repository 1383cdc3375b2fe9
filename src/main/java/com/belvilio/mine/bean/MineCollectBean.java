/*
 * Wraps the rows list of the collection data; getRows returns null until rows has been set.
 */
package com.belvilio.mine.bean;

import java.util.List;

/**
 * 我的收藏列表（sqfollow/customerCollect 返回的 data）
 */
public class MineCollectBean {

	private List<MineCollectorRadiumBean> rows;// 收藏/关注的条目

	public List<MineCollectorRadiumBean> getRows() {
		return rows;
	}
}
