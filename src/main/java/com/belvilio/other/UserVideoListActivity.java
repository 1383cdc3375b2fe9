/*
 * Lists the videos of the user whose id arrives in the id intent extra, or leaves for
 * WatchLiveActivity instead. Every request goes to JniMediaManage.GetConcernUserVedioList and
 * every reply comes back to OnGetConcernUserVedioList, which branches on query type and total. A
 * type 1 reply with results becomes handler message 2, which opens WatchLiveActivity and finishes.
 * Any reply not of type 1 becomes message 1, which fills the paged list by replacing on page 1 and
 * appending otherwise. A full-screen loading dialog covers the first request and is closed by the
 * handler; the activity registers as the media callback in onResume and unregisters in onPause.
 */
package com.belvilio.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.main.ui.R;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserVideoListActivity extends Activity implements IMediaCallback {
    /**
     * Read once in onCreate; every later request, including refresh, load-more and the type 2
     * fallback, reuses it.
     */
    private String UserID;
    private ImageView lv_uservideol_back;
    private BaseAdapter adapter;
    private XListView xlv_uservideolist;
    /**
     * Page most recently requested; a refresh resets it to 1 and each load-more adds one.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private ArrayList<LiveItemEntity> list = new ArrayList<LiveItemEntity>();
    private TextView loadBodyTextView;
    private Dialog loadingDialog;
    private View loadingView;
    /**
     * Refresh and load-more also send type 1, so their replies pass through the same branching in
     * OnGetConcernUserVedioList as the first request.
     */
    XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {

        @Override
        public void setRetime() {

        }

        @Override
        public void onRefresh() {
            pageNumber = 1;
            JniMediaManage.getInstance().GetConcernUserVedioList(UserID, pageNumber, pageSize, 1);
        }

        @Override
        public void onLoadMore() {
            pageNumber += 1;
            JniMediaManage.getInstance().GetConcernUserVedioList(UserID, pageNumber, pageSize, 1);
        }
    };
    /**
     * Runs on the thread that created the activity. The loading dialog is closed first for every
     * message, whichever branch follows.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeLoading();
            switch (msg.what) {
                case 1:
                    xlv_uservideolist.stopRefresh();
                    xlv_uservideolist.stopLoadMore();
                    String json = msg.obj.toString().trim();
                    // Only the literal text null counts as empty; a page 1 reply replaces the list
                    // and any other page is appended, so page 2 with 20 items grows a 20-item list
                    // to 40.
                    if (json != null && !"null".equals(json)) {

                        Gson gs = new Gson();

                        ArrayList<LiveItemEntity> li = gs.fromJson(json,
                                new TypeToken<List<LiveItemEntity>>() {
                                }.getType());

                        if (li != null && li.size() > 0) {
                            if (msg.arg1 == 1) {
                                list.clear();
                                list.addAll(li);
                            } else {
                                list.addAll(li);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The notice appears only for page 1, so an empty later page during
                        // load-more stays silent.
                        if (msg.arg1 == 1) {
                            Toast.makeText(UserVideoListActivity.this,
                                    "没有数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    // The user is live: open the live stream instead of the list
                    String info = msg.obj.toString().trim();
                    if (info != null && !"null".equals(info)) {
                        Gson gs = new Gson();

                        ArrayList<LiveItemEntity> li = gs.fromJson(info,
                                new TypeToken<List<LiveItemEntity>>() {
                                }.getType());
                        Intent it = new Intent(UserVideoListActivity.this,
                                WatchLiveActivity.class);
                        // The first parsed entry and its DEV_TYPE value go to WatchLiveActivity;
                        // finish then removes this list from the back stack, so going back skips
                        // it.
                        it.putExtra("item", li.get(0));
                        it.putExtra("type", li.get(0).getDEV_TYPE());
                        startActivity(it);
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_uservideolist);
        // Must run before showLoading, which uses the dialog and text view built there.
        initLoadingView();

        // A missing or empty id sends no request and shows no loading dialog, leaving the list
        // empty.
        if (getIntent() != null) {
            UserID = getIntent().getStringExtra("id");
            if (UserID != null && !"".equals(UserID)) {
                JniMediaManage.getInstance().GetConcernUserVedioList(UserID, pageNumber, pageSize, 1);
                showLoading("");
            }
        }
        xlv_uservideolist = (XListView) findViewById(R.id.xlv_uservideolist);
        lv_uservideol_back = (ImageView) findViewById(R.id.iv_uservideolist_back);
        lv_uservideol_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        // The adapter holds the same list the handler fills, so notifyDataSetChanged is enough to
        // show new rows.
        adapter = new MyListAdapter(list, UserVideoListActivity.this,
                false);
        xlv_uservideolist.setAdapter(adapter);
        xlv_uservideolist.setXListViewListener(xListViewListener);
        xlv_uservideolist.setPullLoadEnable(true);
        xlv_uservideolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Intent intent = new Intent(UserVideoListActivity.this,
                        WatchVideoActivity.class);

                // The cast picks the Serializable overload of putExtra; tapping the first row
                // gives position 1 and sends list entry 0.
                intent.putExtra("item", (Serializable) list.get(position - 1));
                startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes this activity the media callback receiver while it is in the foreground; onPause
        // undoes it.
        JniMediaManage.getInstance().RegistMediaCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JniMediaManage.getInstance().UnRegistMediaCallback();
    }

    /**
     * Among the IMediaCallback methods only OnGetConcernUserVedioList acts; the others are empty.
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
    public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoID) {

    }

    @Override
    public void OnFinishVedioRes(int IsSuccess) {

    }

    @Override
    public void OnOPenVedioRes(int IsSuccess, int nViewerNum, int nPraiseNum) {

    }

    @Override
    public void OnCloseVedioRes(int IsSuccess) {

    }

    @Override
    public void OnAddLiveVedio(String strUserID, String strVedioID,
                               String strVedioType, String strVedioCover, String strVedioName,
                               String strUrl, int devtype, int mannum) {

    }

    @Override
    public void OnEndLiveVedio(String strVedioID) {

    }

    @Override
    public void OnSendAdvanceNoticeRes(int IsSuccess) {

    }

    @Override
    public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {

    }

    @Override
    public void OnViewerGetIn(String strUserID, String strUserName) {

    }

    @Override
    public void OnViewerGetOut(String strUserID, String strUserName) {

    }

    @Override
    public void OnGetLiveList(String json, int pageNum, int pageSize, int type,
                              int total) {

    }

    @Override
    public void OnGetInRoomMList(String json, int pageNum, int pageSize,
                                 int total) {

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
    public void OnGetConcernUserRes(String Jsonlist, int pageNum, int pageSize,
                                    int total) {

    }

    /**
     * Routes each reply by type and total; the type 2 fallback reuses the pageNumber field rather
     * than the reply's pageNum.
     */
    @Override
    public void OnGetConcernUserVedioList(String strData, String userid,
                                          int pageNum, int pageSize, int type, int total) {
        // A type 1 query with no results falls back to a type 2 query
        if (type == 1 && total == 0)
            JniMediaManage.getInstance().GetConcernUserVedioList(UserID, pageNumber, pageSize, 2);
        else if (type == 1 && total != 0) {
            // Message 2 carries only the JSON; no page number is set because the handler just
            // reads the first entry.
            Message msg = new Message();
            msg.what = 2;
            msg.obj = strData;
            handler.sendMessage(msg);
        } else {
            // Any other type is list data: arg1 carries the reply's page number, so the handler
            // can choose between replacing and appending.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = strData;
            msg.arg1 = pageNum;
            handler.sendMessage(msg);
        }
    }

    private void initLoadingView() {
        // Builds the loading overlay once: inflates include_loading, starts its frame animation
        // and puts it in a translucent, title-less dialog filling the screen; the image's drawable
        // must be an AnimationDrawable or the cast throws.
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
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sets the overlay text and shows the dialog; initLoadingView must have run first.
     */
    public void showLoading(String message) {

        loadBodyTextView.setText(message);
        loadingDialog.show();
    }

    /**
     * Checks for null and the showing state, so the handler can call it on every message even when
     * no dialog is up.
     */
    public void closeLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
