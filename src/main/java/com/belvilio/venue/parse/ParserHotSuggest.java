/*
 * Turns a response body into a list of one-entry maps keyed "name", one map per element of its
 * data array, in array order.
 */
package com.belvilio.venue.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门搜索词：读取 data 数组中每项的 name，解析失败返回 null
 */
public class ParserHotSuggest {
	public static List<Map<String, Object>> parser(String str) {
		try {
			List<Map<String, Object>> hotList = new ArrayList<Map<String, Object>>();
			JSONArray jsonlist = new JSONObject(str).getJSONArray("data");
			for (int i = 0; i < jsonlist.length(); i++) {
				Map<String, Object> hot = new HashMap<String, Object>();
				hot.put("name", jsonlist.getJSONObject(i).getString("name"));
				hotList.add(hot);
			}
			return hotList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
