/*
 * Plays one on-demand video, passed in the intent as a LiveItemEntity, through the JniMediaManage
 * singleton onto a SurfaceView, with a seek bar, time labels, play/pause, 5-second skip buttons
 * and an exit dialog. Playback starts only once the surface exists; that callback reads the total
 * duration and starts a one-second Timer whose task posts to a Handler, which polls the player
 * position and moves the seek bar. The fields nowTime (seconds), totalTime, isPlaying and exit are
 * shared between the seek bar listener, the button clicks, the polling handler and startNewPlay.
 * Exiting stops the video and sets exit, and the activity finishes only when OnCloseVedioRes
 * arrives while exit is set. The activity registers itself as the media callback on each onResume.
 */
package com.belvilio.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvilio.main.ui.R;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 点播功能
 * other_watchvideo.xml
 */
public class WatchVideoActivity extends Activity implements IMediaCallback, View.OnClickListener {

    /**
     * Message codes that OnCloseVedioRes sends to handler; both of them end in finish().
     */
    public static final int CLOSESUCCESS = 12;
    public static final int CLOSEERROR = 13;

    private SeekBar sb_watchviedo;//进度条
    private SurfaceView sv_watchviedo;// 视频显示界面
    // 已经看的时间 总时间
    private TextView tv_watchvideo_nowtime, tv_watchvideo_totaltime, tv_watchvideo_stop, tv_watchvideo_exit, tv_watchvideo_back, tv_watchvideo_to;
    /**
     * Its VEDIO_ID and VEDIO_URL are passed to PlayVideo every time playback starts, both in
     * surfaceCreated and in startNewPlay.
     */
    private LiveItemEntity entity;// 传递过来的直播或点播信息
    private int type = 0;// 根据设备类型 控制视频显示大小
    /**
     * Treated as seconds, the same unit as nowTime, for the percent math and for getTime.
     */
    private int totalTime = 0; //播放视频的总时间
    /**
     * Seconds; it is multiplied by 1000 whenever it is passed to SetPlaySeek, which takes
     * milliseconds.
     */
    private int nowTime = 0; //已经播放的时间
    /**
     * Replaced by a fresh instance in initTimeHander and cancelled in onDestroy.
     */
    private Timer timer = new Timer();// 定时器 用于更新滑动条的位置
    private TimerTask timerTask;

    private Handler timeHandler;
    /**
     * Starts at 0, so the first skip click always passes the 2-second check.
     */
    private long clickTime;// 上一次点击快进或后退的时间
    /**
     * The timer task posts nothing while this is false, so the labels and the bar stop updating
     * during pause or after the end is reached.
     */
    private boolean isPlaying = true;// 视频是否还在播放
    private PowerManager.WakeLock mWakeLock;// 保持屏幕常亮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_watchvideo);
        if (getIntent() != null) {
            // 获取传递过来的参数
            entity = (LiveItemEntity) getIntent().getSerializableExtra("item");
            type = entity.getDEV_TYPE();
        }
        // 保持屏幕常亮
        PowerManager pm = (PowerManager) this.getSystemService(this.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while the lock is held.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        // onResume acquires on every resume but only onDestroy releases; with reference counting
        // off, that single release frees the lock.
        mWakeLock.setReferenceCounted(false);
        // 初始化控件
        sb_watchviedo = (SeekBar) findViewById(R.id.sb_watchviedo);
        sv_watchviedo = (SurfaceView) findViewById(R.id.sv_watchviedo);
        tv_watchvideo_nowtime = (TextView) findViewById(R.id.tv_watchvideo_nowtime);
        tv_watchvideo_totaltime = (TextView) findViewById(R.id.tv_watchvideo_totaltime);
        tv_watchvideo_stop = (TextView) findViewById(R.id.tv_watchvideo_stop);
        tv_watchvideo_stop.setOnClickListener(this);
        tv_watchvideo_exit = (TextView) findViewById(R.id.tv_watchvideo_exit);
        tv_watchvideo_exit.setOnClickListener(this);
        tv_watchvideo_back = (TextView) findViewById(R.id.tv_watchvideo_back);
        tv_watchvideo_back.setOnClickListener(this);
        tv_watchvideo_to = (TextView) findViewById(R.id.tv_watchvideo_to);
        tv_watchvideo_to.setOnClickListener(this);
        // 判断设备类型 类型为2时按屏幕宽度以4:3设置视频显示大小
        if (2 == type) {
            int width = getWindowManager().getDefaultDisplay().getWidth();
            // 4:3 from the display width, e.g. width 1080 gives height 1080*3/4 = 810.
            int height = (width * 3) / 4;
            sv_watchviedo.getLayoutParams().width = width;
            sv_watchviedo.getLayoutParams().height = height;
        }
        // 后面有这个 surfaceCreated surfaceChanged surfaceDestroyed 是关于界面显示大小 销毁改变的  但是这个是强制性要求要写的
        sv_watchviedo.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceDestroyed(SurfaceHolder arg0) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder arg0) {
				// 视频界面创建的时候 就开始播放视频了
                JniMediaManage.getInstance().PlayVideo(entity.getVEDIO_ID(), entity.getVEDIO_URL(), sv_watchviedo.getHolder());
                // 获取视频总时长 并且显示出来
                totalTime = (int) JniMediaManage.getInstance().GetPlayTime();
                tv_watchvideo_totaltime.setText(getTime(totalTime));
                // Restarts polling; initTimeHander cancels any earlier timer, so a recreated
                // surface does not leave two timers running.
                initTimeHander();
            }

            @Override
            public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
            }
        });

        sb_watchviedo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                System.out.println("111222拖动完毕nowTime=" + nowTime);
			/* 根据进度条目前拖动的位置 设置播放视频时间   nowTime*1000 是毫秒*/
                if (sb_watchviedo.getProgress() > 99) {
                    tv_watchvideo_stop.setText("播放");
                    isPlaying = false;
                    nowTime = 0;
                } else {
                    // nowTime here is the value onProgressChanged computed during the drag.
                    boolean isOk = JniMediaManage.getInstance().SetPlaySeek(nowTime * 1000);
                    if (!isOk) {
					/*如果设置失败则重新播放*/
                        startNewPlay(nowTime);
                    } else {
                        // Re-reads the player's own position in ms, so nowTime follows the player
                        // rather than the drag target.
                        nowTime = (int) (JniMediaManage.getInstance().GetCurrentPlayTS()) / 1000;
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 拖动的时候 获取差当前进度条目前拖动的位置 然后计算出时间nowtime  获取播放总时间(totalTime)*差当前进度条目前拖动的位置(progress) / 百分比(max:?)
                nowTime = (totalTime * progress) / seekBar.getMax();
                tv_watchvideo_nowtime.setText(getTime(nowTime));
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_watchvideo_back:
			/*2秒之内只能点1次快退或快进按钮*/
			/*后退5秒*/
                if ((System.currentTimeMillis() - clickTime) >= 2000) {
                    clickTime = System.currentTimeMillis();
                    nowTime = nowTime - 5;
                    boolean isOk = JniMediaManage.getInstance().SetPlaySeek(nowTime * 1000);
                    if (!isOk) {
                        startNewPlay(nowTime);
                    } else {
                        // Syncs nowTime with the position the player actually reports after the
                        // seek.
                        nowTime = (int) (JniMediaManage.getInstance().GetCurrentPlayTS()) / 1000;
                    }
                }

                break;
            case R.id.tv_watchvideo_to:
			/*快进5秒*/
			/*2秒之内只能点1次快退或快进按钮*/
                if ((System.currentTimeMillis() - clickTime) >= 2000) {
                    clickTime = System.currentTimeMillis();
                    nowTime = nowTime + 5;
                    boolean isOk = JniMediaManage.getInstance().SetPlaySeek(nowTime * 1000);
                    if (!isOk) {
                        startNewPlay(nowTime);
                    } else {
                        nowTime = (int) (JniMediaManage.getInstance().GetCurrentPlayTS()) / 1000;
                    }
                }
                break;
            case R.id.tv_watchvideo_stop:
			/*播放或者暂停*/
                if (isPlaying) {
                    isPlaying = false;
                    JniMediaManage.getInstance().SetPlayAndStop(true);
                    tv_watchvideo_stop.setText("播放");
                } else {
				/*播放的时候又停止了 <重新播放保持之前的进度>*/
                    if (nowTime == 0) {
                        startNewPlay(nowTime);
                    } else {
                        JniMediaManage.getInstance().SetPlayAndStop(isPlaying);
                    }
                    isPlaying = true;
                    tv_watchvideo_stop.setText("暂停");
                }
                break;
            case R.id.tv_watchvideo_exit:
                CloseLive();
                break;

            default:
                break;
        }
    }

    /**
     * Stops, reopens and seeks the same stream to nowTime seconds. The parameter shadows the
     * field. exit is cleared first, so a close response caused by StopVideo here does not finish
     * the activity.
     */
    private void startNewPlay(int nowTime) {
        exit = false;
        isPlaying = true;
        JniMediaManage.getInstance().StopVideo();
        JniMediaManage.getInstance().PlayVideo(entity.getVEDIO_ID(), entity.getVEDIO_URL(), sv_watchviedo.getHolder());
        // Seeks right after PlayVideo, in milliseconds.
        JniMediaManage.getInstance().SetPlaySeek(nowTime * 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The dialog is shown and the back key is consumed here; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key only opens the exit dialog; leaving waits for the close response.
            CloseLive();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean exit = false;
    /**
     * OnCloseVedioRes posts here, so finish() runs on the thread that created the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLOSESUCCESS:
                    finish();
                    break;
                case CLOSEERROR:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private void initTimeHander() {
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Polls the player in ms and keeps whole seconds.
                nowTime = (int) (JniMediaManage.getInstance().GetCurrentPlayTS()) / 1000;
                // Positions of 0 or less are ignored, so the bar stays put until the player
                // reports real progress.
                if (nowTime > 0) {
				/* 计算当前的视频进度条 百分比 */
                    long pos = sb_watchviedo.getMax() * nowTime / totalTime;
				/* 设置文本 */
                    tv_watchvideo_nowtime.setText(getTime(nowTime));
				/* 设置进度条进度 */
                    sb_watchviedo.setProgress((int) pos);
                    // The same end-of-video rule as in onStopTrackingTouch, applied while playback
                    // runs.
                    if (sb_watchviedo.getProgress() > 99) {
                        tv_watchvideo_stop.setText("播放");
                        isPlaying = false;
                        nowTime = 0;
                    }
                }
            }
        };

        // A cancelled Timer cannot schedule again, so a new instance replaces it.
        timer.cancel();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread and only posts a message; all view updates happen in
                // timeHandler.
                if (isPlaying) {
                    timeHandler.sendEmptyMessage(0);
                }
            }
        };
        // First run at once, then every 1000 ms until the timer is cancelled.
        timer.schedule(timerTask, 0, 1000);

    }


    /**
     * Shows the exit prompt. The positive button, labelled cancel, only dismisses it. The negative
     * button, labelled exit, marks exit and stops the video; the activity closes later, in
     * OnCloseVedioRes.
     */
    public void CloseLive() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("退出观看吗？").setCancelable(false)
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).setNegativeButton("退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Set before StopVideo, so a close response produced by that stop is acted
                        // on.
                        exit = true;
                        JniMediaManage.getInstance().StopVideo();
                    }
                }).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        // Not reference counted, so this one release frees the lock no matter how many times
        // onResume acquired it.
        mWakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();
        // Unregisters before registering, so the player keeps only this activity as its callback.
        JniMediaManage.getInstance().UnRegistMediaCallback();
        JniMediaManage.getInstance().RegistMediaCallback(this);
    }

    @Override
    public void OnClearDraw(int nIndex) {
    }

    @Override
    public void OnDrawPonit(String userid, int nIndex, int nWidth,
                            int nHeight, String strJsonPoint) {

    }

    /*观看直播*/
    @Override
    public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoID) {
    }


    /*断开直播*/
    @Override
    public void OnFinishVedioRes(int IsSuccess) {
    }

    /*打开直播响应*/
    @Override
    public void OnOPenVedioRes(int IsSuccess, int nViewerNum, int nPraiseNum) {
    }

    /*关闭直播响应*/
    @Override
    public void OnCloseVedioRes(int IsSuccess) {
        // Responses are ignored unless the user chose exit. IsSuccess 1 maps to CLOSESUCCESS and 2
        // to CLOSEERROR; any other value leaves what at 0, which handler ignores.
        if (exit) {
            Message message = new Message();
            if (IsSuccess == 1) {
                message.what = CLOSESUCCESS;
            } else if (IsSuccess == 2) {
                message.what = CLOSEERROR;
            }
            handler.sendMessage(message);
        }
    }

    /*新增直播/点播通知*/
    @Override
    public void OnAddLiveVedio(String strUserID, String strVedioID,
                               String strVedioType, String strVedioCover, String strVedioName,
                               String strUrl, int devtype, int mannum) {
    }

    /*直播/点播结束通知*/
    @Override
    public void OnEndLiveVedio(String strVedioID) {
    }

    /*申请预约直播权限响应*/
    @Override
    public void OnSendAdvanceNoticeRes(int IsSuccess) {
    }

    /*接收预约讲座留言*/
    @Override
    public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {
    }

    /*有观看直播成员进房间*/
    @Override
    public void OnViewerGetIn(String strUserID, String strUserName) {
    }

    /*有观看直播成员退房间*/
    @Override
    public void OnViewerGetOut(String strUserID, String strUserName) {
    }

    /*查询直播列表响应*/
    @Override
    public void OnGetLiveList(String json, int pageNum, int pageSize,
                              int type, int total) {
    }

    /*查询房间成员列表*/
    @Override
    public void OnGetInRoomMList(String json, int pageNum, int pageSize,
                                 int total) {
    }

    /*查询热门直播视频列表响应*/
    @Override
    public void OnGetHotVedioList(String json) {
    }

    /*#添加关注用户响应*/
    @Override
    public void OnGetAddConcernUserRes(String strUserID, int IsSuccess) {
    }

    /*#取消关注用户响应*/
    @Override
    public void OnGetDelConcernUserRes(String strUserID, int IsSuccess) {
    }

    /*#查询关注用户列表响应*/
    @Override
    public void OnGetConcernUserRes(String Jsonlist, int pageNum,
                                    int pageSize, int total) {
    }

    /*#查询关注用户的直播及点播列表响应*/
    @Override
    public void OnGetConcernUserVedioList(String strData, String userid,
                                          int pageNum, int pageSize, int type, int total) {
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

    /**
     * Formats seconds as HH:MM:SS, e.g. 3725 gives 01:02:05 and 45 gives 00:00:45. Hours are not
     * wrapped, so 100 hours or more prints more than two digits.
     */
    public String getTime(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time >= 60) {
            second = time;
            minute = second / 60;
            second = second % 60;
            if (minute >= 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
            return getTwoLength(hour) + ":" + getTwoLength(minute) + ":"
                    + getTwoLength(second);
        } else {
            second = time;
            return "00:" + "00:" + getTwoLength(second);
        }

    }

    private static String getTwoLength(final int data) {
        // Pads values 0 through 9 with a leading zero; larger values print unchanged.
        return data < 10 ? "0" + data : data + "";
    }


}
