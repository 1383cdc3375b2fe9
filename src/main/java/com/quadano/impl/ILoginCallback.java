package com.quadano.impl;

/**
 * Receives login and connection events once registered through JniUserInfo.RegistLoginCallBack;
 * each integer code follows its method's table.
 */
public interface ILoginCallback 
{
	/**
	 * 用户登录回调
	 * @param result   =0～4|0：未登录，1：用户名密码登录, 2：腾讯微博登录, 3：新浪微博登录,4：第三方账户登录
	 */
	void OnServerConnectStatus(int result);
	
	/**
	 * 登录失败
	 * @param result
	 *          1:用户名或呢称不存在
	           2:密码错误
			   3:新浪微博ID错误
			   4:服务器错误
	 */
	void OnLoginError(int result);
	
	/**
	 * 登录成功
	 */
	void OnLoginSucceed();
	
	/**
	 * 正在连接服务器
	 * */
	void ConnectingToServer();
	
	/**
	 * 连接服务器成功
	 * */
	void ReconnectionSuccess();
	
	/**
	 * 连接服务器失败
	 * */
	void ConnectionToServerFails();
	
	/**
	 * 网络拥塞重连服务器
	 * */
	void NetCongestionReconnection();
	
	/**
	 * 与服务器断开连接
	 * */
	void DisconnectToServer();
}
