/*
 * Static logging entry points at five levels, each also taking an optional Class argument; every
 * logging method has an empty body, so messages are dropped, and isDebug only returns the private
 * flag, which is true.
 */
package com.belvilio.common.util;

public class MLog {
	private static String tag = "HoSa";
	private static boolean debug = true;

	public static boolean isDebug() {
		return debug;
	}

	public static void v(String msg) {
	}

	public static void d(String msg) {
	}

	public static void i(String msg) {
	}

	public static void w(String msg) {
	}

	public static void e(String msg) {
	}

	public static void v(Class<?> clazz, String msg) {
	}

	public static void d(Class<?> clazz, String msg) {
	}

	public static void i(Class<?> clazz, String msg) {
	}

	public static void w(Class<?> clazz, String msg) {
	}

	public static void e(Class<?> clazz, String msg) {
	}
}
