/*
 * Plain holder for one page of coach appraisals: an image prefix, a total kept as a String, and
 * the list of CoachAppraiseItem rows, each exposed through a getter and setter.
 */
package com.belvilio.venue.bean;

import java.util.List;

public class CoachAppraiseBean {

	private String imgprefix;
	private String total;
	private List<CoachAppraiseItem> rows;

	public String getImgprefix() {
		return imgprefix;
	}

	public void setImgprefix(String imgprefix) {
		this.imgprefix = imgprefix;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<CoachAppraiseItem> getRows() {
		return rows;
	}

	public void setRows(List<CoachAppraiseItem> rows) {
		this.rows = rows;
	}

}
