/*
 * A serializable holder of one content string, exposed through a getter only.
 */
package com.belvilio.waibao.model;

import java.io.Serializable;

/**
 * 活动的相关官方发布
 */
public class OfficiaReleaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String content;

	public String getContent() {
		return content;
	}
}
