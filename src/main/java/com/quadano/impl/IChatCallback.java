package com.quadano.impl;

/**
 * 聊天消息回调接口
*/
public interface IChatCallback 
{
	/**
	 *  接收赞消息回调
	 * @param fromUserId 发送者用户名
	 * @param toUserId 被赞的用户名
	*/
	public void OnReceivePraise(String fromUserId, String toUserId);
	/**
	 *  发送聊天消息成功回调
	 * @param chatId 消息id
	*/
	public void OnSendChatSucceed(String chatId);
	/**
	 *  发送聊天消息失败回调
	 * @param errorCode 失败错误码
	 * @param chatId 失败的消息id
	*/
	public void OnSendChatFailed(String chatId, int errorCode);
	/**
	 *  接收举报消息回调
	 * @param userId 当前用户名
	 * @param reportedUserId 被举报人用户名
	 * @param reason 举报原因
	*/
	public void OnReceiveReport(String userId, String reportedUserId, String reason);
	/**
	 *  接收礼物消息回调
	 * @param fromUserId 礼物的发送者用户名
	 * @param ID 礼物的消息ID
	 * @param toUserId 礼物的接受者用户名
	 * @param count 礼物的个数
	 * @param attribute 礼物的属性
	*/
	public void OnReceivePresent(String fromUserId, String toUserId, int ID, int count, String attribute);
	/**
	 *  聊天消息回调
	 * @param Chat 聊天消息
	*/
	public void OnReceiveChat(String Chat);
}
