/*
 * Parses a JSON reply whose "data" array holds objects with a "cityname" string, turning each
 * element into a one-entry map keyed "cityname". If a JSONException occurs, for example a missing
 * "data" or "cityname" key, its stack trace is printed and the method returns null instead of a
 * partial list.
 */
package com.belvilio.venue.parse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserAllCoverCity {
	public static List<Map<String, Object>> parser(String str) {

		try {
			List<Map<String, Object>> badgeList = new ArrayList<Map<String, Object>>();
			JSONObject jsonObject = new JSONObject(str);
			JSONArray jsonlist = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonlist.length(); i++) {
				Map<String, Object> badge = new HashMap<String, Object>();
				// An element that is not a JSON object throws ClassCastException, which the catch
				// below does not handle.
				JSONObject obj = (JSONObject) jsonlist.get(i);
				String cityname = obj.getString("cityname");
				badge.put("cityname", cityname);
				badgeList.add(badge);
			}
			// An empty "data" array gives an empty list, not null.
			return badgeList;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;

	}
}
