/*
 * Loads a class by its fully qualified name; an unknown name throws ClassNotFoundException.
 */
package com.belvilio.common.util;

/**
 * 按类名取得类
 */
public class ReflectUtil {
	public static Class<?> getClass(String className) throws ClassNotFoundException {
		return Class.forName(className);
	}
}
