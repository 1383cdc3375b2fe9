package com.quadano.impl;

import android.view.SurfaceHolder;

/**
 * 与底层音视频交互驱动
*/
public class JniMediaManage 
{
	/**
	 * Same library set as JniGloble; whichever class loads first does the work.
	 */
	static
	{
		System.loadLibrary("rtmp");
		System.loadLibrary("NetEngine");
		System.loadLibrary("AudioEngine");
		System.loadLibrary("VideoEngine");
		System.loadLibrary("videoSender"); // for video
	}
	
	/**
	 * Lazily created singleton; all state lives in the native libraries.
	 */
	private static JniMediaManage mediaManage = null;
	
	private JniMediaManage()
	{

	}
	
	/**
	 * The list, concern and notice methods return void. Their results arrive only through the
	 * IMediaCallback given to RegistMediaCallback; for example, GetOnLiveList answers in
	 * OnGetLiveList. Page numbers start at 1.
	 */
	public static JniMediaManage getInstance()
	{
		if(null == mediaManage) 
		{	
			mediaManage = new JniMediaManage();
		}
		return mediaManage;
	}
	
	/**
	 *  播放视频
	 * @param anchorId 主播名
	 * @param roomId 房间号
	 * @result NET_SUCCESS 成功，NET_FAILED失败
	*/
	public native int PlayVideo(String anchorId, String roomId, SurfaceHolder surface);

	/**
	 *  获取播放时间
	*/
	public native double GetPlayTime();

	/**
	 *  获取当前播放时间戳
	*/
	public native long GetCurrentPlayTS();

	/**
	 *  浏览的时间
	 * @param time 要移动到的时间
	 * @result true 有效
	            false 无效
	*/
	public native boolean SetPlaySeek(int time);

	/**
	 *  暂停播放/恢复播放
	 * @param pause 
	            true 暂停
	            false 恢复
	 * @result true 暂停，false恢复 。
	*/
	public native boolean SetPlayAndStop(boolean pause);
	/**
	 *  注册媒体回调接口
	 * @param cb 媒体回调接口
	*/
	
	public native void RegistMediaCallback(IMediaCallback cb);
	/**
	 *  取消注册媒体回调接口
	*/
	public native void UnRegistMediaCallback();
	
	/**
	 *  获取直播列表
	 * @param page 页码，从1开始
	 * @param number 每页条目数量
	 * @param streamState 流状态 0 全部，1 流正常，2 流异常
	*/
	public native void GetOnLiveList(int page, int number, int streamState);
	
	/**
	 *  获取人气主播前十
	*/
	public native void GetOnHotVedioList();
	
	/**
	 *  获取关注列表
	 * @param page 页码，从1开始
	 * @param number 每页条目数量
	*/
	public native void GetConcernUserList(int page, int number);
	
	/**
	 *  获取指定房间用户列表
	 * @param ruid 房间名
	 * @param page 页码，从1开始
	 * @param number 每页条目数量
	*/
	public native void GetInRoomMList(String ruid, int page, int number);
	
	/**
	 *  获取自己关注的 视频列表
	 * @param uid 自己ID
	 * @param page 页码，从1开始
	 * @param number 每页条目数量
	 * @param streamState 流状态
	*/
	public native void GetConcernUserVedioList(String uid, int page, int number, int streamState);
	
	/**
	 *  添加关注
	 * @param uid 自己要添加的关注人ID
	*/
	public native void AddConcernUser(String uid);
	
	/**
	 *  删除关注
	 * @param uid 自己要删除的关注人ID
	*/
	public native void DelConcernUser(String uid);
	
	 /**
	  *发送预告主播时间
	  * @param  msg 主播时间json
	 */
	public native void SendAdvanceNotice(String sub, String msg);

	/**
	 *主播申请开播
	 * @param  type ：视频流的分辨率
	 * @param  Address : 通知服务器的视频流地址
	*/
	public native void ApplyVideo(String ServiceAddr, String Address, String type, String avideo);
	
	/**
	 *关闭视频
	*/
	public native void CloseVideo();

	/**
	 *开启直播窗口
	 * @param  surface 直播窗口
	*/
	public native void OpenLiveShow(SurfaceHolder surface);

	/**
	 *关闭视频
	*/
	public native void StopVideo();
}
