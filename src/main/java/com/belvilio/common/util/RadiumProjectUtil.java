/*
 * Turns numeric codes, passed as strings, into lookup maps for display. Project codes from 15 to
 * 85 in steps of 5 give a label and a drawable resource id. Codes 1 to 5 give only a drawable id.
 * Each call builds a fresh HashMap and no state is shared, so callers read the entries by the keys
 * "name" and "id".
 */
package com.belvilio.common.util;

import com.belvilio.main.ui.R;

import java.util.HashMap;

public class RadiumProjectUtil {
	/**
	 * Returns a map whose "name" entry is the label and whose "id" entry is the Integer drawable
	 * id; for example "55" gives 篮球 with R.drawable.gym_basketball, and "40" gives 武术 with
	 * R.drawable.gym_wushu.
	 */
	public static HashMap<String, Object> getRadiumProjectName(String projectname){
		HashMap<String, Object> projectNameMap = new HashMap<String, Object>();
		String[] projectNames = new String[2];
		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric input, and
		// it does not trim spaces, so " 55" fails before any lookup.
		switch (Integer.parseInt(projectname)) {	
			case 85:
				projectNameMap.put("name", "舞蹈");
				projectNameMap.put("id", R.drawable.gym_wudao);
				projectNames[0] = "篮球";
				projectNames[1] = "R.drawable.gym_basketball";
				break;
				
			case 80:
				projectNameMap.put("name", "操课");
				projectNameMap.put("id", R.drawable.gym_caoke);
				projectNames[0] = "壁球";
				projectNames[1] = "R.drawable.gym_biqiu";
				break;
				
			case 75:
				projectNameMap.put("name", "器械");
				projectNameMap.put("id", R.drawable.gym_qixie);
				projectNames[0] = "乒乓球";
				projectNames[1] = "R.drawable.gym_pingpang";
				break;
				
			case 70:
				projectNameMap.put("name", "动感单车");
				projectNameMap.put("id", R.drawable.gym_donggandanche);
				projectNames[0] = "羽毛球";
				projectNames[1] = "R.drawable.gym_yumaoqiu";
				break;
				
			case 65:
				projectNameMap.put("name", "瑜伽");
				projectNameMap.put("id", R.drawable.gym_yujia);
				projectNames[0] = "攀岩";
				projectNames[1] = "R.drawable.gym_panyan";
				break;
				
			case 60:
				projectNameMap.put("name", "跑步");
				projectNameMap.put("id", R.drawable.gym_run);
				projectNames[0] = "射箭";
				projectNames[1] = "R.drawable.gym_sheji";
				break;
				
			case 55:
				projectNameMap.put("name", "篮球");
				projectNameMap.put("id", R.drawable.gym_basketball);
				projectNames[0] = "瑜伽";
				projectNames[1] = "R.drawable.gym_yujia";
				break;

			case 50:
				projectNameMap.put("name", "乒乓球");
				projectNameMap.put("id", R.drawable.gym_pingpang);
				projectNames[0] = "舞蹈";
				projectNames[1] = "R.drawable.gym_wudao";
				break;

			case 45:
				projectNameMap.put("name", "羽毛球");
				projectNameMap.put("id", R.drawable.gym_yumaoqiu);
				projectNames[0] = "操课";
				projectNames[1] = "R.drawable.gym_caoke";
				break;

			case 40:
				projectNameMap.put("name", "武术");
				projectNameMap.put("id", R.drawable.gym_wushu);
				projectNames[0] = "剑道";
				projectNames[1] = "R.drawable.gym_jijian";
				break;
		
			case 35:
				projectNameMap.put("name", "剑道");
				projectNameMap.put("id", R.drawable.gym_jijian);
				projectNames[0] = "武术";
				projectNames[1] = "R.drawable.gym_wushu";
				break;
		
			case 30:
				projectNameMap.put("name", "攀岩");
				projectNameMap.put("id", R.drawable.gym_panyan);
				projectNames[0] = "游泳";
				projectNames[1] = "R.drawable.gym_swimming";
				break;

			case 25:
				projectNameMap.put("name", "壁球");
				projectNameMap.put("id", R.drawable.gym_biqiu);
				projectNames[0] = "动感单车";
				projectNames[1] = "R.drawable.gym_donggandanche";
				break;
				
			case 20:
				projectNameMap.put("name", "射箭");
				projectNameMap.put("id", R.drawable.gym_sheji);
				projectNames[0] = "射箭";
				projectNames[1] = "R.drawable.gym_qixie";
				break;

			case 15:
				projectNameMap.put("name", "游泳");
				projectNameMap.put("id", R.drawable.gym_swimming);
				projectNames[0] = " 游泳";
				projectNames[1] = "R.drawable.gym_run";
				break;
			// Codes that are not one of the listed multiples of 5, such as 10 or 90, match no case
			// and leave the map empty, so a get of "name" returns null.
			default:
				break;
		}
		return projectNameMap;	
	}
	
	/**
	 * Maps codes 1 to 5 to a single "id" entry holding a drawable resource id, for example "2"
	 * gives R.drawable.gym_wifi; this map never gets a "name" key.
	 */
	public static HashMap<String, Object> getRadiumPtssName(String traffic){
		HashMap<String, Object> trafficNameMap = new HashMap<String, Object>();
		switch (Integer.parseInt(traffic)) {	
		case 5:
			trafficNameMap.put("id", R.drawable.gym_tingche);
			break;
			
		case 4:
			trafficNameMap.put("id", R.drawable.gym_jinghuaqi);
			break;
			
		case 3:
			trafficNameMap.put("id", R.drawable.gym_muyulu);
			break;
			
		case 2:
			trafficNameMap.put("id", R.drawable.gym_wifi);
			break;
			
		case 1:
			trafficNameMap.put("id", R.drawable.gym_linyu);
			break;
			
		// Any other parsed value, such as 0 or 6, returns an empty map; a non-numeric string
		// throws from parseInt before reaching the switch.
		default:
			break;
		}
		return trafficNameMap;
	}

}
