/*
 * Runs the broadcaster's side of a live show: a camera surface, a chat list, a gift list, viewer
 * and like counters, and a pop-up viewer list that pages through the room's audience. Events from
 * the native media, chat and login libraries arrive through the callback methods, which wrap each
 * event in a Message with a what code and post it to handler; handleMessage then changes the views
 * and lists. onResume registers this activity for those callbacks and holds a screen wake lock,
 * onPause drops the lock, and onDestroy closes the video, unregisters chat and login, and cancels
 * the timer. A timer fades the chat list, and a tap on a chat row lets the next tick fade it
 * again.
 */
package com.belvilio.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.main.ui.R;
import com.quadano.impl.IChatCallback;
import com.quadano.impl.ILoginCallback;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniChat;
import com.quadano.impl.JniMediaManage;
import com.quadano.impl.JniUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 发布直播界面
 * 
 * */
public class LiveShowActivity extends Activity implements View.OnClickListener,
		IMediaCallback, IChatCallback, ILoginCallback {

	private SurfaceView sv_liveshow;// 显示摄像头

	private ListView lv_liveshow_top;// 礼物列表
	/**
	 * Draws liwuList rows; handleMessage calls notifyDataSetChanged on it after each gift.
	 */
	BaseAdapter liwuAdapter;

	private ListView lv_liveshow_bottom;// 聊天列表
	/**
	 * Reads from chatList, the list RECEIVEMESSAGE appends to.
	 */
	BaseAdapter chatAdapter;

	private LinearLayout ll_liveshow_binpur;// 聊天输入按钮

	private TextView tv_liveshow_jinggao;// 警告
	private TextView tv_liveshow_totalman;// 总人数
	private TextView tv_liveshow_totalzan;// 总赞数
	/**
	 * Only the ZAN case of handleMessage changes this count, one like per message.
	 */
	private int totalZan = 0;// 点赞总数量
	/**
	 * ONVIEWERGETIN and ONVIEWERGETOUT change this count by one each; it is not clamped, only its
	 * display is.
	 */
	private int totalMan = 0;// 总人数

	private LinearLayout ll_liveshow_bexit;// 关闭直播按钮

	private RelativeLayout rl_liveshow_in;// 发送聊天内容布局
	private Button btn_liveshow_insend;// 发送按钮
	private EditText et_liveshow_in;// 发送内容编辑框
	private LinearLayout ll_liveshow_bottom;// 聊天内容布局
	private LinearLayout ll_liveshow_ininpur;// 聊天取消输入框
	
	private Timer timer;
	private TimerTask timerTask;

	ArrayList<ChatItemEntity> chatList = new ArrayList<ChatItemEntity>();// 聊天数据
	ArrayList<String> liwuList = new ArrayList<String>();// 礼物数据

	/**
	 * What codes posted to handler by the callbacks; -1 and -150 are local codes for hiding the
	 * warning and fading the chat list.
	 */
	public static final int CLOSESUCCESS = 2;
	public static final int CLOSEERROR = 3;
	public static final int RECEIVEMESSAGE = 4;
	public static final int ZAN = 5;
	public static final int JUBAO = 6;
	public static final int LIWU = 7;
	public static final int ONVIEWERGETIN = 10;
	public static final int ONVIEWERGETOUT = 11;
	public static final int ONGETINROOMMLIST = 15;
	/**
	 * Instance finals with constant values are still constant expressions, so they can serve as
	 * case labels in handleMessage.
	 */
	public final int ConnectionToServerFails = 16;
	public final int NetCongestionReconnection = 18;
	public final int ReconnectionSuccess = 19;
	public final int ConnectingToServer = 20;

	private final int SPLASH_DISPLAY_LENGHT = 1000;
	private PopupWindow popup = null;
	/**
	 * Rows of the viewer popup: a page-1 result replaces them, any later page is appended.
	 */
	private ArrayList<ManItemEntity> manList = new ArrayList<ManItemEntity>();
	private BaseAdapter manListAdapter;
	private XListView xlv;// 观众列表
	private TextView loadBodyTextView;
	private Dialog loadingDialog;
	private View loadingView;
	/**
	 * Page requested by the next GetInRoomMList call; refresh sets it back to 1 and load-more adds
	 * 1.
	 */
	private int pageNumber = 1;// 当前页
	private int pageSize = 20;// 每页显示数据
	/**
	 * Filled from the "videoID" intent extra in onCreate and passed to every room-list and notice
	 * request.
	 */
	private String videoID = "";
	/**
	 * True while the chat list is opaque, so the next -150 tick may start a fade; set false once a
	 * fade starts.
	 */
	private boolean lvShow = true;
	
	/**
	 * Set by showNetError and cleared nowhere in this class, so after a network error the back key
	 * goes to super instead of CloseLive.
	 */
	private boolean isShowNetErr=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_liveshow);
		// The loading dialog must exist before a ConnectingToServer message can reach showLoading.
		initLoadingView();
		mWakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
				.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		// acquired on every resume, released on pause and on destroy
		mWakeLock.setReferenceCounted(false);
		initView();
		videoID = getIntent().getStringExtra("videoID");
		timer = new Timer();
		// Runs on the Timer thread every 3000 ms, with the first run at once. It only posts
		// message -150; the fade animation is built and started on the UI thread, because views
		// must not be touched from this thread.
		timerTask = new TimerTask() {
			
			@Override
			public void run() {
				Message message = new Message();
				message.what = -150;
				handler.sendMessage(message);				
			}
		};
		timer.schedule(timerTask, 0, 3000);
	}
	
	/**
	 * The fade currently on the chat list, created by the -150 case and dropped by a tap on a chat
	 * row.
	 */
	AlphaAnimation animation;

	private void initView() {
		sv_liveshow = (SurfaceView) findViewById(R.id.sv_liveshow);

		tv_liveshow_jinggao = (TextView) findViewById(R.id.tv_liveshow_jinggao);

		tv_liveshow_totalman = (TextView) findViewById(R.id.tv_liveshow_totalman);
		// Starts as "0人", since totalMan is 0 here.
		tv_liveshow_totalman.setText(totalMan+"人");
		tv_liveshow_totalman.setOnClickListener(this);

		tv_liveshow_totalzan = (TextView) findViewById(R.id.tv_liveshow_totalzan);
		tv_liveshow_totalzan.setText(totalZan+"赞");

		lv_liveshow_top = (ListView) findViewById(R.id.lv_liveshow_top);
		liwuAdapter = new LiWuAdapter();
		lv_liveshow_top.setAdapter(liwuAdapter);

		lv_liveshow_bottom = (ListView) findViewById(R.id.lv_liveshow_bottom);
		chatAdapter = new ChatListAdapter(chatList, this);
		lv_liveshow_bottom.setAdapter(chatAdapter);

		ll_liveshow_binpur = (LinearLayout) findViewById(R.id.ll_liveshow_binpur);
		ll_liveshow_binpur.setOnClickListener(this);

		ll_liveshow_bexit = (LinearLayout) findViewById(R.id.ll_liveshow_bexit);
		ll_liveshow_bexit.setOnClickListener(this);

		rl_liveshow_in = (RelativeLayout) findViewById(R.id.rl_liveshow_in);

		btn_liveshow_insend = (Button) findViewById(R.id.btn_liveshow_insend);
		btn_liveshow_insend.setOnClickListener(this);

		et_liveshow_in = (EditText) findViewById(R.id.et_liveshow_in);

		ll_liveshow_bottom = (LinearLayout) findViewById(R.id.ll_liveshow_bottom);

		ll_liveshow_ininpur = (LinearLayout) findViewById(R.id.ll_liveshow_ininpur);
		ll_liveshow_ininpur.setOnClickListener(this);
		
		// A tap while the list is faded marks it shown again and resets the fade; the next timer
		// tick, at most 3000 ms later, starts a new fade.
		lv_liveshow_bottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(!lvShow){
					lvShow = true;
					System.out.println("lvShow=true");
					animation.reset();
					animation = null;
				}				
			}
		});

		// Each time the surface is created, including after it is destroyed and rebuilt, the live
		// show is opened on this holder; destroy and size changes do nothing here.
		sv_liveshow.getHolder().addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {		
			}
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				JniMediaManage.getInstance().OpenLiveShow(
						sv_liveshow.getHolder());
			}
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {
			}
		});
	}
	
	/**
	 * Posts -1 after a one-second sleep, so a report warning shown by JUBAO is hidden about a
	 * second later; each report starts its own thread.
	 */
	private class Animationhread extends Thread{
		
		@Override
		public void run() {		
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message message = new Message();
			message.what = -1;
			handler.sendMessage(message);
		}
	}

	/**
	 * Built at field init without a Looper argument, so it runs on the thread that constructs the
	 * activity, the main thread, and every view change below happens there.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case -1:
				tv_liveshow_jinggao.setVisibility(View.INVISIBLE);
				break;
			// Fades the chat list from alpha 1 to 0.1 over 3000 ms and keeps the faded state after
			// the end; with lvShow false the following ticks skip this until a tap resets it.
			case -150:
				if(lvShow){
					lv_liveshow_bottom.setAnimation(null);	
					animation = new AlphaAnimation(1f, 0.1f);
					animation.setDuration(3000);
					animation.setFillAfter(true);
					lv_liveshow_bottom.startAnimation(animation);
					lvShow = false;
				}
				break;
			case ReconnectionSuccess:
				closeLoading();
				break;

			// Dismisses any loading dialog already showing and shows it again with the reconnect
			// text; ReconnectionSuccess closes it.
			case ConnectingToServer:
				showLoading("正在重连");
				break;

			// Both network-failure codes open the same modal dialog, whose only button closes the
			// video and finishes.
			case NetCongestionReconnection:
				showNetError();
				break;

			case ConnectionToServerFails:
				showNetError();				
				break;

			// Reached from OnFinishVedioRes; both results end the activity.
			case CLOSESUCCESS:
				finish();
				break;
			case CLOSEERROR:
				finish();
				break;
			// msg.obj is a JSON array of chat items; e.g. 3 rows plus 2 parsed rows gives 5 rows
			// and selection 4, the newest.
			case RECEIVEMESSAGE:
				Gson gson = new Gson();
				ArrayList<ChatItemEntity> li = gson.fromJson(msg.obj.toString().trim(), 
						new TypeToken<List<ChatItemEntity>>() {}.getType());
				chatList.addAll(li);
				chatAdapter.notifyDataSetChanged();
				lv_liveshow_bottom.setSelection(chatList.size() - 1);// 让listview始终在最底部显示
				break;
			// The message text is not read; each praise adds exactly one like.
			case ZAN:
				totalZan++;
				tv_liveshow_totalzan.setText(String.valueOf(totalZan) + "赞");
				break;
			// Shows the warning at once and leaves hiding it to Animationhread.
			case JUBAO:
				tv_liveshow_jinggao.setVisibility(View.VISIBLE);
				new Animationhread().start();
				break;
			case LIWU:
				// The gift is appended here, on the UI thread, one at a time. When the list
				// reaches 6 the oldest entry is dropped, so after each gift it holds at most
				// 5 entries.
				liwuList.add((String) msg.obj);
				if (liwuList.size() == 6) {
					liwuList.remove(0);
				}
				liwuAdapter.notifyDataSetChanged();
				lv_liveshow_top.setSelection(liwuList.size() - 1);// 让listview始终在最底部显示
				break;

			case ONVIEWERGETIN:
				totalMan++;
				tv_liveshow_totalman.setText(String.valueOf(totalMan) + "人");
				break;
			// The count can drop below zero while the label stays at "0人"; from -1, one arrival
			// brings it back to 0, still "0人".
			case ONVIEWERGETOUT:
				totalMan--;
				if (totalMan >= 0) {
					tv_liveshow_totalman.setText(String.valueOf(totalMan) + "人");
				} else {
					tv_liveshow_totalman.setText("0人");
				}
				break;

			// msg.arg1 carries the page number from OnGetInRoomMList; both pull states are stopped
			// first so the list leaves its refreshing state whatever the result.
			case ONGETINROOMMLIST:
				xlv.stopRefresh();
				xlv.stopLoadMore();
				String info = msg.obj.toString().trim();
				// The literal text "null" means no rows; on page 1 that shows a toast, on later
				// pages nothing happens.
				if (info != null && !"null".equals(info)) {
					Gson gson11 = new Gson();
					ArrayList<ManItemEntity> man = gson11.fromJson(
							info,
							new TypeToken<List<ManItemEntity>>() {
							}.getType());
					// An empty array changes nothing, so a load-more past the end keeps the rows
					// already shown.
					if (man != null && man.size() > 0) {
						if (msg.arg1 == 1) {
							manList.clear();
							manList.addAll(man);
						} else {
							manList.addAll(man);
						}
						manListAdapter.notifyDataSetChanged();
					}
				} else {
					if (msg.arg1 == 1) {
						Toast.makeText(LiveShowActivity.this,
								"没有观众", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:

				break;
			}
		}
	};

	private PowerManager.WakeLock mWakeLock;

	@Override
	protected void onDestroy() {
		// The timer is cancelled here so no further -150 messages are posted after the activity is
		// gone.
		super.onDestroy();
		JniMediaManage.getInstance().CloseVideo();
		JniChat.getInstance().UnregistChatCallback();
		JniUserInfo.getInstance().UnRegistLoginCallBack();
		timer.cancel();
		mWakeLock.release();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The wake lock is not reference counted, so one release undoes any number of acquires
		// from onResume.
		mWakeLock.release();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWakeLock.acquire();
		// Drops any login and media callback registered before, then registers this activity for
		// media, chat and login events on each resume.
		JniUserInfo.getInstance().UnRegistLoginCallBack();
		JniMediaManage.getInstance().UnRegistMediaCallback();
		JniMediaManage.getInstance().RegistMediaCallback(LiveShowActivity.this);
		JniChat.getInstance().RegistChatCallback(LiveShowActivity.this);
		JniUserInfo.getInstance().RegistLoginCallBack(LiveShowActivity.this);
	}

	@Override
	public void onClick(View view) {
		// Dispatches the clicks set in initView, one id per case.
		switch (view.getId()) {
		case R.id.tv_liveshow_totalman:
			showWindow(tv_liveshow_totalman);
			break;
		// Swaps the bottom button bar for the chat input row.
		case R.id.ll_liveshow_binpur:// 显示聊天输入框
			ll_liveshow_bottom.setVisibility(View.GONE);
			rl_liveshow_in.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_liveshow_ininpur:// 取消聊天输入框
			ll_liveshow_bottom.setVisibility(View.VISIBLE);
			rl_liveshow_in.setVisibility(View.GONE);
			et_liveshow_in.setText("");
			// The soft keyboard is hidden only when the window already has a decor view.
			View v = getWindow().peekDecorView();
			if (null != v) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			break;
		case R.id.btn_liveshow_insend:// 发送聊天
			// Text is trimmed first, so input of only spaces is ignored and the input row stays
			// open.
			String mes = et_liveshow_in.getText().toString().trim();
			if (mes != null && !"".equals(mes)) {
				ll_liveshow_bottom.setVisibility(View.VISIBLE);
				rl_liveshow_in.setVisibility(View.GONE);
				et_liveshow_in.setText("");
				View v1 = getWindow().peekDecorView();
				if (null != v1) {
					InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(v1.getWindowToken(), 0);
				}
				// The trimmed text goes out as a notice for videoID; this class leaves
				// OnSendAdvanceNoticeRes empty.
				JniMediaManage.getInstance().SendAdvanceNotice(videoID,
						mes);
			}
			break;
		case R.id.ll_liveshow_bexit:// 关闭直播
			CloseLive();
			break;
		}
	}

	/**
	 * 显示在线用户列表
	 * 
	 * */
	private void showWindow(View parent) {
		// The popup, list and listener are built once; later calls only show the existing popup,
		// so the first page is requested only on the first open.
		if (popup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getLayoutInflater();
			View view = layoutInflater.inflate(R.layout.other_manlist_popup,
					null);
			xlv = (XListView) view.findViewById(R.id.xlv_liveroom_manlist);
			JniMediaManage.getInstance().GetInRoomMList(videoID, pageNumber,
					pageSize);
			manListAdapter = new MyManListAdapter(manList, LiveShowActivity.this);
			xlv.setAdapter(manListAdapter);
			xlv.setXListViewListener(new XListView.IXListViewListener() {
				// Pull-to-refresh asks again for page 1, whose result replaces manList.
				public void onRefresh() {
					pageNumber = 1;
					JniMediaManage.getInstance().GetInRoomMList(videoID,
							pageNumber, pageSize);
				}

				// Load-more asks for the next page; after two load-mores pageNumber is 3 and rows
				// 41 to 60 are requested with pageSize 20.
				public void onLoadMore() {
					pageNumber = pageNumber + 1;
					JniMediaManage.getInstance().GetInRoomMList(videoID,
							pageNumber, pageSize);
				}

				public void setRetime() {

				}
			});
			xlv.setPullLoadEnable(true);
			popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			popup.setFocusable(true);
			popup.setOutsideTouchable(true);
			popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
				}
			});
			popup.setBackgroundDrawable(new BitmapDrawable());
			// A touch outside the popup dismisses it and is consumed; other touches go on to the
			// popup.
			popup.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
						popup.dismiss();
						return true;
					}
					return false;
				}
			});
		}
		// Guards against showing the same popup twice when the count is tapped again.
		if (!popup.isShowing()) {
			popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	/**
	 * 网络错误提示
	 * */
	protected void showNetError() {
		// Non-cancelable, so the only way out is the button, which closes the video and finishes.
		isShowNetErr=true;
		new AlertDialog.Builder(LiveShowActivity.this)
				.setTitle("提示")
				.setMessage("连接失败").setCancelable(false)
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						JniMediaManage.getInstance().CloseVideo();
						LiveShowActivity.this.finish();
					}
				}).show();
	}

	/**
	 * The back key opens the close confirmation and is consumed unless a network-error dialog has
	 * been shown; other keys go to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The key is passed to super only when the confirmation is not shown.
			if (!isShowNetErr) {
				CloseLive();				
				return true;
			}			
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 关闭直播
	 * */
	public void CloseLive() {
		// Only the positive button closes the video and finishes; cancel dismisses and leaves the
		// show running.
		new AlertDialog.Builder(LiveShowActivity.this)
				.setTitle("提示")
				.setMessage("关闭直播吗？").setCancelable(false)
				.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
						JniMediaManage.getInstance().CloseVideo();
						LiveShowActivity.this.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void OnClearDraw(int nIndex) {
	}

	@Override
	public void OnDrawPonit(String userid, int nIndex, int nWidth, int nHeight,
			String strJsonPoint) {
	}

	@Override
	public void OnChangeVideoType(int nType) {
	}

	@Override
	public void OnApplyVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnAgreeVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnDisconnectVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnBusySignalVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnNotOnlineVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoid) {
	}

	/**
	 * 1 posts CLOSESUCCESS and 2 posts CLOSEERROR; any other value leaves what at 0, which the
	 * default case ignores.
	 */
	@Override
	public void OnFinishVedioRes(int IsSuccess) {		
		Message message = new Message();
		if (IsSuccess == 1) {
			message.what = CLOSESUCCESS;
		} else if (IsSuccess == 2) {
			message.what = CLOSEERROR;
		}
		handler.sendMessage(message);
	}

	@Override
	public void OnCloseVedioRes(int IsSuccess) {
	}

	@Override
	public void OnAddLiveVedio(String strUserID, String strVedioID,
			String strVedioType, String strVedioCover, String strVedioName,
			String strUrl, int devType, int manNum) {
	}

	@Override
	public void OnEndLiveVedio(String strVedioID) {
	}

	@Override
	public void OnSendAdvanceNoticeRes(int IsSuccess) {
	}

	/**
	 * The id and name are packed into obj, but the handler uses only the what code to count.
	 */
	@Override
	public void OnViewerGetIn(String strUserID, String strUserName) {
		Message message = new Message();
		message.what = ONVIEWERGETIN;
		message.obj = strUserID + ";" + strUserName;
		handler.sendMessage(message);
	}

	@Override
	public void OnViewerGetOut(String strUserID, String strUserName) {
		Message message = new Message();
		message.what = ONVIEWERGETOUT;
		message.obj = strUserID + ";" + strUserName;
		handler.sendMessage(message);
	}

	@Override
	public void OnGetLiveList(String json, int pageNum, int pageSize,
			int type, int total) {
	}

	@Override
	public void OnSendChatFailed(String strSIGN, int nError) {
	}

	@Override
	public void OnSendChatSucceed(String strSIGN) {
	}

	/**
	 * strJson is passed as is; the handler parses it as a JSON array.
	 */
	@Override
	public void OnReceiveChat(String strJson) {
		Message message = new Message();
		message.what = RECEIVEMESSAGE;
		message.obj = strJson;
		System.out.println("json===="+strJson);
		handler.sendMessage(message);
	}

	/**
	 * Sent once per praise; the handler adds one like for each message.
	 */
	@Override
	public void OnReceivePraise(String strUserID, String strVedioID) {
		Message message = new Message();
		message.what = ZAN;
		message.obj = strUserID + "_" + strVedioID;
		handler.sendMessage(message);
	}

	/**
	 * The packed text is not displayed; the handler only shows the fixed warning view.
	 */
	@Override
	public void OnReceiveReport(String strUserid, String message,
			String strVedioID) {
		Message msg = new Message();
		msg.what = JUBAO;
		msg.obj = strUserid + "_" + message + "_" + strVedioID;
		handler.sendMessage(msg);
	}

	/**
	 * The row text is built here, e.g. user "a", num 2, name "b" gives "a:2个b".
	 */
	@Override
	public void OnReceivePresent(String strUserid, String nPresenteName,
			int nPresenteType, int num, String strVedioID) {
		Message message = new Message();
		message.what = LIWU;
		message.obj = strUserid + ":" + num + "个" + nPresenteName;
		handler.sendMessage(message);
	}

	/**
	 * pageNum rides in arg1 so the handler can tell a first page, which replaces the rows, from a
	 * later one; total is not forwarded.
	 */
	@Override
	public void OnGetInRoomMList(String json, int pageNum, int pageSize,
			int total) {
		Message message = new Message();
		message.what = ONGETINROOMMLIST;
		message.obj = json;
		message.arg1 = pageNum;
		handler.sendMessage(message);
	}

	@Override
	public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {
	}

	@Override
	public void OnOPenVedioRes(int IsSuccess, int nViewerNum, int nPraiseNum) {
	}

	@Override
	public void OnGetHotVedioList(String json) {

	}

	@Override
	public void OnGetAddConcernUserRes(String strUserID, int IsSuccess) {
	}

	@Override
	public void OnGetDelConcernUserRes(String strUserID, int IsSuccess) {
	}

	@Override
	public void OnGetConcernUserRes(String Jsonlist, int pageNum,
			int pageSize, int total) {
	}

	@Override
	public void OnGetConcernUserVedioList(String strData, String userid,
			int pageNum, int pageSize, int type, int total) {
	}

	@Override
	public void OnServerConnectStatus(int cs) {

	}

	@Override
	public void OnLoginError(int nError) {

	}

	@Override
	public void OnLoginSucceed() {

	}

	/**
	 * Posts ConnectingToServer so the loading dialog is shown on the main thread.
	 */
	@Override
	public void ConnectingToServer() {
		Message message = new Message();
		message.what = ConnectingToServer;
		handler.sendMessage(message);
	}

	@Override
	public void ConnectionToServerFails() {
		Message message = new Message();
		message.what = ConnectionToServerFails;
		handler.sendMessage(message);
	}

	@Override
	public void DisconnectToServer() {

	}

	@Override
	public void NetCongestionReconnection() {
		Message message = new Message();
		message.what = NetCongestionReconnection;
		handler.sendMessage(message);
	}

	@Override
	public void ReconnectionSuccess() {
		Message message = new Message();
		message.what = ReconnectionSuccess;
		handler.sendMessage(message);
	}

	/**
	 * Lists gift rows straight from liwuList, which handleMessage keeps to at most five entries.
	 */
	class LiWuAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return liwuList.size();
		}

		@Override
		public Object getItem(int position) {
			return liwuList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Inflates a row only when no recycled view is given and keeps its text view in a tag
		 * holder so reused rows skip the lookup.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.other_liveshow_liwuitem, null);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_other_liveshow_lwname);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_name.setText(liwuList.get(position));

			return convertView;
		}

		private class ViewHolder {
			private TextView tv_name;
		}
	}
	
	Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
			
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
		}
	};
	
	/**
	 * Built once from onCreate; the frame animation starts here and keeps running while the dialog
	 * is hidden or shown.
	 */
	private void initLoadingView() {
		loadingView = View.inflate(this, R.layout.include_loading, null);
		ImageView loadImageView = (ImageView) loadingView
				.findViewById(R.id.include_imageview_loading_img);
		AnimationDrawable drawable = (AnimationDrawable) loadImageView
				.getDrawable();
		drawable.start();
		loadBodyTextView = (TextView) loadingView
				.findViewById(R.id.include_textview_loading_message);
		loadingDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		loadingDialog.addContentView(loadingView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * 显示自定义loading界面
	 * 
	 * @param message
	 *            内容
	 * 
	 * */
	public void showLoading(String message) {
		// Dismissing first and then showing again lets a new message replace the text of a dialog
		// that is already open.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadBodyTextView.setText(message);
		loadingDialog.show();
	}
	
	/**
	 * 关闭loading
	 * */
	public void closeLoading() {
		// Does nothing when no dialog exists or it is already hidden, so ReconnectionSuccess may
		// arrive without a prior ConnectingToServer.
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}
}
