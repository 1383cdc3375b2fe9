package com.quadano.impl;

/**
 * Receives media events once registered through JniMediaManage.RegistMediaCallback. List callbacks
 * hand over the raw JSON string from the socket, and the implementer parses it. The integer
 * arguments carry paging data: total rooms or users, the section or page number, and the member
 * total. Add, delete and open results use 1 for success and 0 for failure. OnOPenVedioRes and
 * OnAddLiveVedio report the recorded width and height, which may differ from the size that was
 * requested. OnChangeVideoType receives 1, 2 or 3 for 360p, 480p or 720p. In OnDrawPonit the last
 * argument is the coordinate scale the doc calls pus: it is 0 when nothing has been measured, and
 * otherwise x and y are multiplied by it.
 */
public interface IMediaCallback 
{
	 /**
	  * 登录界面的直播列表
	  * @param JsonList socket返回的json 字符串
	  * */
	 void OnGetLiveList(String JsonList, int result, int nAllRoomCount, int nsection, int n);
	 
	 /**
	  * 直播列表
	  * @param JsonList socket返回的json 字符串
	  * */
	 void OnGetHotVedioList(String JsonList);
	 
	 /**
	  * 我关心的直播列表
	  * @param JsonList socket返回的json 字符串
	  * nAllRoomCount 所有关心用户数
	  * nsection 该条记录在所有直播界面中的段号
	  * */
	 void OnGetConcernUserVedioList(String JsonList, String userid, int result, int nAllRoomCount, int nsection, int n);
	 
	 /**
	  * 添加关心的用户
	  * @param userid 用户id
	  * @param isSuccess 请求的结果是否成功 1、成功；0、失败
	  * */
	 void OnGetAddConcernUserRes(String userid, int isSuccess);
	 
	 /**
	  * 删除关心的用户
	  * @param userid 用户id
	  * @param isSuccess 请求的结果是否成功 1、成功；0、失败
	  * */
	 void OnGetDelConcernUserRes(String userid, int isSuccess);
	 
	 /**
	  * 我的关心用户列表
	  * @param JsonList socket返回的json 字符串
	  * */
	 void OnGetConcernUserRes(String JsonList, int nUserCount, int n, int k);

	 /**
	  * 预告主播时间
	  *  @param userid 主播ID
	  *  @param context 主播时间
	  * */
	 void OnRecvAdvanceNotice(String userid, String context);

	 /**
	  * 添加直播视频
	  *  @param userid 主播ID
	  *  @param room 房间号
	  *  @param TitleUrl 房间名
	  *  @param title 房间直播标题
	  *  @param EtcJson 其他
	  *  @param extra 其他
	  *  @param width 录像宽度
	  *  @param height 录像高度
	  * */
	 void OnAddLiveVedio(String userid, String room, String TitleUrl, String title, String EtcJson, String extra, int width, int height);
	 
	 /**
	  * 房间内人员进入
	  *  @param userid 用户id
	  *  @param room 用户进入的房间号
	  * */
	 void OnViewerGetIn(String userid, String room);
	 
	 /**
	  * 房间内人员离开
	  *  @param userid 用户id
	  *  @param room 用户离开的房间号
	  * */
	 void OnViewerGetOut(String userid, String room);
	 
	 /**
	  * 主播开播返回
	  *  @param result 是否返回成功结果 1：成功；0：失败
	  *  @param width 录像宽度
	  *  @param height 录像高度
	  * */
	 void OnOPenVedioRes(int result, int width, int height);

	 /**
	  * 关闭直播返回
	  *  @param result 是否返回成功结果
	  * */
	 void OnCloseVedioRes(int result);
	 
	 /**
	  * 结束直播返回
	  *  @param result 是否返回成功结果
	  * */
	 void OnFinishVedioRes(int result);
	 
	 /**
	  * 直播返回
	  *  @param result 是否返回成功结果
	  *  @param UserID 申请视频索要看的用户
	  *  @param Room 用户ID链接端口
	  * */
	 void OnApplyVedioRes(int result, String UserID, String Room);
	 
	 /**
	  * 获取用户ID在指定端口上的成员ID
	  *  @param MList json成员ID列表
	  *  @param Room 用户ID链接端口
	  *  @param n 页码
	  *  @param nAll 成员总数
	  * */
	 void OnGetInRoomMList(String MList, int Room, int n, int nAll);
	 
	 /**
	  * 发送预告主播结果
	  *  @param result 是否返回成功结果
	  * */
	 void OnSendAdvanceNoticeRes(int result);
	 
	 /**
	  * 根据ID在房间内停止直播
	  *  @param Room 房间名
	  * */
	 void OnEndLiveVedio(String Room);
	 
	 /**
	  * 语音对讲请求
	  *  @param uid 请求方用户id
	  *  @param passWD 密码
	  *  @param token_type 令牌类型
	  */
     void OnApplyVideoTalkback(String uid, String passWD, String token_type);
     
     /**
	  * 语音对讲主播忙音
	  *  @param uid 请求方用户id
	  *  @param passWD 密码
	  *  @param token_type 令牌类型
	  */
     void OnBusySignalVideoTalkback(String uid, String passWD, String token_type);
     
     /**
	  * 语音对讲主播不在线
	  *  @param uid 请求方用户id
	  *  @param passWD 密码
	  *  @param token_type 令牌类型
	  */
     void OnNotOnlineVideoTalkback(String uid, String passWD, String token_type);
     /**
	  * 语音对讲主播同意
	  *  @param uid 请求方用户id
	  *  @param passWD 密码
	  *  @param token_type 令牌类型
	  */
     void OnAgreeVideoTalkback(String uid, String passWD, String token_type);
     /**
	  * 断开语音对讲
	  *  @param uid 请求方用户id
	  *  @param passWD 密码
	  *  @param token_type 令牌类型
	  */
     void OnDisconnectVideoTalkback(String uid, String passWD, String token_type);
  
     /**
	  * 改变视频分辨率
	  *  @param type :1--360p 2--480p 3--720p
	  * */
     void OnChangeVideoType(int type);

     /**
     *@brief      画线通知 
     *@param      userid : id
     *@param      x : x轴坐标  y : y轴坐标  color : 画笔颜色  pus : 0/0x10000(获取x、y轴坐标的比例,如果没有测量，此值为0，有测量值出现时，乘上相应的值)
     *@return      无
    */
	
	public void OnDrawPonit(String userid,int x,int y,int color,String yps);
	
	/**
     *@brief      清线通知
     *@param      roomid   : 房间id
     *@return     无
    */
	
	public void OnClearDraw(int roomid);
}
