package com.belvilio.waibao;

public class Assert {

	/** 参数顺序是 (对象, 消息)；对象为 null 时抛出 */
	public static void assertNotNull(Object obj, String message) {
		if (obj == null) {
			throw new IllegalArgumentException(message);
		}
	}
}
