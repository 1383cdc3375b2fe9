/*
 * Wraps a registration response's success and msg strings into a one-map list, or returns null if
 * either field is missing or the JSON is invalid.
 */
package com.belvilio.mine.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserServerResultRegist {
	public static List<Map<String, Object>> isOrNotRegistSuccess(String json){
		List<Map<String, Object>> data = null;
		try {
			data = new ArrayList<Map<String, Object>>();
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject jsonobject = new JSONObject(json);
			String success = jsonobject.getString("success");
			String msg = jsonobject.getString("msg");
			// Both values stay strings, such as "true", and are not turned into booleans.
			map.put("success", success);
			map.put("msg", msg);
			data.add(map);
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}
}
