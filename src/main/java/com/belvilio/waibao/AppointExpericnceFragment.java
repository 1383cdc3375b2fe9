/*
 * Shows a paged list of experience posts with pull-to-refresh, and loads more when the last item
 * becomes visible. getAppExperienceList sends the current page number on a background thread, then
 * checks the reply's success flag and parses it with Gson on the UI thread. It then messages
 * handler with what set to the requested state, REFRESH or LOAD_MORE, or sends REFRESH_FAIL with
 * that state in arg1. handler clears and refills the shared list, appends to it, or undoes a page
 * advance; the adapter reads the same list object. Tapping a row opens a detail screen whose
 * result can replace that row's entry.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointExpericnceFragment extends Fragment{
	/**
	 * One-based page number sent with each request; refreshData resets it to 1, and LoadMoreData
	 * raises it before fetching.
	 */
	public int page = 1;
	/**
	 * True while a load-more request is outstanding; set in LoadMoreData and cleared by the
	 * LOAD_MORE message or by a REFRESH_FAIL whose arg1 is LOAD_MORE.
	 */
	private boolean loadingMore;
	private BaseActivity self;
	/**
	 * The same list instance is handed to the adapter, so handler mutates it in place and then
	 * notifies the adapter.
	 */
	private List<AppExper.App> list;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listview;
	private AppExperAdapter adapter;
	/**
	 * Message codes for handler; REFRESH and LOAD_MORE also serve as the state argument of
	 * getAppExperienceList.
	 */
	public static final int REFRESH = 1;
	public static final int REFRESH_FAIL = 2;
	public static final int LOAD_MORE = 3;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The hosting activity must be a BaseActivity, which supplies isLogin and closeLoading.
		self = (BaseActivity) getActivity();
		View view = inflater.inflate(R.layout.fragment_appointment_ecperiench, null);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.listview);
		listview = pullToRefreshListView.getRefreshableView();
		list = new ArrayList<AppExper.App>();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Rows open only when logged in. The list index is position minus one, and that
				// index travels in the intent so onActivityResult can write the edited post back
				// to the same slot.
				if (self.isLogin()) {
					Intent intent = new Intent(getActivity(), AppointInfoActivity.class);
					intent.putExtra("app", (Serializable) list.get(position - 1));
					intent.putExtra("position", position - 1);
					startActivityForResult(intent, 1);
				}

			}
		});
		adapter = new AppExperAdapter(getActivity(), list);
		listview.setAdapter(adapter);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Before the reload starts, the pull header's last-updated label is set to the
				// current date and time in abbreviated form.
				String label = DateUtils.formatDateTime(getActivity(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				refreshData();
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				LoadMoreData();
			}

		});
		// The first page is requested as soon as the view is built.
		getAppExperienceList(REFRESH);
		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: a result of 2 carrying a position other than -1
		// replaces that entry with the returned post and redraws.
		switch (resultCode) {
		case 2:
			int position = data.getIntExtra("position", -1);
			if (position != -1) {
				AppExper.App app = (AppExper.App) data.getSerializableExtra("app");
				list.set(position, app);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * state comes back as msg.what on success, or as arg1 of REFRESH_FAIL, so handler knows
	 * whether to replace or append. The params are built on the calling thread, so the page value
	 * is the one current at call time.
	 */
	public void getAppExperienceList(final int state) {
		final Map<String, Object> params = mkCategoryQueryStringMap();
		Thread t = new Thread() {
			public void run() {
				try {
					String result = JsonLoader.postJsonLoader(
							"http://203.0.113.10:8090/hosapro/sqaboutpractice/findAboutpracticeInfoList",
							params, null).getBodyString();
					// After the network call returns, JSON checking and parsing run on the UI
					// thread. The reply is parsed twice: once for the success flag and once into
					// AppExper.
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (!ToolUtils.isEmpty(result)) {
								try {
									JSONObject json = new JSONObject(result);
									boolean isSuccess = json.optBoolean("success");
									// A reply without success true posts REFRESH_FAIL.
									if (isSuccess) {
										Type data_type = new TypeToken<AppExper>() {
										}.getType();
										AppExper mAppExper = new Gson().fromJson(result, data_type);
										Message msg = handler.obtainMessage();
										msg.what = state;
										Bundle bundle = new Bundle();
										bundle.putSerializable("data", mAppExper);
										msg.setData(bundle);
										handler.sendMessage(msg);
									} else {
										handler.obtainMessage(REFRESH_FAIL, state, 0).sendToTarget();
									}
								} catch (JSONException e) {
									e.printStackTrace();
									handler.obtainMessage(REFRESH_FAIL, state, 0).sendToTarget();
								}
							} else {
								handler.obtainMessage(REFRESH_FAIL, state, 0).sendToTarget();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					// Any failure in the request posts REFRESH_FAIL, which ends the refresh
					// animation and undoes a load-more page advance.
					handler.obtainMessage(REFRESH_FAIL, state, 0).sendToTarget();
				}
			};
		};
		t.start();
	}

	/**
	 * 设置获取分类接口的参数
	 */
	private Map<String, Object> mkCategoryQueryStringMap() {
		// Both values are sent as strings, and the page size is fixed at 10.
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("pageNo", String.valueOf(page));
		dataMap.put("pageSize", "10");
		return dataMap;
	}

	/**
	 * Created with the fragment on the thread that constructs it; every message first closes the
	 * activity's loading indicator.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			self.closeLoading();
			switch (msg.what) {
			case REFRESH:
				// Clearing here covers the first load and any rows added since refreshData cleared
				// the list; the reply then replaces the whole list.
				if (list != null && list.size() > 0) {
					list.clear();
					adapter.notifyDataSetChanged();
				}
				pullToRefreshListView.onRefreshComplete();
				AppExper mAppExper = (AppExper) msg.getData().getSerializable("data");
				if(mAppExper.getData() != null && mAppExper.getData().size() > 0){
					list.addAll(mAppExper.getData());
					adapter.notifyDataSetChanged();
				}
				break;
			case REFRESH_FAIL:
				// arg1 holds the state of the failed request. Only a failed load-more steps the
				// page back, and never below 1, so page 3 becomes 2 and the next load-more asks
				// for 3 again.
				if (msg.arg1 == LOAD_MORE) {
					if (page > 1) {
						page--;
					}
					loadingMore = false;
				}
				pullToRefreshListView.onRefreshComplete();
				break;
			case LOAD_MORE:
				// Clearing the flag lets the next last-item event fetch another page. An empty
				// page appends nothing, but page stays advanced.
				loadingMore = false;
				pullToRefreshListView.onRefreshComplete();
				AppExper mAppExper2 = (AppExper) msg.getData().getSerializable("data");
				if(mAppExper2.getData() != null && mAppExper2.getData().size() > 0){
					list.addAll(mAppExper2.getData());
					adapter.notifyDataSetChanged();
				}
				
				break;
			default:
				break;
			}
		}

	};

	/**
	 * 刷新
	 */
	private void refreshData() {
		// Resets paging and empties the list at once, so the old rows disappear before the first
		// page arrives.
		page = 1;
		if (list != null && list.size() > 0) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		getAppExperienceList(REFRESH);
	}
	
	private void LoadMoreData() {
		// The page number advances before the request and goes back if the request
		// fails.
		if (loadingMore) {
			// A second last-item event while a page is still loading is ignored, so the same page
			// is not requested twice and the page number is not advanced twice.
			return;
		}
		loadingMore = true;
		page++;
		getAppExperienceList(LOAD_MORE);
	}
}
