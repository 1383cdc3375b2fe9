package com.belvilio.common.http.bean;

/**
 * 与MessageDataBean同样的返回：{success, msg, data}
 */
public class MessageDataBeans<T> extends MessageDataBean<T> {
}
