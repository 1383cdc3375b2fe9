/*
 * Holds one covered city as received: its province, its own name and the names of its districts.
 */
package com.belvilio.venue.bean;

import java.util.List;

/**
 * 服务覆盖的一个城市：所在省、城市名及其有场馆的区
 */
public class CoverCityBean {
	private String provincename;
	private String cityname;
	private List<String> areas;

	public String getProvincename() {
		return provincename;
	}

	public String getCityname() {
		return cityname;
	}

	public List<String> getAreas() {
		return areas;
	}
}
