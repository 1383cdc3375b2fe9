/*
 * Shows a pull-to-refresh list of live videos, loaded page by page from the native media manager,
 * under a header that features two hot videos. Requests go out through JniMediaManage, and results
 * come back through the IMediaCallback methods. Those callbacks only wrap the data in a Message
 * and post it to handler, so list, hot, the adapter and the header views are changed only inside
 * handleMessage. The paging fields are shared between the scroll listener, which advances pages,
 * and handler, which clears loadingMore and sets noMore. The callback is registered in onResume,
 * so results arrive only after the fragment has been resumed at least once.
 */
package com.belvilio.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.MyApplication;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.ui.LoginMainActivity;
import com.belvilio.tools.VipUserCache;
import com.belvilio.waibao.ZhiBoActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;
import com.quadano.impl.JniUserInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveListFragment extends Fragment implements View.OnClickListener,IMediaCallback {

	/**
	 * Message codes that handler switches on; code 20, used for the add-concern result, is written
	 * as a literal rather than a named constant.
	 */
	public static final int ONADDLIVEVEDIO = 1;
	public static final int ONENDLIVEVEDIO = 2;
	public static final int ONGETHOTVEDIOLIST = 3;
	public static final int ONGETLIVELIST = 0;

	private TextView tv_main_topright_time, tv_main_topleft_time,
			tv_main_topleft_typt, tv_main_topright_typt, tv_main_remen,
			tv_main_all;

	private ImageView iv_maintopleft, iv_maintopright, iv_maintopleft_img,
			iv_maintopright_img;
	private TextView tv_maintopleft_plap, tv_maintopright_plap, tv_maintopleft_name,
			tv_maintopright_name,tv_maintopright_user,tv_maintopleft_user;

	
	
	ImageLoader imageLoader;
	DisplayImageOptions options,Circleoptions;
	
	/**
	 * Backing data for the adapter; click positions in the ListView sit two rows ahead of indexes
	 * in this list.
	 */
	ArrayList<LiveItemEntity> list = new ArrayList<LiveItemEntity>();
	private BaseAdapter adapter;
	private PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	
	/**
	 * Paging state: pageNumber is the page last requested, loadingMore blocks overlapping
	 * next-page requests, and noMore stops paging after an empty page.
	 */
	private int pageNumber = 1;
	private int pageSize = 20;
	private boolean loadingMore = false;
	private boolean noMore = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates without a parent, so layout params from the root of other_livelist are not
		// applied against the container.
		View view = inflater.inflate(R.layout.other_livelist, null);
		imageLoader = MyApplication.getImageLoader(getActivity());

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
		
		// initView must run before setListener, because setListener uses pullToRefreshListView,
		// which initView assigns.
		initView(view);
		setListener();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 // The first page is requested from a background thread after a two-second pause, while
		 // the hot list below is requested right away.
		 new Thread(){
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Resetting to page 1 tells handler to replace the list rather than append to it.
				pageNumber = 1;
				JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 1);
			}
		 }.start();
		
		JniMediaManage.getInstance().GetOnHotVedioList();
	}
	
	private void initView(View view) {
		View header = getActivity().getLayoutInflater().inflate(
				R.layout.other_livelist_header, null);

		tv_main_remen = ((TextView) header.findViewById(R.id.tv_main_remen));
		tv_main_remen.setCompoundDrawablePadding(10);

		tv_main_all = ((TextView) header.findViewById(R.id.tv_main_all));
		tv_main_all.setCompoundDrawablePadding(10);

		iv_maintopleft = ((ImageView) header.findViewById(R.id.iv_maintopleft));
		iv_maintopright = ((ImageView) header
				.findViewById(R.id.iv_maintopright));

		tv_maintopleft_plap = ((TextView) header
				.findViewById(R.id.tv_maintopleft_plap));
		tv_maintopleft_plap.setOnClickListener(this);

		tv_maintopright_plap = ((TextView) header
				.findViewById(R.id.tv_maintopright_plap));
		tv_maintopright_plap.setOnClickListener(this);

		tv_main_topleft_typt = ((TextView) header
				.findViewById(R.id.tv_main_topleft_typt));
		tv_main_topright_typt = ((TextView) header
				.findViewById(R.id.tv_main_topright_typt));

		tv_main_topleft_time = ((TextView) header
				.findViewById(R.id.tv_main_topleft_time));
		tv_main_topright_time = ((TextView) header
				.findViewById(R.id.tv_main_topright_time));

		tv_maintopleft_name = ((TextView) header
				.findViewById(R.id.tv_maintopleft_name));
		
		tv_maintopright_name = ((TextView) header
				.findViewById(R.id.tv_maintopright_name));

		tv_maintopleft_user = ((TextView) header
				.findViewById(R.id.tv_maintopleft_user));
		tv_maintopright_user = ((TextView) header
				.findViewById(R.id.tv_maintopright_user));
		

		iv_maintopleft_img = ((ImageView) header
				.findViewById(R.id.iv_maintopleft_img));
		// An empty URI makes the loader show the empty-URI placeholder from Circleoptions until
		// real avatars are set.
		imageLoader.displayImage("", iv_maintopleft_img,
				Circleoptions);
		iv_maintopright_img = ((ImageView) header
				.findViewById(R.id.iv_maintopright_img));
		imageLoader.displayImage("", iv_maintopright_img,
				Circleoptions);

		pullToRefreshListView = (PullToRefreshListView) view
				.findViewById(R.id.pullToRefreshListView);
		mListView = pullToRefreshListView.getRefreshableView();
		
		registerForContextMenu(mListView);
		// Keeps BOTH if the layout already set it; otherwise only pull-from-start refreshing is
		// enabled, and paging relies on the last-item listener instead.
		pullToRefreshListView
				.setMode(pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.BOTH
						: PullToRefreshBase.Mode.PULL_FROM_START);

		// The header is added before setAdapter, which older ListView versions require; adding it
		// after setAdapter there throws.
		mListView.addHeaderView(header);
		adapter = new MyLiveListAdapter(list, this,true);
		mListView.setAdapter(adapter);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> l, View v, int position,
					long id) {
				
				VipUserCache vip=new VipUserCache(getActivity());
				if(vip.getIsLogin()){
					// Positions 0 and 1 are header rows, so position 2 maps to list index 0; taps
					// on the header rows are ignored.
					if (position - 2 < 0) {
						return;
					}
					Intent intent =new Intent(getActivity(),WatchLiveActivity.class);
					intent.putExtra("item", list.get(position -2));
					intent.putExtra("type", list.get(position -2).getDEV_TYPE());
					// Request code 1 is matched in onActivityResult, which reloads page 1 when the
					// result code is 1.
					startActivityForResult(intent,1);
				}else{
					
					Intent intent =new Intent(getActivity(),LoginMainActivity.class);
					startActivity(intent);
				}
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_maintopleft_plap:
			VipUserCache vip=new VipUserCache(getActivity());
			if(vip.getIsLogin()){
				// The left featured button plays hot.get(0); an empty or null hot list shows a
				// toast instead.
				if(hot!=null&&hot.size()>0){
					Intent intent1 = new Intent(getActivity(),	WatchLiveActivity.class);
					intent1.putExtra("item", hot.get(0));
					startActivityForResult(intent1, 1);
				}else{
					Toast.makeText(getActivity(), "主播正在休息，请稍后再来。", 0).show();
				}				
			}else{
				Intent intent =new Intent(getActivity(),LoginMainActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.tv_maintopright_plap:
			VipUserCache vip2=new VipUserCache(getActivity());
			// The right featured button opens ZhiBoActivity whenever the user is logged in,
			// without checking hot.
			if(vip2.getIsLogin()){
				Intent intent =new Intent(getActivity(),ZhiBoActivity.class);
				startActivity(intent);
			}else{
				Intent intent =new Intent(getActivity(),LoginMainActivity.class);
				startActivity(intent);
			}
			break;		
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			// A result code of 1 from WatchLiveActivity triggers a reload of the first page.
			if(resultCode ==1){
				pageNumber = 1;
				JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 1);
				System.out.print("getlivlist-onRefresh-GetOnLiveList");
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Unregistering first and then registering makes this fragment the callback target each
		// time it resumes.
		JniMediaManage.getInstance().UnRegistMediaCallback();					
		JniMediaManage.getInstance().RegistMediaCallback(this);	
		System.out.print("getlivelist-onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.print("getlivelist-onPause");
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroying the fragment logs the user out and finishes the host activity.
		JniUserInfo.getInstance().LoginOut();	
		getActivity().finish();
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
		// USER_NAME is set to an empty string because the callback supplies no name.
		LiveItemEntity item = new LiveItemEntity();
		item.setUSER_ID(strUserID);
		item.setUSER_NAME("");
		item.setVEDIO_TYPE(strVedioType);
		item.setVEDIO_COVER(strVedioCover);
		item.setVEDIO_ID(strVedioID);
		item.setVEDIO_NAME(strVedioName);
		item.setVEDIO_URL(strUrl);	
		item.setDEV_TYPE(devType);
		item.setVEDIO_VIEWER_NUM(manNum);
		
		Message message = new Message();
		message.what = ONADDLIVEVEDIO;
		message.obj = item;
		// Posting to handler means the item is inserted at index 0 only when the handler runs.
		handler.sendMessage(message);
	}

	@Override
	public void OnEndLiveVedio(String strVedioID) {
		Message message = new Message();
		message.what = ONENDLIVEVEDIO;
		// Only the video id is sent; handler removes every entry with that id.
		message.obj = strVedioID;
		handler.sendMessage(message);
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

		Message message = new Message();
		message.what = ONGETLIVELIST;
		// The page number travels in arg1 so handler can decide between replacing and appending;
		// pageSize, type and total are dropped.
		message.arg1 = pageNum;
		message.obj = json;
		handler.sendMessage(message);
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
		System.out.println(json);
		Message message = new Message();
		// The JSON is passed as-is; handler parses it and fills the two header slots.
		message.what = ONGETHOTVEDIOLIST;
		message.obj = json;
		handler.sendMessage(message);
	}

	@Override
	public void OnGetAddConcernUserRes(String strUserID, int IsSuccess) {
		Message message = new Message();
		// result of adding a concerned user
		message.what = 20;
		message.arg1 = IsSuccess;
		handler.sendMessage(message);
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

	/**
	 * Handler created with the no-argument constructor, so it is bound to the Looper of the thread
	 * that constructs the fragment.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String info = "";
			ArrayList<LiveItemEntity> li = null;
			switch (msg.what) {
			case ONADDLIVEVEDIO:
				list.add(0, (LiveItemEntity) msg.obj);
				adapter.notifyDataSetChanged();
				break;
			case ONENDLIVEVEDIO:
				// The id is trimmed before comparison. Decrementing i after a removal rechecks the
				// element that shifted into that slot: with [A, B, B] and id B, i=1 removes the
				// first B, i returns to 0, and i=1 then finds the second B.
				String videoID = msg.obj.toString().trim();
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).getVEDIO_ID().equals(videoID)) {
						list.remove(i--);
					}
				}
				adapter.notifyDataSetChanged();
				break;
			case 20:
				if(msg.arg1 == 1){
					Toast.makeText(getActivity(), "关注成功", 0).show();
				}
				break;
			case ONGETLIVELIST:
				// The refresh indicator and loadingMore are reset before parsing, so they clear
				// even when the page turns out empty.
				pullToRefreshListView.onRefreshComplete();
				loadingMore = false;
				info = msg.obj.toString().trim();
				// A body of the literal text "null" is treated the same as no data.
				if(info != null && !"null".equals(info)){
					Gson gson = new Gson();
					li = gson.fromJson(info,new TypeToken<List<LiveItemEntity>>() {}.getType());
					// An empty or unparsable page sets noMore, which stops further last-item
					// requests until a later page brings data.
					noMore = li == null || li.size() == 0;
					if(li != null && li.size() > 0){
						// Page 1 replaces the contents and later pages append. For example,
						// pageNumber 2 returning 20 items grows a 20-item list to 40.
						if(msg.arg1 == 1){
							list.clear();
							list.addAll(li);
						}else{
							list.addAll(li);
						}
						adapter.notifyDataSetChanged();
					}
				}else{
					// A missing body also ends paging; on page 1 it also empties the list.
					noMore = true;
					if(msg.arg1 ==1){
						list.clear();
						adapter.notifyDataSetChanged();
					}
				}
				break;
			case ONGETHOTVEDIOLIST:			
				info = msg.obj.toString().trim();
				if(info != null && !"null".equals(info)){
					Gson gson = new Gson();
					// The previous hot list is cleared before Gson supplies a new one, so a parse
					// result of null leaves hot null.
					if (hot != null) {
						hot.clear();
					}
					hot = gson.fromJson(info,new TypeToken<List<LiveItemEntity>>() {}.getType());
					// The left header slot uses entry 0 and the right slot entry 1; with a single
					// entry, the right slot keeps its earlier text.
					if(hot != null && hot.size() > 0){
						tv_maintopleft_name.setText(hot.get(0).getVEDIO_NAME());
						tv_maintopleft_user.setText(hot.get(0).getUSER_ID());
						tv_main_topleft_typt.setText(hot.get(0).getVEDIO_TYPE());
					}
					
					if(hot != null && hot.size() > 1){
						tv_maintopright_name.setText(hot.get(1).getVEDIO_NAME());
						tv_maintopright_user.setText(hot.get(1).getUSER_ID());
						tv_main_topright_typt.setText(hot.get(1).getVEDIO_TYPE());
					}
				}
				break;
			default:
				break;
			}
		};
	};
	
	ArrayList<LiveItemEntity> hot = new ArrayList<LiveItemEntity>();
	/**
	 * Sends a concern request for the given user; the outcome comes back through
	 * OnGetAddConcernUserRes as message 20.
	 */
	public void AddConcern(String strUserID){
		JniMediaManage.getInstance().AddConcernUser(strUserID);
	}
	private void setListener() {
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The pull header's last-updated label shows the current date and time.
				String label = DateUtils.formatDateTime(getActivity(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// Pull-to-refresh always restarts from page 1. noMore is not cleared here; it is
				// cleared only when handler parses a non-empty page.
				pageNumber = 1;
				JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 1);
			}
		});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// Skips the request while a page is loading or after an empty page.
						// Otherwise pageNumber 1 becomes 2, and page 2 is requested with 20 items
						// per page.
						if (loadingMore || noMore) {
							return;
						}
						loadingMore = true;
						pageNumber++;
						JniMediaManage.getInstance().GetOnLiveList(pageNumber, pageSize, 1);
					}
				});

	}
}
