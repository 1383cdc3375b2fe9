/*
 * One Jackson mapper, created when the class loads and reused by every caller.
 */
package com.belvilio.waibao;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 全局共用的 ObjectMapper（JsonLoader 用它把请求体写成 JSON）
 */
public class SingletonHolder {
	public static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
}
