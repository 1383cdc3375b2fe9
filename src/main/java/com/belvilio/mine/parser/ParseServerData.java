/*
 * Reads one top-level string field from a JSON response, returning null when the text is not valid
 * JSON or the field is missing.
 */
package com.belvilio.mine.parser;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseServerData {
	public static String ParseServerData(String json){
		String data = null;
		try {
			JSONObject jSONObject = new JSONObject(json);
			data = jSONObject.getString("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
		
	}
	/**
	 * Same pattern, reading "msg" instead of "success".
	 */
	public static String ParseServerDataFromData(String json){
		String data = null;
		try {
			JSONObject jSONObject = new JSONObject(json);
			data = jSONObject.getString("msg");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
		
	}
}
