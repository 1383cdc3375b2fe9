/*
 * Selects how HttpHelper sends a pair: as form text or as a JPEG file part.
 */
package com.belvilio.common.http.bean;

/**
 * 请求参数的类型：文本，或按文件上传的JPG图片
 */
public enum HttpType {
	STRING, JPG
}
