/*
 * A named request parameter sent by HttpHelper: either a text field, or, for HttpType.JPG, a file
 * part whose value is a local path.
 */
package com.belvilio.common.http.bean;

/**
 * 一个请求参数：文本（name=value，value可为null），或文件（value为本地文件路径）
 */
public class HttpPair {
	private HttpType type;
	private String name;
	private String value;

	public HttpPair(String name, String value) {
		this(HttpType.STRING, name, value);
	}

	public HttpPair(HttpType type, String name, String filePath) {
		this.type = type;
		this.name = name;
		this.value = filePath;
	}

	public HttpType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
