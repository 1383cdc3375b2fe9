/*
 * Turns a login response into a list of string maps. When success reads "true", it makes one map
 * per user object; otherwise it makes a single map holding only msg and success.
 */
package com.belvilio.mine.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserServerResult {
	public static List<Map<String, Object>> isOrNotLoginSuccess(String json){
		List<Map<String, Object>> data = null;
		try {
			data = new ArrayList<Map<String, Object>>();
			JSONObject jsonobject = new JSONObject(json);
			String flag = jsonobject.getString("success");
			String message = jsonobject.getString("msg");
			// Exact, case-sensitive match, so any other value, such as "True" or "false", takes
			// the failure branch.
			if(flag.equals("true")){
				// An empty array gives an empty list even though success is "true".
				JSONArray MsgArray = jsonobject.getJSONArray("data");
				
				// Each element must hold every field read below; one missing key throws, and the
				// whole result becomes null. Every map also copies the top-level success and msg
				// values.
				for(int i=0;i<MsgArray.length();i++){
					Map<String, Object> map = new HashMap<String, Object>();
					
					JSONObject MsgArray_obj= (JSONObject)MsgArray.get(i);
					String id = MsgArray_obj.getString("id");
					String loginid = MsgArray_obj.getString("loginid");
					String nickname = MsgArray_obj.getString("nickname");
					String headimgurl = MsgArray_obj.getString("headimgurl");
					String mobilenum = MsgArray_obj.getString("mobilenum");
					String mailaddress = MsgArray_obj.getString("mailaddress");
					String sex = MsgArray_obj.getString("sex");
					String birthday = MsgArray_obj.getString("birthday");
					String qu = MsgArray_obj.getString("qu");
					String qianming = MsgArray_obj.getString("qianming");
					String age = MsgArray_obj.getString("age");
					String dlkz = MsgArray_obj.getString("dlkz");
					
					map.put("dlkz", dlkz);
					map.put("id", id);
					map.put("headimgurl", headimgurl);
					map.put("nickname", nickname);
					map.put("mobilenum", mobilenum);
					map.put("mailaddress", mailaddress);
					map.put("sex", sex);
					map.put("birthday", birthday);
					map.put("qu", qu);
					map.put("qianming", qianming);
					map.put("age", age);
					map.put("loginid", loginid);
					map.put("success", flag);
					map.put("msg", message);
					data.add(map);
				}
				
			}else{
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("msg", message);
				map.put("success", flag);
				data.add(map);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			// A parse error throws away any maps already built, so callers get null rather than a
			// partial list.
			data = null;
		}
		return data;
	}
}
