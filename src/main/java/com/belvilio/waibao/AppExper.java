/*
 * Holds the practice-appointment list response. Each entry is Serializable so it can travel in an
 * Intent extra, as AppointInfoActivity receives it under "app" and returns it when it finishes.
 */
package com.belvilio.waibao;

import java.io.Serializable;
import java.util.List;

/**
 * 约练列表：{success, msg, data:[...]}
 */
public class AppExper implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private List<App> data;

	public List<App> getData() {
		return data;
	}

	public static class App implements Serializable {
		private static final long serialVersionUID = 1L;
		private String aboutpracticeId;
		private String loginid;
		private String name;
		private String sex;
		private String adddate;
		private String content;
		private String practicePlace; // 约练场馆
		private String practiceType; // 1 求同练 2 求辅导 3 求监督
		/**
		 * Text with a setter: AppointInfoActivity parses it, adds one after a comment is posted,
		 * and stores the new value.
		 */
		private String commentCount;
		private String headimgurl;
		/**
		 * Image path text stored as the response gives it.
		 */
		private String resourcePath;

		public String getAboutpracticeId() {
			return aboutpracticeId;
		}

		public String getName() {
			return name;
		}

		public String getSex() {
			return sex;
		}

		public String getAdddate() {
			return adddate;
		}

		public String getContent() {
			return content;
		}

		public String getPracticePlace() {
			return practicePlace;
		}

		public String getPracticeType() {
			return practiceType;
		}

		public String getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}

		public String getHeadimgurl() {
			return headimgurl;
		}

		public String getResourcePath() {
			return resourcePath;
		}
	}
}
