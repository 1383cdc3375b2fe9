/*
 * Loads the same native libraries and hands out one lazily created instance that forwards login,
 * logout and registration or removal of an ILoginCallback to native code.
 */
package com.quadano.impl;

public class JniUserInfo 
{
	
	static
	{
		System.loadLibrary("rtmp");
		System.loadLibrary("NetEngine");
		System.loadLibrary("AudioEngine");
		System.loadLibrary("VideoEngine");
		System.loadLibrary("videoSender"); // for video
	}
	
	private static JniUserInfo userInfo = null;
	
	private JniUserInfo()
	{
		
	}
	
	public static JniUserInfo getInstance()
	{
		if(null == userInfo) 
		{	
			userInfo = new JniUserInfo();
		}
		return userInfo;
	}
	
	/**
	 * Passes the credentials, token type and host flag straight to native code and returns its int
	 * result unchanged.
	 */
	public native int LoginIn(String userId, String passwd, String tokenType, int isHost);

	/**
	 *  用户退出
	*/
	public native void LoginOut();

	/**
	 *  注册登录回调接口
	 * @param cb 登录回调接口
	*/
	
	public native void RegistLoginCallBack(ILoginCallback cb);

	/**
	 *  取消注册登录回调接口
	*/
	public native void UnRegistLoginCallBack();
}
