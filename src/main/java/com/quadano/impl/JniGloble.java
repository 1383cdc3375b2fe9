/*
 * Loads the native network, audio, video and sender libraries when the class is first used, and
 * hands out one lazily created instance whose native calls start or pause all services.
 */
package com.quadano.impl;

/**
 * 操作系统用户管理类
*/
public class JniGloble 
{
	static
	{
		System.loadLibrary("rtmp");
		System.loadLibrary("NetEngine");
		System.loadLibrary("AudioEngine");
		System.loadLibrary("VideoEngine");
		System.loadLibrary("videoSender"); // for video
	}
	
	private static JniGloble globle;
	
	private JniGloble()
	{	
		
	}
	
	public static JniGloble getInstance()
	{
		if(null == globle) 
		{	
			globle = new JniGloble();
		}
		
		return globle;
	}

	/**
	* 启动所有服务，音频，视频，网络
	*/
	public native void startApp();

	/**
	* 暂停所有服务，音频，视频，网络
	*/
	public native void stopApp();
	
}
