package com.belvilio.other;

/**
 * 直播间观众列表的一项（GetInRoomMList 返回的 JSON 数组元素）
 */
public class ManItemEntity {
	private String USER_NAME;

	public String getUSER_NAME() {
		return USER_NAME;
	}
}
