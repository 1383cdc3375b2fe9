/*
 * Gson target for a paged reply, holding a rows payload of type T and an int total.
 */
package com.belvilio.common.http.bean;

/**
 * 分页列表的返回：{rows, total}
 */
public class RadiumListBaseBean<T> extends BaseBean {
	private T rows;
	private int total;

	public T getRows() {
		return rows;
	}

	public int getTotal() {
		return total;
	}
}
