/*
 * Shows a pull-to-refresh, paged list of entries fetched through JniMediaManage.GetOnLiveList, and
 * opens WatchVideoActivity for a tapped entry. Requests go out from onCreate and from the
 * XListView listener, each carrying the page number held in pageNumber. Results come back through
 * OnGetLiveList, which hands the JSON and page number to the handler. The handler parses the JSON
 * with Gson into LiveItemEntity objects, replaces or extends the shared list, and tells the
 * adapter to redraw. The activity registers itself as the media callback in onResume and
 * unregisters in onPause.
 */
package com.belvilio.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.MyApplication;
import com.belvilio.main.ui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import java.util.ArrayList;
import java.util.List;

public class ReturnWatchActivity extends Activity implements View.OnClickListener,
        IMediaCallback

{

    /**
     * Message code the handler switches on for live-list replies posted by OnGetLiveList.
     */
    public static final int ONGETLIVELIST = 0;
    private ImageView lv_videolist_back;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    DisplayImageOptions Circleoptions;

    private XListView lv_videolist;
    private BaseAdapter adapter;

    /**
     * Backing data for the adapter; the handler changes this same instance, so the adapter built
     * in initView sees new rows after notifyDataSetChanged.
     */
    ArrayList<LiveItemEntity> list = new ArrayList<LiveItemEntity>();
    /**
     * Page most recently requested, starting at 1; a refresh resets it and each load-more adds
     * one, so after two load-more gestures it asks for page 3.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    /**
     * Both gestures reissue the same query; in the handler the reply's page number, not this
     * field, decides whether results replace or extend the list.
     */
    XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {
        @Override
        public void setRetime() {
        }

        @Override
        public void onRefresh() {
            pageNumber = 1;
            JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 2);
        }

        @Override
        public void onLoadMore() {
            pageNumber += 1;
            JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 2);
        }
    };
    /**
     * Runs on the thread that created the activity, so results posted from OnGetLiveList can
     * update views here. Both list animations are stopped first, so a finished request ends the
     * spinner even when nothing is added.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONGETLIVELIST:

                    lv_videolist.stopRefresh();
                    lv_videolist.stopLoadMore();
                    // Only the literal text null counts as no data; an empty JSON array parses to
                    // an empty list, which leaves the list unchanged and shows no notice.
                    String info = msg.obj.toString().trim();
                    if (info != null && !"null".equals(info)) {

                        Gson gs = new Gson();

                        ArrayList<LiveItemEntity> li = gs.fromJson(info,
                                new TypeToken<List<LiveItemEntity>>() {
                                }.getType());
                        // For example, a reply with arg1 2 and 20 items grows a 20-item list to
                        // 40, while a new page 1 reply empties it first so a refresh does not
                        // duplicate rows.
                        if (li != null && li.size() > 0) {

                            // The first page replaces the list, later pages append to it
                            if (msg.arg1 == 1) {
                                list.clear();
                                list.addAll(li);
                            } else {

                                list.addAll(li);
                            }

                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // The notice is shown only for page 1, so running past the last page
                        // during load-more stays silent.
                        if (msg.arg1 == 1) {
                            Toast.makeText(ReturnWatchActivity.this,
                                    "没有录播", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.other_videolist);

        // Asks for the first page right away; the reply arrives later through OnGetLiveList.
        JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 2);

        imageLoader = MyApplication.getImageLoader(this);

        // Two display settings: options stretches bitmaps to the view with corners rounded by 20
        // pixels, Circleoptions draws them through CircleBitmapDisplayer; each shows its own
        // placeholder while loading, for an empty URI and on failure, and caches in memory and on
        // disk.
        options = new DisplayImageOptions.Builder()
                .displayer(new RoundedBitmapDisplayer(20))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnLoading(R.drawable.ic_class_error)
                .showImageForEmptyUri(R.drawable.ic_class_error)
                .showImageOnFail(R.drawable.ic_class_error)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).build();
        Circleoptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_teacher_error)
                .showImageForEmptyUri(R.drawable.ic_teacher_error)
                .showImageOnFail(R.drawable.ic_teacher_error)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer()).build();

        initView();
    }

    private void initView() {
        lv_videolist = (XListView) findViewById(R.id.lv_videolist);
        lv_videolist.setXListViewListener(xListViewListener);
        lv_videolist_back = (ImageView) findViewById(R.id.lv_videolist_back);

        adapter = new MyListAdapter(list, this, false);
        lv_videolist.setAdapter(adapter);
        lv_videolist_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lv_videolist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Position is offset by one for the list header
                Intent intent = new Intent(ReturnWatchActivity.this,
                        WatchVideoActivity.class);
                // For example, tapping the first row gives position 1 and hands list entry 0 over
                // as the item extra.
                intent.putExtra("item", list.get(position - 1));
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any current registration before making this activity the media callback receiver
        // while it is in the foreground.
        JniMediaManage.getInstance().UnRegistMediaCallback();
        JniMediaManage.getInstance().RegistMediaCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops receiving media callbacks while paused; the next onResume registers again.
        JniMediaManage.getInstance().UnRegistMediaCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.finish();
    }

    /**
     * Among the IMediaCallback methods only OnGetLiveList acts; the others are empty.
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
    public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoid) {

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
                               String strUrl, int devType, int manNum) {

    }

    @Override
    public void OnEndLiveVedio(String strVedioID) {

    }

    @Override
    public void OnSendAdvanceNoticeRes(int IsSuccess) {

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
        // what selects the live-list branch, arg1 carries the page number that chooses replace or
        // append, and obj carries the raw JSON.
        Message msg = new Message();
        msg.what = ONGETLIVELIST;
        msg.arg1 = pageNum;
        msg.obj = json;
        handler.sendMessage(msg);
    }

    @Override
    public void OnGetInRoomMList(String json, int pageNum, int pageSize,
                                 int total) {

    }

    @Override
    public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {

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

    @Override
    public void OnGetConcernUserVedioList(String strData, String userid,
                                          int pageNum, int pageSize, int type, int total) {

    }

}
