/*
 * Holds one response for the posts list: a success flag, a message and the posts as App entries.
 * Every post value, including counts, flags and coordinates, is a String, so callers parse numbers
 * and compare flag values themselves. Both classes implement Serializable, so a whole response or
 * a single post can be passed as a Serializable extra.
 */
package com.belvilio.waibao;

import java.io.Serializable;
import java.util.List;

public class DongTai implements Serializable {
	private boolean success;
	private String msg;
	private List<App> data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Returns this list itself, not a copy, so changes made through it alter the response.
	 */
	public List<App> getData() {
		return data;
	}

	public void setData(List<App> data) {
		this.data = data;
	}

	/**
	 * The data part is printed through each App's own toString.
	 */
	@Override
	public String toString() {
		return "AppExper [success=" + success + ", msg=" + msg + ", data="
				+ data + "]";
	}

	/**
	 * App is an inner, non-static class, so each instance keeps a reference to its DongTai;
	 * serializing an App therefore serializes the enclosing DongTai as well, which works because
	 * DongTai is Serializable too. Creating one from outside needs an outer instance, as in
	 * outer.new App().
	 */
	public class App implements Serializable {
		/**
		 * Fixing the id at 1L keeps it stable across builds, so saved forms stay readable while
		 * fields stay compatible.
		 */
		private static final long serialVersionUID = 1L;
		private String name; // 名字
		/**
		 * The follow state is text; this class does not fix which values it takes.
		 */
		private String isFollow; // 是否关注
		private String sex;

		public String getIsFollow() {
			return isFollow;
		}

		public void setIsFollow(String isFollow) {
			this.isFollow = isFollow;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getPraiseCount() {
			return praiseCount;
		}

		public void setPraiseCount(String praiseCount) {
			this.praiseCount = praiseCount;
		}

		/**
		 * Declared after its accessors, which Java allows. praiseCount, followCount and
		 * commentCount hold counts as text, such as "12", for callers to parse.
		 */
		private String praiseCount;
		private String visibility;
		private String adddate;
		private String followCount;
		private String loginid;
		private String commentCount;
		private String content;
		private String isFlag; 
		private String resourcePath;
		private String isPraise;
		private String dynamicId;
		/**
		 * Coordinates are stored as text; a caller would parse them, for example with
		 * Double.parseDouble.
		 */
		private String longitude;
		private String latitude;
		private String headimgurl; // 头像
		private String practicePlace;

		public String getVisibility() {
			return visibility;
		}

		public void setVisibility(String visibility) {
			this.visibility = visibility;
		}

		public String getAdddate() {
			return adddate;
		}

		public void setAdddate(String adddate) {
			this.adddate = adddate;
		}

		public String getFollowCount() {
			return followCount;
		}

		public void setFollowCount(String followCount) {
			this.followCount = followCount;
		}

		public String getLoginid() {
			return loginid;
		}

		public void setLoginid(String loginid) {
			this.loginid = loginid;
		}

		public String getCommentCount() {
			return commentCount;
		}

		public void setCommentCount(String commentCount) {
			this.commentCount = commentCount;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getIsFlag() {
			return isFlag;
		}

		public void setIsFlag(String isFlag) {
			this.isFlag = isFlag;
		}

		public String getResourcePath() {
			return resourcePath;
		}

		public void setResourcePath(String resourcePath) {
			this.resourcePath = resourcePath;
		}

		public String getIsPraise() {
			return isPraise;
		}

		public void setIsPraise(String isPraise) {
			this.isPraise = isPraise;
		}

		public String getDynamicId() {
			return dynamicId;
		}

		public void setDynamicId(String dynamicId) {
			this.dynamicId = dynamicId;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public String getHeadimgurl() {
			return headimgurl;
		}

		public void setHeadimgurl(String headimgurl) {
			this.headimgurl = headimgurl;
		}



		public String getPracticePlace() {
			return practicePlace;
		}

		public void setPracticePlace(String practicePlace) {
			this.practicePlace = practicePlace;
		}

		/**
		 * Builds one line of name=value pairs for logging; practicePlace is not among them.
		 */
		@Override
		public String toString() {
			return "App [isFollow=" + isFollow + ", sex=" + sex
					+ ", praiseCount=" + praiseCount + ", visibility="
					+ visibility + ", adddate=" + adddate + ", followCount="
					+ followCount + ", loginid=" + loginid + ", commentCount="
					+ commentCount + ", content=" + content + ", isFlag="
					+ isFlag + ", resourcePath=" + resourcePath + ", isPraise="
					+ isPraise + ", dynamicId=" + dynamicId + ", name=" + name
					+ ", longitude=" + longitude + ", latitude=" + latitude
					+ ", headimgurl=" + headimgurl + "]";
		}

		

	}

}
