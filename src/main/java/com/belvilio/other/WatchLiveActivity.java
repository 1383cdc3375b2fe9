/*
 * Plays a live video stream on a surface and runs the viewer side of a live room: chat, likes (赞),
 * gifts, reports, viewer counts and a paged viewer list. User actions call JniChat and
 * JniMediaManage. Results come back through the IMediaCallback and IChatCallback methods, which
 * wrap each event in a Message for the handler, so all view changes happen in handleMessage. Each
 * outgoing chat action records its kind in methodFlag, and the single success callback uses that
 * flag to decide what to show. Callbacks are registered in onResume and dropped in onPause, and a
 * Timer fades the chat list every three seconds unless type is 2.
 */
package com.belvilio.other;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.main.ui.R;
import com.belvilio.other.XListView.IXListViewListener;
import com.belvilio.tools.VipUserCache;
import com.quadano.impl.IChatCallback;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniChat;
import com.quadano.impl.JniMediaManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

//观看直播
public class WatchLiveActivity extends Activity implements IMediaCallback,IChatCallback,OnClickListener {
	/**
	 * Gets one heart in a random color for each like, whether sent from this screen or received
	 * from the room.
	 */
	private HeartLayout mHeartLayout;
	private PowerManager.WakeLock mWakeLock;
	/**
	 * Read once from the "item" extra. Its VEDIO_ID names the room in every chat and media call,
	 * and its VEDIO_URL is what PlayVideo streams.
	 */
	private LiveItemEntity entity;
	/**创建Timer*/
	private Timer timer;
	/**创建TimerTask*/
	private TimerTask timerTask;
	/**
	 * Holds the kind of the latest outgoing chat action ("SendChat", "SendPraise", "SendPresent"
	 * or "SendReport"), set just before the call. The SUCCEED branch reads it to know which
	 * request succeeded, so only the most recent kind is remembered; "SendReport" has no branch
	 * there, so a report success shows nothing.
	 */
	private String methodFlag = "";
	private Random mRandom = new Random();
	
	/**
	 * Like and viewer counts, shown with the 赞 and 人 suffixes. ONOPENVEDIORES replaces both with
	 * server values, and later events change them one at a time.
	 */
	private int totalZan = 0,totalMan = 0;
	
	private SurfaceView surfaceView;
	//聊天列表
	private ListView lv_watchlive;
	/**
	 * Backs chatAdapter. It only grows, through RECEIVEMESSAGE and the SendChat success branch,
	 * and both scroll the list to the last row.
	 */
	ArrayList<ChatItemEntity> chatList = new ArrayList<ChatItemEntity>();
	BaseAdapter chatAdapter;
	/**
	 * Rebuilt on every showWindow call over the same manList.
	 */
	private BaseAdapter manListAdapter;
	private PopupWindow popup = null;
	/**
	 * Always the list inside the most recently opened viewer popup; the ONGETINROOMMLIST branch
	 * stops its refresh and load-more indicators.
	 */
	private XListView xlv;
	/**
	 * Shared by every viewer popup, so rows from an earlier opening stay until a non-empty page 1
	 * replaces them.
	 */
	private ArrayList<ManItemEntity> manList = new ArrayList<ManItemEntity>();
	//请求页数
	private int pageNumber = 1;
	//请求条数
	private int pageSize = 20;
	private TextView tv_watchlive_title,tv_watchlive_totalman,tv_watchlive_totalzan,tv_watchlive_jb;
	private LinearLayout ll_watchlive_bfenxiang,ll_watchlive_bshoucang,ll_watchlive_binput,ll_watchlive_bexit,ll_watchlive_bzan;
	private RelativeLayout rl_watchlive_bliwu;
	private LinearLayout ll_watchlive_ininput,ll_watchlive_bottom;
	private ImageView iv_watchlive_img;
	private RelativeLayout rl_watchlive_in;
	private EditText et_watchlive_in;
	private Button btn_watchlive_insend;
	//发送的直播内容
	private String chatInfo = "";
	//礼物图标
	private TextView tv_watchlive_bliwu,tv_watchlive_realliwu,tv_watchlive_liwu;
	/**
	 * How long Animationhread sleeps before telling the handler (message -1) to hide the gift
	 * banner.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 1500; // 延迟1.5秒
	/**
	 * The running fade on the chat list. It is created by the -150 branch, then reset and set to
	 * null whenever lvShow is restored.
	 */
	AlphaAnimation animation;
	private PopupWindow liwuPopup = null;
	/**
	 * True means the chat list may be faded by the next timer tick; the -150 branch sets it false
	 * once a fade starts, so later ticks do nothing. Tapping a chat row or having a chat confirmed
	 * sets it true again, and the next tick then starts a new fade.
	 */
	private boolean lvShow = true;
	/**
	 * The gift popup's current choice. The gift button resets it to "", 1 and -1, and giftType -1
	 * means no gift has been tapped, which makes the send button do nothing.
	 */
	private String giftName = "";
	private int giftNum = 1;
	private int giftType = 0;
	/**
	 * Comes from the "type" extra (default 0). Value 2 sizes the video to 4:3, shortens the chat
	 * list and keeps the fade timer from being scheduled.
	 */
	private int type = 0;
	/**Handle常量**/
	public static final int JUBAO = 6;
	public static final int LIWU = 7;
	public static final int FAILED = 8;
	public static final int SUCCEED = 9;
	public static final int ZAN = 5;
	public static final int RECEIVEMESSAGE = 4;
	public static final int ONVIEWERGETIN = 10;
	public static final int ONVIEWERGETOUT = 11;
	public static final int CLOSESUCCESS = 12;
	public static final int CLOSEERROR = 13;
	public static final int ONENDLIVEVEDIO = 14;
	public static final int ONGETINROOMMLIST = 15;
	public static final int ONRECVADVANCENOTICE = 16;
	public static final int ONOPENVEDIORES = 17;
	/**
	 * The local user name from VipUserCache. It is the sender in every chat, like, gift and
	 * report, and it labels this user's own chats and gift banners.
	 */
	private String name;
	/**
	 * Called from surfaceCreated when PlayVideo returns -1. The dialog cannot be cancelled, so its
	 * only button, which stops the video and finishes, is the way out.
	 */
	public void NetError() {
		isShowNetErr = true;
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("网络异常")
		.setCancelable(false)
		.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				JniMediaManage.getInstance().StopVideo();
				finish();
			}
		})
		.show();
		}
	
	/**
	 * Set only by NetError and never cleared.
	 */
	private boolean isShowNetErr = false;
	@SuppressLint("Wakelock") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be in place before intiView, which looks up every view by id.
		setContentView(R.layout.other_watchlive);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen on but dimmed while watching. It is acquired in onResume and released
		// in onPause.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		VipUserCache vip = new VipUserCache(getApplicationContext());
		name = vip.getUserName();
		// Both extras are read before intiView because the type decides the layout sizes and the
		// surface callback plays the entity's video.
		if(getIntent() != null){
			entity = (LiveItemEntity) getIntent().getSerializableExtra("item");
			type = getIntent().getIntExtra("type", 0);
		}
		// Views are found before the timer starts, since the first tick fires at once and its
		// message works on lv_watchlive.
		intiView();
		timer = new Timer();
		// Runs on the Timer's own thread, so it only posts message -150; handler prepares the
		// animation and runs startAnimation on the main thread. Alpha goes from 1.0 to 0.1 over
		// 3000 ms, and fillAfter holds it at 0.1 until reset.
		timerTask = new TimerTask() {
			
			@Override
			public void run() {
				Message message = new Message();
				message.what = -150;
				handler.sendMessage(message);
			}
		};
		// For type 2 the timer exists but holds no task, which still lets onDestroy cancel it.
		if(type != 2){
			
			// No delay, then a tick every 3000 ms. The fade also lasts 3000 ms, and because lvShow
			// stays false, the list fades once and then stays dim until a row tap or a sent chat
			// restores it.
			timer.schedule(timerTask, 0, 3000);
		}
	}

	/**
	 * Looks up the views, routes the main controls to onClick, shows the starting counts of 0人 and
	 * 0赞, and hooks playback to the surface's lifecycle.
	 */
	private void intiView() {
		mHeartLayout = (HeartLayout) findViewById(R.id.heart_layout);
		surfaceView = (SurfaceView) findViewById(R.id.sv_watchlive);
		iv_watchlive_img = (ImageView) findViewById(R.id.iv_watchlive_img);
		tv_watchlive_title = (TextView) findViewById(R.id.tv_watchlive_title);
		tv_watchlive_totalman = (TextView) findViewById(R.id.tv_watchlive_totalman);
		tv_watchlive_totalman.setText(totalMan+"人");
		tv_watchlive_totalman.setOnClickListener(this);
		tv_watchlive_totalzan = (TextView) findViewById(R.id.tv_watchlive_totalzan);
		tv_watchlive_totalzan.setText(totalZan+"赞");
		tv_watchlive_jb = (TextView) findViewById(R.id.tv_watchlive_jb);
		tv_watchlive_jb.setOnClickListener(this);
		ll_watchlive_bfenxiang = (LinearLayout) findViewById(R.id.ll_watchlive_bfenxiang);
		ll_watchlive_bfenxiang.setOnClickListener(this);
		ll_watchlive_bshoucang = (LinearLayout) findViewById(R.id.ll_watchlive_bshoucang);
		ll_watchlive_bshoucang.setOnClickListener(this);
		ll_watchlive_binput = (LinearLayout) findViewById(R.id.ll_watchlive_binput);
		ll_watchlive_binput.setOnClickListener(this);
		ll_watchlive_bexit = (LinearLayout) findViewById(R.id.ll_watchlive_bexit);
		ll_watchlive_bexit.setOnClickListener(this);
		rl_watchlive_bliwu = (RelativeLayout) findViewById(R.id.rl_watchlive_bliwu);
		rl_watchlive_bliwu.setOnClickListener(this);
		ll_watchlive_bzan = (LinearLayout) findViewById(R.id.ll_watchlive_bzan);
		ll_watchlive_bzan.setOnClickListener(this);
		lv_watchlive = (ListView) findViewById(R.id.lv_watchlive);
		chatAdapter = new ChatListAdapter(chatList,this);
		lv_watchlive.setAdapter(chatAdapter);
		rl_watchlive_in = (RelativeLayout) findViewById(R.id.rl_watchlive_in);
		ll_watchlive_ininput = (LinearLayout) findViewById(R.id.ll_watchlive_ininput);
		ll_watchlive_bottom = (LinearLayout) findViewById(R.id.ll_watchlive_bottom);
		ll_watchlive_ininput.setOnClickListener(this);
		et_watchlive_in = (EditText) findViewById(R.id.et_watchlive_in);
		btn_watchlive_insend = (Button) findViewById(R.id.btn_watchlive_insend);
		btn_watchlive_insend.setOnClickListener(this);
		tv_watchlive_bliwu = (TextView) findViewById(R.id.tv_watchlive_bliwu);
		tv_watchlive_realliwu = (TextView) findViewById(R.id.tv_watchlive_realliwu);
		tv_watchlive_liwu = (TextView) findViewById(R.id.tv_watchlive_liwu);
		// Tapping any chat row restores lvShow so the next tick fades the list again.
		lv_watchlive.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(lvShow == false){
					lvShow = true;
					System.out.println("lvShow=true");
					animation.reset();
					animation = null;
				}
			}
		});
		// Width 1080 gives h = 1080*3/4 = 810, so the video is 1080x810, and on a 1920-high
		// display the chat list gets 1920 - 810 - 150 = 960.
		if(type == 2){
			int w = getWindowManager().getDefaultDisplay().getWidth();
			int h = w*3/4;
			surfaceView.getLayoutParams().width = w;
			surfaceView.getLayoutParams().height = h;
			lv_watchlive.getLayoutParams().height = getWindowManager().getDefaultDisplay().getHeight()-h-150;
		}
		
		// Playback needs the holder's surface, so PlayVideo is called from surfaceCreated and runs
		// again each time the surface is created.
		surfaceView.getHolder().addCallback(new Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				/**调用JNI的PlayVideo方法播放直播视频*/
				int nReturn = JniMediaManage.getInstance().PlayVideo(entity.getVEDIO_ID(), entity.getVEDIO_URL(), surfaceView.getHolder());
				// A return of -1 is handled as a network failure; other values are not checked.
				if(-1 == nReturn) NetError();
			}
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
			}
		});
	}
	// 礼物点击时popupwin弹出
	private void showLiWuWindow(View arg0) {
		// A new popup and view are inflated on each call, so tile highlights start cleared. The
		// selection itself lives in the activity fields, which onClick resets before this call.
		View view = getLayoutInflater().inflate(R.layout.other_liwulist_popup, null);
		// Full width, with height from content, anchored to the bottom in showAtLocation below.
		liwuPopup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		liwuPopup.setFocusable(true);
		liwuPopup.setOutsideTouchable(true);
		liwuPopup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		// 点击外部，自动消失
		liwuPopup.setBackgroundDrawable(new BitmapDrawable());
		// A touch outside closes the popup and is consumed; other touches reach the popup's own
		// views.
		liwuPopup.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					liwuPopup.dismiss();
					return true;
				}
				return false;
			}
		});
		// 显示在最下面
		liwuPopup.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// One listener serves every control in the popup and switches on the view id. Every tap,
		// including the count buttons and close, sets methodFlag to "SendPresent".
		OnClickListener popOnClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				methodFlag = "SendPresent";
				switch (v.getId()) {
				// Each gift tile sets the name, a type index from 0 to 7, the icon for the flying
				// animation, and the tile highlight.
				case R.id.rl_oliwupop_aixin:
					giftName = "爱心";
					giftType = 0;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.aixin);
					changeCheckBg(view,R.id.rl_oliwupop_aixin);
					break;
				case R.id.rl_oliwupop_bear:
					giftName = "熊仔";
					giftType = 1;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.bear);
					changeCheckBg(view,R.id.rl_oliwupop_bear);
					break;
				case R.id.rl_oliwupop_rose:
					giftName = "玫瑰";
					giftType = 2;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.rose);
					changeCheckBg(view,R.id.rl_oliwupop_rose);
					break;
				case R.id.rl_oliwupop_love:
					giftName = "爱你";
					giftType = 3;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.love);
					changeCheckBg(view,R.id.rl_oliwupop_love);
					break;
				case R.id.rl_oliwupop_huangguan:
					giftName = "皇冠";
					giftType = 4;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.huangguan);
					changeCheckBg(view,R.id.rl_oliwupop_huangguan);
					break;
				case R.id.rl_oliwupop_diamond:
					giftName = "钻石";
					giftType = 5;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.diamond);
					changeCheckBg(view,R.id.rl_oliwupop_diamond);
					break;
				case R.id.rl_oliwupop_car:
					giftName = "跑车";
					giftType = 6;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.car);
					changeCheckBg(view,R.id.rl_oliwupop_car);
					break;
				case R.id.rl_oliwupop_house:
					giftName = "别墅";
					giftType = 7;
					tv_watchlive_bliwu.setBackgroundResource(R.drawable.house);
					changeCheckBg(view,R.id.rl_oliwupop_house);
					break;
				case R.id.tv_liwupop_X:
					liwuPopup.dismiss();
					break;
				// The count never goes below 1: pressing minus at 1 leaves 1, and the label is
				// refreshed either way.
				case R.id.rl_oliwupop_bottom_jian:
					if(giftNum > 1){
						giftNum--;
					}
					((TextView)view.findViewById(R.id.rl_oliwupop_bottom_gnum)).setText(giftNum+"");
					break;
				case R.id.rl_oliwupop_bottom_add:
					// The count has no upper limit.
					giftNum++;
					((TextView)view.findViewById(R.id.rl_oliwupop_bottom_gnum)).setText(giftNum+"");
					break;
				case R.id.btn_oliwupop_send:
					// Sends the current selection. If no gift was tapped since the popup opened,
					// the reset from onClick (empty name and type -1) is left unsent.
					if(giftType == -1){
						break;
					}
					// The flying icon plays at once, but the "name:N个gift" banner waits for
					// SUCCEED while methodFlag is still "SendPresent".
					JniChat.getInstance().SendPresent(name, giftName, giftType, giftNum, entity.getVEDIO_ID());
					showAnimation();
					liwuPopup.dismiss();
					break;
				default:
					break;
				}
			}
			// Paints all eight tiles with gift_zc, then paints the tile matching id with gift_ax,
			// so at most one tile is highlighted.
			private void changeCheckBg(View view,int id){
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_aixin)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_bear)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_rose)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_love)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_huangguan)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_diamond)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_car)).setBackgroundResource(R.color.gift_zc);
				((RelativeLayout)view.findViewById(R.id.rl_oliwupop_house)).setBackgroundResource(R.color.gift_zc);
				
				switch (id) {
				case R.id.rl_oliwupop_aixin:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_aixin)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_bear:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_bear)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_rose:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_rose)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_love:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_love)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_huangguan:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_huangguan)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_diamond:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_diamond)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_car:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_car)).setBackgroundResource(R.color.gift_ax);
					break;
				case R.id.rl_oliwupop_house:
					((RelativeLayout)view.findViewById(R.id.rl_oliwupop_house)).setBackgroundResource(R.color.gift_ax);
					break;

				default:
					break;
				}
			}
			// Shows the gift icon, plays other_watchlive_li on it, and hides it again when the
			// animation ends.
			private void showAnimation() {
				tv_watchlive_bliwu.setVisibility(View.VISIBLE);
				Animation loadAnimation = AnimationUtils.loadAnimation(WatchLiveActivity.this, R.anim.other_watchlive_li);
				tv_watchlive_bliwu.startAnimation(loadAnimation);
				loadAnimation.setAnimationListener(new AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation arg0) {
					}
					
					@Override
					public void onAnimationRepeat(Animation arg0) {
					}
					
					@Override
					public void onAnimationEnd(Animation arg0) {
						tv_watchlive_bliwu.setVisibility(View.INVISIBLE);
					}
				});
			}
		};
		// 监听事件
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_aixin))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_bear))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_rose))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_love))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_huangguan))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_diamond))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_car))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_house))
		.setOnClickListener(popOnClickListener);
		((TextView)view.findViewById(R.id.tv_liwupop_X))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_bottom_jian))
		.setOnClickListener(popOnClickListener);
		((RelativeLayout) view.findViewById(R.id.rl_oliwupop_bottom_add))
		.setOnClickListener(popOnClickListener);
		((Button) view.findViewById(R.id.btn_oliwupop_send))
		.setOnClickListener(popOnClickListener);
	}
	
	/**
	 * Each call inflates a new viewer list and asks again from page 1, as pull-to-refresh does.
	 */
	private void showWindow(View arg0) {
		// The popup fills the screen, and xlv now points at this new list, so incoming pages fill
		// this popup.
		View view = getLayoutInflater().inflate(R.layout.other_manlist_popup, null);
		xlv = (XListView) view.findViewById(R.id.xlv_liveroom_manlist);
		
		//初始化调用GetInRoomMList
		pageNumber = 1;
		// The reply comes later as ONGETINROOMMLIST, with the page number in arg1.
		JniMediaManage.getInstance().GetInRoomMList(entity.getVEDIO_ID(), pageNumber, pageSize);
		manListAdapter = new MyManListAdapter(manList,this);
		xlv.setAdapter(manListAdapter);
		xlv.setXListViewListener(new IXListViewListener() {
			//刷新
			@Override
			public void onRefresh() {
				pageNumber = 1;
				JniMediaManage.getInstance().GetInRoomMList(entity.getVEDIO_ID(), pageNumber, pageSize);
			}
			//加载
			@Override
			public void onLoadMore() {
				// The page number goes up before the request, and the reply's page number (not 1)
				// decides that its rows are appended.
				pageNumber++;
				JniMediaManage.getInstance().GetInRoomMList(entity.getVEDIO_ID(), pageNumber, pageSize);
			}
			@Override
			public void setRetime() {}
		});
		// Lets a pull at the bottom of the list trigger onLoadMore.
		xlv.setPullLoadEnable(true);
		popup = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		// 点击外部，自动消失
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					popup.dismiss();
					return true;
				}
				return false; 
			}
		});
		// 显示在最下面
		popup.showAtLocation(arg0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case -1:
			tv_watchlive_liwu.setVisibility(View.INVISIBLE);
			break;
		case R.id.tv_watchlive_totalman:
			showWindow(tv_watchlive_totalman);
			break;
		case R.id.tv_watchlive_jb:
			// Sends a report with the fixed text "举报" for this room.
			methodFlag = "SendReport";
			JniChat.getInstance().SendReport(name, "举报", entity.getVEDIO_ID());
			break;
		case R.id.ll_watchlive_binput:
			// Swaps the bottom bar for the input row; the ll_watchlive_ininput case swaps them
			// back.
			ll_watchlive_bottom.setVisibility(View.INVISIBLE);
			rl_watchlive_in.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_watchlive_bzan:
			methodFlag = "SendPraise";
			JniChat.getInstance().SendPraise(name, entity.getVEDIO_ID());
			break;
		// Clears the previous choice before the popup opens, so the count starts at 1 and send is
		// ignored until a gift tile is tapped.
		case R.id.rl_watchlive_bliwu:
			giftName = "";
			giftNum = 1;
			giftType = -1;
			showLiWuWindow(rl_watchlive_bliwu);
			break;
		case R.id.ll_watchlive_bexit:
			CloseLive();
			break;
		case R.id.ll_watchlive_ininput:
			ll_watchlive_bottom.setVisibility(View.VISIBLE);
			rl_watchlive_in.setVisibility(View.GONE);
			break;
		case R.id.btn_watchlive_insend:
			// Trimming makes input of only spaces count as empty. chatInfo is kept after the call
			// because the SUCCEED branch adds it to the list and only then clears it.
			chatInfo = et_watchlive_in.getText().toString().trim();
			if(chatInfo != null && !"".equals(chatInfo)){
				methodFlag = "SendChat";
				JniChat.getInstance().SendChat(name, chatInfo, 1, entity.getVEDIO_ID());
			} else {
				Toast.makeText(this, "发送内容不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		
	}
	/**
	 * Created as a field while the activity is built, so it is bound to the main looper, and every
	 * callback's message is handled on the main thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) { 
			switch (msg.what) {
			// Fade tick from the timer; it acts only if the list is not already faded.
			case -150:
				if(lvShow == true){
					lv_watchlive.setAnimation(null);
					animation = new AlphaAnimation(1.0f, 0.1f);
					animation.setDuration(3000);//设置动画持续时间
					animation.setFillAfter(true);
					lv_watchlive.startAnimation(animation);
					lvShow = false;
				}
				break;
			case -1:
				tv_watchlive_liwu.setVisibility(View.GONE);
				break;
			case FAILED:
				break;
			// The payload is a JSON array of ChatItemEntity; every entry is appended and the list
			// scrolls to the newest one.
			case RECEIVEMESSAGE:
				Gson g = new Gson();
				ArrayList<ChatItemEntity> li = g.fromJson(msg.obj.toString(), new TypeToken<List<ChatItemEntity>>(){}.getType());
				chatList.addAll(li);
				chatAdapter.notifyDataSetChanged();
				lv_watchlive.setSelection(chatList.size() - 1);
				break;
			case SUCCEED:
				if(methodFlag.equals("SendChat")){
					// This user's own chat appears only after the send is confirmed, built from
					// the saved chatInfo and name.
					chatList.add(new ChatItemEntity(chatInfo, "1", "", name,entity.getVEDIO_ID()));
					chatAdapter.notifyDataSetChanged();
					lv_watchlive.setSelection(chatList.size() - 1);
					et_watchlive_in.setText("");
					chatInfo = "";
					// Sending a chat brings the list back from its faded state.
					if(lvShow == false){
						lvShow = true;
						System.out.println("lvShow=true");
						animation.reset();
						animation = null;
					}
					// 隐藏软键盘
					View decorView = WatchLiveActivity.this.getWindow().peekDecorView();
					if(decorView != null){
						InputMethodManager inputManager = (InputMethodManager) WatchLiveActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
						inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
					}
				} else if(methodFlag.equals("SendPraise")){
					// This user's own like is counted locally on success and also gets a heart.
					totalZan++;
					tv_watchlive_totalzan.setText(totalZan+"赞");
					mHeartLayout.post(new Runnable() {
						@Override
						public void run() {
							mHeartLayout.addHeart(randomColor());
						}
					});
				} else if(methodFlag.equals("SendPresent")){
					// The banner text comes from the local fields: name "u1", count 3 and gift
					// "玫瑰" show "u1:3个玫瑰". Animationhread then hides it after its delay.
					tv_watchlive_liwu.setVisibility(View.VISIBLE);
					tv_watchlive_liwu.setText(name+":"+giftNum+"个"+giftName);
					new Animationhread().start();
				}
				break;
			// The obj carries "id;name", but only the count is used.
			case ONVIEWERGETIN:
				totalMan++;
				tv_watchlive_totalman.setText(totalMan+"人");
				break;
			// If totalMan is 0 and a viewer leaves, it becomes -1 and the label shows "0人"; the
			// field stays -1, so the next join shows 0人 again.
			case ONVIEWERGETOUT:
				totalMan--;
				if(totalMan>=0){
					tv_watchlive_totalman.setText(totalMan+"人");
				}else{
					tv_watchlive_totalman.setText("0人");
				}
				break;
			// Shows the text built in OnReceivePresent and hides it again through Animationhread.
			case LIWU:
				tv_watchlive_liwu.setVisibility(View.VISIBLE);
				tv_watchlive_liwu.setText(msg.obj.toString());
				new Animationhread().start();
				break;
			case ZAN:
				totalZan++;
				tv_watchlive_totalzan.setText(totalZan+"赞");
				mHeartLayout.post(new Runnable() {
					@Override
					public void run() {
						mHeartLayout.addHeart(randomColor());
					}
				});
				break;
			// Both close results end the screen.
			case CLOSESUCCESS:
				finish();
				break;
			case CLOSEERROR:
				finish();
				break;
				//动态返回直播关闭
			case ONENDLIVEVEDIO:
				JniMediaManage.getInstance().StopVideo();
				WatchLiveActivity.this.setResult(1);
				finish();
				Toast.makeText(WatchLiveActivity.this, "直播关闭", Toast.LENGTH_SHORT).show();
				break;
			// Both indicators are stopped first, whatever the reply holds.
			case ONGETINROOMMLIST:
				xlv.stopRefresh();
				xlv.stopLoadMore();
				String json = msg.obj.toString().trim();
				// A reply of the literal text "null" counts as no data.
				if(json != null && !"null".equals(json)){
					Gson gom = new Gson();
					ArrayList<ManItemEntity> li_man = gom.fromJson(json,
							new TypeToken<List<ManItemEntity>>(){}.getType());
					if(li_man != null && li_man.size() > 0){
						// arg1 is the page number: page 1 replaces the list and later pages
						// append.
						if(msg.arg1 == 1){
							manList.clear();
							manList.addAll(li_man);
						}else{
							manList.addAll(li_man);
						}
						manListAdapter.notifyDataSetChanged();
					}
				}else{
					// Only an empty first page shows the toast; an empty later page changes
					// nothing.
					if(msg.arg1 == 1){
						Toast.makeText(WatchLiveActivity.this, "没有观众", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			// A blank notice leaves the current title as it is.
			case ONRECVADVANCENOTICE:
				String yugao = msg.obj.toString().trim();
				if(yugao != null && !"".equals(yugao)){
					tv_watchlive_title.setText(yugao);
				}
				break;
			// The server's counts replace the local ones: arg1 holds viewers and arg2 holds likes.
			case ONOPENVEDIORES:
				totalZan = msg.arg2;
				tv_watchlive_totalzan.setText(totalZan+"赞");
				totalMan = msg.arg1;
				tv_watchlive_totalman.setText(totalMan+"人");
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * A plain thread that sleeps SPLASH_DISPLAY_LENGHT and then posts -1 so the handler hides the
	 * gift banner on the main thread. Each gift banner starts one.
	 */
	private class Animationhread extends Thread{
		@Override
		public void run() {
			try {
				sleep(SPLASH_DISPLAY_LENGHT);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.what = -1;
			handler.sendMessage(msg);
		}
	}

	/**
	 * nextInt(255) gives 0 to 254 for each channel.
	 */
	private int randomColor()
	{
		return Color.rgb(mRandom.nextInt(255), mRandom.nextInt(255), mRandom.nextInt(255));
	}
	//点击返回按钮
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the network error dialog is up, the back key skips the exit prompt and goes to
		// super.onKeyDown.
		if(keyCode == KeyEvent.KEYCODE_BACK && !isShowNetErr){
			// The back key asks for confirmation through the same dialog as the exit button.
			CloseLive();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * "取消" only closes the dialog; "退出" stops the video and finishes the activity.
	 */
	public void CloseLive(){
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("退出直播间吗？")
		.setCancelable(false)
		.setPositiveButton("取消",
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				dialog.dismiss();
			}
		})
		.setNegativeButton("退出",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						JniMediaManage.getInstance().StopVideo();
						finish();
					}
				}).show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Together with the timer cancel, this stops chat events and fade ticks once the activity
		// is gone.
		JniChat.getInstance().UnregistChatCallback();//注销
		timer.cancel();
		// onPause normally releases the lock already, so it is released here only if still held.
		if(mWakeLock.isHeld()){
			mWakeLock.release();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Chat and media callbacks stop while paused, before the screen below registers its own.
		JniChat.getInstance().UnregistChatCallback();
		// The wake lock is released as soon as the screen is no longer in front.
		JniMediaManage.getInstance().UnRegistMediaCallback();
		if(mWakeLock.isHeld()){
			mWakeLock.release();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(!mWakeLock.isHeld()){
			mWakeLock.acquire();
		}
		// The media callback is cleared and then set to this activity, while the chat callback is
		// registered directly.
		JniMediaManage.getInstance().UnRegistMediaCallback();
		JniMediaManage.getInstance().RegistMediaCallback(this);
		JniChat.getInstance().RegistChatCallback(this);
	}
	/**
	 * Callbacks with empty bodies have no effect on this screen; only the ones that post a message
	 * change it.
	 */
	@Override
	public void OnClearDraw(int nIndex) {
	}
	@Override
	public void OnDrawPonit(String userid, int nIndex, int nWidth,
			int nHeight, String strJsonPoint) {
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
	public void OnDisconnectVideoTalkback(String strUserid,
			String strUserName, String strType) {
	}
	@Override
	public void OnBusySignalVideoTalkback(String strUserid,
			String strUserName, String strType) {
	}
	@Override
	public void OnNotOnlineVideoTalkback(String strUserid,
			String strUserName, String strType) {
	}
	@Override
	public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoid) {
	}
	@Override
	public void OnFinishVedioRes(int IsSuccess) {
	}
	/**
	 * 1 maps to CLOSESUCCESS and 2 to CLOSEERROR; any other value leaves what at 0, which the
	 * handler's default branch ignores.
	 */
	@Override
	public void OnCloseVedioRes(int IsSuccess) {
		Message message = new Message();
		if (1 == IsSuccess) {
			message.what = CLOSESUCCESS;
		} else if (2 == IsSuccess) {
			message.what = CLOSEERROR;
		}
		handler.sendMessage(message);
	}
	@Override
	public void OnAddLiveVedio(String strUserID, String strVedioID,
			String strVedioType, String strVedioCover, String strVedioName,
			String strUrl, int devType, int manNum) {
	}
	@Override
	public void OnEndLiveVedio(String strVedioID) {
		// The video id is not checked before the screen is closed.
		Message message = new Message();
		message.what = ONENDLIVEVEDIO;
		handler.sendMessage(message);
	}
	@Override
	public void OnSendAdvanceNoticeRes(int IsSuccess) {
	}
	@Override
	public void OnViewerGetIn(String strUserID, String strUserName) {
		Message message = new Message();
		message.what = ONVIEWERGETIN;
		// Callbacks only pack their data into a Message; all view work is left to the handler.
		message.obj = new StringBuilder(String.valueOf(strUserID)).append(";").append(strUserName).toString();
		handler.sendMessage(message);
	}
	@Override
	public void OnViewerGetOut(String strUserID, String strUserName) {
		Message message = new Message();
		message.what = ONVIEWERGETOUT;
		message.obj = new StringBuilder(String.valueOf(strUserID)).append(";").append(strUserName).toString();
		handler.sendMessage(message);
	}
	@Override
	public void OnSendChatFailed(String strSIGN, int nError) {
		Message message = new Message();
		message.what = FAILED;
		// The handler does nothing for FAILED, so a failed chat leaves its text in the input box.
		handler.sendMessage(message);
	}
	@Override
	public void OnSendChatSucceed(String strSIGN) {
		// strSIGN is dropped, so the handler can tell what succeeded only from methodFlag.
		Message message = new Message();
		message.what = SUCCEED;
		handler.sendMessage(message);
	}
	@Override
	public void OnReceiveChat(String strJson) {
		Message message = new Message();
		message.what = RECEIVEMESSAGE;
		message.obj = strJson;
		handler.sendMessage(message);
	}
	@Override
	public void OnReceivePraise(String strUserID, String strVedioID) {
		Message message = new Message();
		message.what = ZAN;
		message.obj = new StringBuilder(String.valueOf(strUserID)).append("_").append(strVedioID).toString();
		handler.sendMessage(message);
	}
	@Override
	public void OnReceiveReport(String strUserid, String message,
			String strVedioID) {
		// The handler has no JUBAO case, so a received report changes nothing on screen.
		Message msg = new Message();
		msg.what = JUBAO;
		msg.obj = new StringBuilder(String.valueOf(strUserid)).append("_").append(message).append("_").append(strVedioID).toString();
		handler.sendMessage(msg);
	}
	@Override
	public void OnReceivePresent(String strUserid, String nPresenteName,
			int nPresenteType, int num, String strVedioID) {
		Message message = new Message();
		message.what = LIWU;
		// Builds the banner text: user "u7", count 2 and name "玫瑰" give "u7:2个玫瑰".
		message.obj = new StringBuilder(String.valueOf(strUserid)).append(":").append(num).append("个").append(nPresenteName).toString();
		handler.sendMessage(message);
	}
	@Override
	public void OnGetLiveList(String json, int pageNum, int pageSize,
			int type, int total) {
	}
	@Override
	public void OnGetInRoomMList(String json, int pageNum, int pageSize,
			int total) {
		Message message = new Message();
		message.what = ONGETINROOMMLIST;
		message.obj = json;
		// Only the page number is passed on; the handler uses it to choose between replacing and
		// appending, and total and pageSize are dropped.
		message.arg1 = pageNum;
		handler.sendMessage(message);
	}
	@Override
	public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {
		// The video id is dropped; the handler puts the notice text in the title.
		Message message = new Message();
		message.what = ONRECVADVANCENOTICE;
		message.obj = strMassege;
		handler.sendMessage(message);
	}
	@Override
	public void OnOPenVedioRes(int IsSuccess, int nViewerNum, int nPraiseNum) {
		// IsSuccess is not checked; the viewer count goes in arg1 and the like count in arg2.
		Message message = new Message();
		message.what = ONOPENVEDIORES;
		message.arg1 = nViewerNum;
		message.arg2 = nPraiseNum;
		handler.sendMessage(message);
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
}
