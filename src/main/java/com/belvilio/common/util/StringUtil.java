/*
 * Null-or-empty test; a string of spaces counts as non-empty.
 */
package com.belvilio.common.util;

public class StringUtil {
	/** null或空字符串 */
	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
