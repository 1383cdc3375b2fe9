/*
 * Describes the official activity list response. Its entries extend Activity.App with image paths
 * and registration flags, so code written for Activity.App can take one directly.
 */
package com.belvilio.waibao;

import java.util.List;

/**
 * 官方活动列表：{success, msg, data:[...]}
 */
public class Activitys {
	private boolean success;
	private String msg;
	private List<App> data;

	public List<App> getData() {
		return data;
	}

	/** 与报名页共用同一个活动（BaoMingActivity 按 Activity.App 读取） */
	public static class App extends Activity.App {
		private static final long serialVersionUID = 1L;
		/**
		 * Several image paths packed into one string; whoever reads it splits it on commas.
		 */
		private String resourcePath; // 图片，逗号分隔
		private String status; // "1" 可报名
		private String isTap; // "1" 本人已报名

		public String getResourcePath() {
			return resourcePath;
		}

		public String getStatus() {
			return status;
		}

		public String getIsTap() {
			return isTap;
		}

		/**
		 * Prints only the id, the name and the two flags, which is enough to tell entries apart in
		 * logs.
		 */
		@Override
		public String toString() {
			return "App [activityId=" + getActivityId() + ", activityName=" + getActivityName() + ", status=" + status
					+ ", isTap=" + isTap + "]";
		}
	}
}
