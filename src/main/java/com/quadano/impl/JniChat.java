package com.quadano.impl;

/**
 * Chat, praise, present and report calls. Each send returns a string whose result codes are listed
 * on its method, and incoming messages arrive through the registered IChatCallback.
 */
public class JniChat 
{
	/**
	 * Every Jni class loads these libraries. A repeat System.loadLibrary in the same class loader
	 * does nothing, so whichever class is touched first does the loading.
	 */
	static
	{
		System.loadLibrary("rtmp");
		System.loadLibrary("NetEngine");
		System.loadLibrary("videoSender"); // for video

	}
	
	private static JniChat jniChat = null;
	
	private JniChat()
	{

	}
	
	/**
	 * Lazily created singleton. The instance has no fields, so every call goes straight to native
	 * code.
	 */
	public static JniChat getInstance()
	{
		if(null == jniChat) 
		{	
			jniChat = new JniChat();
		}
		return jniChat;
	}
	
	/**
	 *  赞
	 * @param userId 当前操作用户名
	 * @param toUserId 被赞人的用户名
	 * @result 0 赞成功 消息为 userId/userId   
	 *         -1 被赞人未登录
	 *         1 被赞人不存在
	 *         -2 赞过了
	 *         
	*/
	public native String SendPraise(String userId, String toUserId);

	/**
	 *  礼物
	 * @param fromUserId 礼物发送人的用户名
	 * @param toUserId 礼物接收者的用户名
	 * @param ID 礼物的消息ID
	 * @param count 礼物的个数
	 * @param attribute 礼物的属性
	 * @result 0 送礼物消息成功 消息为 fromUserId/toUserId/ID/count
	 *         1 接收者不存在
	 *         -1 接收者不在线
	 *         -2 没有该礼物
	 *         -3 你没有该数量的该礼物
	 *         
	*/
	public native String SendPresent(String fromUserId, String toUserId, int ID, int count, String attribute);

	/**
	 *  举报
	 * @param userId 当前操作用户名
	 * @param toUserId 被举报人的用户名
	 * @param reason 举报原因
	 * @result 0 举报消息成功 消息为  userId/ toUserId / reason;
	 *         -1 被举报人未登陆
	 *         1 被举报人不存在
	*/
	public native String SendReport(String userId, String toUserId, String reason);

	/**
	 *  发送聊天消息
	 * @param userId 当前用户用户名
	 * @param roomId 房间号
	 * @param messageType 消息类型（文字，分享和空）
	 * @param sendMessage 消息数据
	 * @result 0 送话消息成功 消息为   messageType / ServiceTime / sendMessage;
	            -1 消息内容为空
	*/
	public native String SendChat(String userId, String roomId, int messageType, String sendMessage);

	/**
	 *  注册消息回调接口
	 * @param cb 注册的接口
	*/
	public native void RegistChatCallback(IChatCallback cb);
	
	/**
	 *  注销消息回调接口
	*/
	public native void UnregistChatCallback();
}
