/*
 * Lists the user's orders page by page with GetMyOrderAsyncTask and MyOrderAdapter inside a
 * pull-to-refresh list. refreshData restarts at page 1 on an emptied list, and LoadMoreData
 * requests the next page and appends it. Both share page, list and imgprefix, and both end by
 * calling noData to toggle a placeholder image. The adapter receives the fragment's handler.
 * Messages on it either reload (what 129) or open TuiHuanHuoActivity for an order code, and that
 * activity returning TUI_RESULT reloads again.
 */
package com.belvilio.mine.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MyOrderAdapter;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.thread.GetMyOrderAsyncTask;
import com.belvilio.mine.ui.TuiHuanHuoActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class MyOrderLabelAllFragment extends Fragment {
	private BaseActivity self;
	private PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	/**
	 * Read from the host activity's "userId" intent extra and passed to every task.
	 */
	private String userId;
	/**
	 * Null until the first refresh result. The adapter is built with it, then updated through
	 * setImgprefix.
	 */
	private String imgprefix;
	private MyOrderAdapter adapter;
	private List<HsOrderList> list;
	/**
	 * Stays 0 only until refreshData sets it to 1 during onCreateView.
	 */
	private int page = 0; // 要获取的数据页起始页
	private ImageView iv;
	private RelativeLayout relative;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		self = (BaseActivity) getActivity();
		userId = self.getIntent().getStringExtra("userId");
		View v = inflater.inflate(R.layout.myorderlabelallfragment, null);
		initViews(v);
		setListener();
		// initDatas must run before refreshData, whose callbacks add to list and notify adapter.
		initDatas();
		refreshData();
		return v;
	}

	private void initViews(View v) {
		pullToRefreshListView = (PullToRefreshListView) v
				.findViewById(R.id.myOrderListView);
		
		mListView = pullToRefreshListView.getRefreshableView();
		registerForContextMenu(mListView);
		pullToRefreshListView
				.setMode(pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.BOTH
						: PullToRefreshBase.Mode.PULL_FROM_START);
		relative = (RelativeLayout) v.findViewById(R.id.relative);
		iv = new ImageView(self);
		iv.setImageResource(R.drawable.nodata);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lp);
		relative.addView(iv);
		iv.setVisibility(ListView.GONE);
	}

	private void initDatas() {
		list = new ArrayList<HsOrderList>();
		adapter = new MyOrderAdapter(self, list, imgprefix, handler);
		mListView.setAdapter(adapter);
	}

	private void setListener() {
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(self,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);

						refreshData();
					}
				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						LoadMoreData();
					}
				});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 129:// 刷新界面
				refreshData();
				break;
			// msg.obj must be the order code String, which is forwarded to the activity as
			// "orderCode".
			case MyOrderLabeleValuatedFragment.TUI_RESULT:
				Intent intent = new Intent(getActivity(), TuiHuanHuoActivity.class);
				intent.putExtra("orderCode", (String) msg.obj);
				startActivityForResult(intent, MyOrderLabeleValuatedFragment.TUI_REQUEST);
				break;
			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when both the request code and the result code match TUI_REQUEST and
		// TUI_RESULT.
		if (requestCode == MyOrderLabeleValuatedFragment.TUI_REQUEST
				&& resultCode == MyOrderLabeleValuatedFragment.TUI_RESULT) {
			refreshData();
		}
	}

	/*
	 * 功能：从服务端获取数据，刷新数据，并跟新界面步骤1、清空原有的数据，（集合的数据）；步骤2、将界面跟新为初始化的界面
	 */

	private void refreshData() {
		page = 1;
		// The list is cleared before the request, so old orders disappear while the new page
		// loads.
		if (list != null && list.size() > 0) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		new GetMyOrderAsyncTask(self, new TaskListener<MyOrderBean>() {
			@Override
			public void onStop(boolean isNoNet) {
				pullToRefreshListView.onRefreshComplete();
				self.closeLoading();
			}

			@Override
			public void onStart() {
				self.showLoading("正在加载");
			}

			@Override
			public void onFinish(MyOrderBean result) throws Exception {
				self.closeLoading();
				pullToRefreshListView.onRefreshComplete();
				if (result != null) {
					List<HsOrderList> data = result.getRows();
					if (data != null && data.size() > 0) {
						list.addAll(data);
					}
					imgprefix = result.getImgprefix();
				}
				// Runs even when result is null, and then passes along the previous prefix.
				adapter.setImgprefix(imgprefix);
				adapter.notifyDataSetChanged();
				noData(list);
			}
		}, userId, "", page).execute();
	}

	/*
	 * 功能：加载更多数据
	 */
	private void LoadMoreData() {
		// The page is raised before the request. For example, page 3 shown becomes a request for
		// 4, and an empty answer steps back to 3 with a toast, so the next scroll asks for 4
		// again.
		page++;
		new GetMyOrderAsyncTask(self, new TaskListener<MyOrderBean>() {
			@Override
			public void onStop(boolean isNoNet) {
				pullToRefreshListView.onRefreshComplete();
				// Stepping back in onStop means the next last-row event requests the same page
				// number again.
				page--;
				self.closeLoading();
			}

			@Override
			public void onStart() {
				self.showLoading("正在加载");
			}

			@Override
			public void onFinish(MyOrderBean result) throws Exception {
				self.closeLoading();
				pullToRefreshListView.onRefreshComplete();
				if (result != null) {
					List<HsOrderList> data = result.getRows();
					if (data != null && data.size() > 0) {
						list.addAll(data);
					} else {
						page--;
						self.showToastForShort("没有更多了");
					}
				}
				adapter.notifyDataSetChanged();
				noData(list);
			}
		}, userId, "", page).execute();
	}
	
	private void noData(List<HsOrderList> data){
		if (data == null || data.size() == 0) {
			mListView.setVisibility(ListView.GONE);
			iv.setVisibility(ListView.VISIBLE);
		} else {
			mListView.setVisibility(ListView.VISIBLE);
			iv.setVisibility(ListView.GONE);
		}
	}
}
