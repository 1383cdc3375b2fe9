/*
 * Gson target for the common reply; Gson fills success, msg and data, which have only getters.
 */
package com.belvilio.common.http.bean;

/**
 * 服务器的通用返回：{success, msg, data}
 */
public class MessageDataBean<T> extends BaseBean {
	private boolean success;
	private String msg;
	private T data;

	public boolean getSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
