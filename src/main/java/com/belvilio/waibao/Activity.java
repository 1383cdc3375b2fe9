/*
 * Holds an activity list and its entries. Both classes are Serializable, so an entry can be passed
 * between screens in an Intent; Activitys.App extends App and reuses every getter here.
 */
package com.belvilio.waibao;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表（MessageDataBeans 的 data：{list:[...]}）
 */
public class Activity implements Serializable {
	/**
	 * A fixed serialVersionUID keeps the serialized form readable while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private List<App> list;

	public List<App> getList() {
		return list;
	}

	public static class App implements Serializable {
		private static final long serialVersionUID = 1L;
		private String activityId;
		private String activityName; // 活动名称
		private String activityPlace; // 活动地点
		private String adddate;
		private String img1;
		private String activityIntroduction; // 活动介绍
		private String activityNotice; // 报名须知
		/**
		 * The participant count is kept as text; any caller that needs a number must parse it.
		 */
		private String count; // 参加人数

		public String getActivityId() {
			return activityId;
		}

		public String getActivityName() {
			return activityName;
		}

		public String getActivityPlace() {
			return activityPlace;
		}

		public String getAdddate() {
			return adddate;
		}

		public String getImg1() {
			return img1;
		}

		public String getActivityIntroduction() {
			return activityIntroduction;
		}

		public String getActivityNotice() {
			return activityNotice;
		}

		public String getCount() {
			return count;
		}
	}
}
