/*
 * Loads a paged list of activities from the server on a background thread and shows the first one
 * as a featured card with a banner, title, introduction, date, place and a sign-up button, then
 * fills a child list with related official posts for that activity. The worker thread parses the
 * JSON reply with Gson into `list` and posts a message code to `DataHandler`, which fills the
 * views and starts `getOfficialRelease`. Pulling to refresh hides the card and repeats the load.
 * Coming back from `BaoMingActivity` with `BAO_MING_RESULT` and a true `state` extra also reloads,
 * so the button shows the new sign-up state.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshScrollView;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;
import com.belvilio.waibao.model.OfficiaReleaseBean;
import com.belvilio.waibao.thread.GetOfficiaReleaseAsyncTask;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitysFragment extends Fragment{
	private MyChildListView listview;
	private ScrollView body;
	private BaseActivity self;
	/**
	 * One-based page number sent as `pageNo`: at 1 a load replaces `list`, above 1 it appends.
	 * Nothing in this class changes it, so every load replaces the list.
	 */
	private int page=1;
	/**
	 * Message codes the worker thread sends to `DataHandler`, one for a parsed reply and one for
	 * an empty body or exception.
	 */
	private final int ParamDetailInfofNet = 101;
	private final int ParamDetailInfofNetError = 400;
	private ImageView img_bananer;
	private TextView text_title;
	private TextView text_content;
	private TextView text_data;
	private TextView text_adress;
	private Button btn_baoming;
	private LinearLayout content;
	private PullToRefreshScrollView bodyContent;
	/**
	 * First entry of the latest successful load, handed to `BaoMingActivity`; while it is still
	 * null, the sign-up button does nothing.
	 */
	private Activitys.App app;
	private List<Activitys.App> list;
	/**
	 * Request code for starting `BaoMingActivity`; `BAO_MING_RESULT` is the result code
	 * `onActivityResult` acts on.
	 */
	public static final int BAO_MING_REQUEST=0x0aaa;
	public static final int BAO_MING_RESULT=0x0bbb;
	private List<OfficiaReleaseBean> officiaReleaseBeans;
	private OfficiaReleaseAdapter adapter;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast needs the host to be a `BaseActivity`, otherwise it throws
		// `ClassCastException`.
		self = (BaseActivity) getActivity();
		final View v = inflater.inflate(R.layout.fragment_activity,null);
		list=new ArrayList<>();
		bodyContent=(PullToRefreshScrollView)v.findViewById(R.id.bodyContent);
		body=bodyContent.getRefreshableView();
		content=(LinearLayout)v.findViewById(R.id.contenntBody);
		img_bananer=(ImageView)v.findViewById(R.id.img_bananer) ;
		text_title=(TextView)v.findViewById(R.id.text_title) ;
		text_content=(TextView)v.findViewById(R.id.text_content) ;
		text_data=(TextView)v.findViewById(R.id.text_data);
		text_adress=(TextView)v.findViewById(R.id.text_adress);
		btn_baoming=(Button)v.findViewById(R.id.btn_baoming);
		listview=(MyChildListView)v.findViewById(R.id.listview);
		officiaReleaseBeans=new ArrayList<>();
		// The adapter keeps this same list instance, so `getOfficialRelease` edits it in place and
		// calls `notifyDataSetChanged` rather than replacing it.
		adapter=new OfficiaReleaseAdapter(self,officiaReleaseBeans);
		listview.setAdapter(adapter);
		btn_baoming.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (app != null) {
					Intent intent = new Intent(getActivity(), BaoMingActivity.class);
					intent.putExtra("app", app);
					startActivityForResult(intent,  BAO_MING_REQUEST);
				}
			}
		});
		bodyContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The card stays hidden until `DataHandler` sees a non-empty list after the
				// reload.
				content.setVisibility(View.GONE);
				getHistToryList();
			}
		});

		//刷新状态监听
		bodyContent.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ScrollView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state,
									PullToRefreshBase.Mode direction) {
				if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
				} else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
				}
			}
		});
		getHistToryList();
		return v;
	}
	/**
	 * Runs the request on a new thread and reports back only through `DataHandler` message codes.
	 */
	private void getHistToryList(){
		// Parameters are built on the calling thread before the thread starts, using the current
		// `page` and the cached user id.
		final Map<String, Object> params = mkCategoryQueryStringMap();
		new Thread() {
			@Override
			public void run() {
				try{
					// Blocking POST; the reply body is parsed as an `Activitys` wrapper whose
					// `getData()` gives the entries.
					String result=JsonLoader.postJsonLoader("http://203.0.113.1:8090/hosapro/sqactivity/findActivityList",params,null).getBodyString();
					Log.e("getHistToryList", "getHistToryList" + result);
					// An empty body is handled as a failed load.
					if(!ToolUtils.isEmpty(result)){
						Type data_type = new TypeToken<Activitys>(){}.getType();
						Activitys mAppExper = new Gson().fromJson(result,data_type);
						if (page == 1) {
							list.clear();
							list.addAll(mAppExper.getData());
						} else {
							list.addAll(mAppExper.getData());
						}
						DataHandler.sendEmptyMessage(ParamDetailInfofNet);
					}else{
						DataHandler.sendEmptyMessage(ParamDetailInfofNetError);
					}
				} catch (Exception e) {
					e.printStackTrace();
					DataHandler.sendEmptyMessage(ParamDetailInfofNetError);
				}
			}
		}.start();
	}

	/**
	 * Example for page 1: pageNo "1", pageSize "10", and loginid set to the id read from
	 * `VipUserCache`.
	 */
	private Map<String, Object> mkCategoryQueryStringMap() {
		VipUserCache vip=new VipUserCache(getActivity());
		String usid=vip.getId();
		Map<String, Object> dataMap=new HashMap<String, Object>();
		dataMap.put("pageNo", page+"");
		dataMap.put("pageSize","10");
		dataMap.put("loginid", usid);
		return dataMap;
	}
	private final Handler DataHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case ParamDetailInfofNet:
					// The spinner is stopped on success too, whether or not any entries came back.
					bodyContent.onRefreshComplete();
					if(list!=null&&list.size()>0){
						content.setVisibility(View.VISIBLE);
					}else{
						content.setVisibility(View.GONE);
					}
					if(list!=null&&list.size()>0) {
						// Only the first entry is shown; the rest of `list` is not displayed here.
						app = list.get(0);
						Log.e("demouser","app"+app.toString());
						if (!ToolUtils.isEmpty(list.get(0).getResourcePath())) {
							// `resourcePath` is split into a list by `ToolUtils`, and only its
							// first item is used as the banner.
							ArrayList<String> imgs = ToolUtils.convertStrToArray(list.get(0).getResourcePath());
							Log.e("demouser","img"+imgs.get(0));
							// If the image load throws, the error is only logged and the banner
							// keeps its previous image.
							try {
								MyBitmapUtils.getIntence(self).loadUrl(img_bananer, imgs.get(0));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							img_bananer.setImageResource(R.drawable.bannerbg);
						}
						getOfficialRelease(list.get(0).getActivityId());
						text_title.setText(list.get(0).getActivityName());
						text_content.setText(list.get(0).getActivityIntroduction());
						text_data.setText(list.get(0).getAdddate());
						text_adress.setText(list.get(0).getActivityPlace());
						// Sign-up is open only when status is "1" and isTap is "0"; for example
						// status "1" with isTap "1" shows the grey, disabled "已报名" button.
						if (list.get(0).getStatus().equals("1") && list.get(0).getIsTap().equals("0")) {
							btn_baoming.setEnabled(true);
							btn_baoming.setText("我要报名");
							btn_baoming.setBackgroundResource(R.drawable.corner_red);
						} else {
							btn_baoming.setEnabled(false);
							btn_baoming.setText("已报名");
							btn_baoming.setBackgroundResource(R.drawable.corner_gry);
						}
					}
					break;
				// On failure only the spinner stops; the card keeps whatever the last successful
				// load showed.
				case ParamDetailInfofNetError:
					bodyContent.onRefreshComplete();
				default:
					break;
			}
		}
	};
	/**
	 * 获取相关官方动态
	 */
	private void getOfficialRelease(String pid) {
		// The request carries a single `pid` pair holding the activity id.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("pid", pid));
		new GetOfficiaReleaseAsyncTask(self, new TaskListener<MessageDataBean<List<OfficiaReleaseBean>>>() {
			@Override
			public void onStop(boolean isNoNet) {
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish(MessageDataBean<List<OfficiaReleaseBean>> result) throws Exception {
				// A null result leaves the old posts shown; a non-null result clears them first,
				// so an empty `data` list empties the list view.
				if (result != null) {
					if (officiaReleaseBeans != null && officiaReleaseBeans.size() > 0) {
						officiaReleaseBeans.clear();
					}
					List<OfficiaReleaseBean> data = result.getData();
					if (data != null && data.size() > 0) {
						officiaReleaseBeans.addAll(data);
					}
					adapter.notifyDataSetChanged();
				}
			}
		}, pairs).execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked; a true `state` extra means sign-up succeeded, so the
		// list is reloaded to update the button.
		switch (resultCode) {
			case BAO_MING_RESULT:
				boolean state=data.getBooleanExtra("state",false);
				if (state) {
					getHistToryList();
				}
				break;
			default:
				break;
		}
	}
}
