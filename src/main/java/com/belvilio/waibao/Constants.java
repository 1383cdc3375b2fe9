/*
 * Holds the server endpoint addresses plus shared intent keys and limits for the community
 * screens. Each endpoint is basic_url followed by a path, so changing basic_url moves them all.
 * canyuhuodong and dongtaiinfo resolve to the same path.
 */
package com.belvilio.waibao;

import java.util.ArrayList;
import java.util.List;

public class Constants {


	public static final String basic_url = "http://203.0.113.10:8090/hosapro/";
	public static final String history_list_url = basic_url + "sqactivity/findActivityList";
	public static final String appoint_list_url = basic_url + "sqaboutpractice/findAboutpracticeInfoList";
	public static final String comment_list = basic_url + "sqcomment/getCommentList";
	public static final String addComment = basic_url + "sqcomment/addComment";
	public static final String addReply = basic_url + "sqreply/addReply";
	public static final String canyuhuodong = basic_url + "sqactivitieparticipate/addActivitieparticipateInfo";
	public static final String addDynamicInfo = basic_url  + "sqdynamic/addDynamicInfo"; //新增动态
	public static final String addAboutpracticeInfo = basic_url  + "sqaboutpractice/addAboutpracticeInfo"; //新增预约
	public static final String dongtai_list_url = basic_url  + "sqdynamic/findDynamicInfoList";// 获取动态列表
	public static final String operatePraise = basic_url  + "sqpraise/operatePraise"; //动态点赞
	
	public static final String operateFoollow = basic_url  + "sqfollow/operateFollow"; //关注
	public static final String dongtaiinfo = basic_url  + "sqactivitieparticipate/addActivitieparticipateInfo";
	//=====================================生活圈=================================
	public static final String DESCRIPTOR = "com.umeng.share";
	/**
	 * Static and mutable, so every screen that touches it shares this one list for the life of the
	 * process; entries stay until something clears them.
	 */
	public static List<ImageItem> mDataList = new ArrayList<ImageItem>();
	/**
	 * Not final, so code may change the limit at run time; it starts at 9.
	 */
	public static int MAX_IMAGE_SIZE = 9;
	/**
	 * Intent extra keys; the sender and the receiver must use the same constant.
	 */
	public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";
	public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";
	public static final String EXTRA_IMAGE_LIST = "image_list";
	public static final String EXTRA_BUCKET_NAME = "buck_name";
	
}
