/*
 * Static string helpers for an empty check, count parsing and comma-list splitting, each treating
 * null the same as "".
 */
package com.belvilio.waibao;

import java.util.ArrayList;

/**
 * 字符串工具
 */
public class ToolUtils {

	/** null 或 "" 都算空 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 计数文字转数字；null 或 "" 算 0 */
	public static int parseCount(String count) {
		// Any other non-numeric text, including text with surrounding spaces, makes
		// Integer.valueOf throw NumberFormatException.
		return isEmpty(count) ? 0 : Integer.valueOf(count);
	}

	/** 把逗号分隔的图片地址拆成列表；空串得到空列表 */
	public static ArrayList<String> convertStrToArray(String str) {
		ArrayList<String> list = new ArrayList<String>();
		if (!isEmpty(str)) {
			// For example, " a.jpg, ,b.jpg" gives [a.jpg, b.jpg]: blank pieces are dropped and the
			// rest are trimmed.
			for (String s : str.split(",")) {
				if (s.trim().length() > 0) {
					list.add(s.trim());
				}
			}
		}
		return list;
	}
}
