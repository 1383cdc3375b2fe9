/*
 * Parses a response into a one-element list holding a map of the success, msg and data values,
 * each read as a string.
 */
package com.belvilio.mine.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找回密码（发送验证码）的结果：success、msg、data
 */
public class ParserServerZhaoHuiMiMa {
	public static List<Map<String, Object>> getMiMa(String json){
		List<Map<String, Object>> data = null;
		try {
			data = new ArrayList<Map<String, Object>>();
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject jsonobject = new JSONObject(json);
			// getString requires every key to be present. A missing key or malformed JSON throws
			// JSONException, and the catch then returns null instead of a partial list.
			map.put("success", jsonobject.getString("success"));
			map.put("msg", jsonobject.getString("msg"));
			map.put("data", jsonobject.getString("data"));
			data.add(map);
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}
}
