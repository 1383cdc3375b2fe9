/*
 * Target type for Gson parsing of the comment list in AppointInfoActivity. Gson binds fields to
 * JSON keys by name, so renaming a field changes which key is read. Each comment carries its own
 * list of replies.
 */
package com.belvilio.waibao;

import java.util.List;

/**
 * 评论列表：{success, msg, data:[评论, 每条带 replyInfos 回复]}
 */
public class Comments {
	private boolean success;
	private String msg;
	private List<App1> data;

	public List<App1> getData() {
		return data;
	}

	public static class App1 {
		private String commentId;
		private String name;
		private String headimgurl;
		private String commentContent;
		private String adddate;
		/**
		 * The field shares its name with the reply class, and Gson reads the JSON key by this
		 * field name.
		 */
		private List<replyInfos> replyInfos;

		public String getCommentId() {
			return commentId;
		}

		public String getName() {
			return name;
		}

		public String getHeadimgurl() {
			return headimgurl;
		}

		public String getCommentContent() {
			return commentContent;
		}

		public String getAdddate() {
			return adddate;
		}

		public List<replyInfos> getReplyInfos() {
			return replyInfos;
		}
	}

	/**
	 * One reply under a comment, with the replier's name, avatar URL and text.
	 */
	public static class replyInfos {
		private String replyId;
		private String name;
		private String headimgurl;
		private String replyContent;

		public String getReplyId() {
			return replyId;
		}

		public String getName() {
			return name;
		}

		public String getHeadimgurl() {
			return headimgurl;
		}

		public String getReplyContent() {
			return replyContent;
		}
	}
}
