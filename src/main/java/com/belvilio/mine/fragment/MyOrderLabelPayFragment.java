/*
 * Shows one user's orders for status filter "00" in a pull-to-refresh list, loading further pages
 * as the last row scrolls into view. onCreateView finds the views, installs listeners and the
 * adapter, then starts the first load. refreshData restarts at page 1 and LoadMoreData appends the
 * next page; both run GetMyOrderAsyncTask, whose callbacks update the shared list, the page
 * counter and the image prefix. The adapter holds the same list object, so each change is followed
 * by notifyDataSetChanged, and noData swaps the list for a centred placeholder image when it is
 * empty.
 */
package com.belvilio.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase.Mode;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase.OnLastItemVisibleListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase.OnRefreshListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MyOrderAdapter;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.thread.GetMyOrderAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class MyOrderLabelPayFragment extends Fragment {
	/**
	 * Host activity cast to BaseActivity; it supplies the intent extras, the loading dialog and
	 * toasts, so attaching this fragment to any other activity type makes the cast in onCreateView
	 * throw.
	 */
	private BaseActivity self;
	private PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	/**
	 * Shared by reference with the adapter: it is cleared and appended in place and never
	 * reassigned, so the adapter always reads the current rows.
	 */
	private List<HsOrderList> list;
	private MyOrderAdapter adapter;
	/**
	 * Page last requested, counted from 1; refreshData resets it, LoadMoreData advances it and
	 * rolls it back when a load yields nothing.
	 */
	private int page = 0;
	private String userId;
	/**
	 * Null until the first refresh returns a response, so the adapter is built with null and
	 * updated later through setImgprefix.
	 */
	private String imgprefix;
	private ImageView iv;
	private RelativeLayout relative;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		self = (BaseActivity) getActivity();
		userId = self.getIntent().getStringExtra("userId");
		View v = inflater.inflate(R.layout.myorderlabelpayfragment, null);
		// initViews must come first because setListener and initDatas use the views it finds;
		// initDatas must precede refreshData, whose callbacks write into list and notify the
		// adapter.
		initViews(v);
		setListener();
		initDatas();
		refreshData();
		return v;
	}

	@SuppressLint("ResourceAsColor")
	private void initViews(View v) {
		pullToRefreshListView = (PullToRefreshListView) v
				.findViewById(R.id.myOrderListView);
		mListView = pullToRefreshListView.getRefreshableView();
		registerForContextMenu(mListView);
		// Keeps BOTH if the layout already set it, otherwise allows only pull-from-start; further
		// pages come from the last-item listener, not from a pull at the end.
		pullToRefreshListView
				.setMode(pullToRefreshListView.getMode() == Mode.BOTH ? Mode.BOTH
						: Mode.PULL_FROM_START);
		/**NODATA*/
		relative= (RelativeLayout) v.findViewById(R.id.relative);
		// Placeholder built in code, centred in relative and hidden until noData finds an empty
		// list.
		iv= new ImageView(self);
		iv.setImageResource(R.drawable.nodata);
		RelativeLayout.LayoutParams lp= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lp);
		relative.addView(iv);
		iv.setVisibility(View.GONE);
		/**NODATA*/
	}

	private void initDatas() {
		list = new ArrayList<HsOrderList>();
		// handler is a field initializer, so it already exists when onCreateView runs and can be
		// handed to the adapter here.
		adapter = new MyOrderAdapter(self, list, imgprefix, handler);
		mListView.setAdapter(adapter);
	}

	private void setListener() {
		pullToRefreshListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(self, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A pull always reloads from page 1 rather than fetching newer rows.
				refreshData();
			}
		});
		pullToRefreshListView
				.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						LoadMoreData();
					}
				});
	}

	private void refreshData() {
		// Clearing before the request removes stale rows right away, so a failed reload leaves the
		// list empty, not showing old data.
		page = 1;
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
				List<HsOrderList> data = null;
				if (result != null) {
					data = result.getRows();
					if (data != null && data.size() > 0) {
						list.addAll(data);
					}
					// The prefix is only replaced when a response arrives; otherwise the adapter
					// is handed the previous value again.
					imgprefix = result.getImgprefix();
				}
				adapter.setImgprefix(imgprefix);
				adapter.notifyDataSetChanged();
				noData(list);
			}
		}, userId, "00", page).execute();
	}

	private void LoadMoreData() {
		// Incremented before the request so the task receives the new number: after a refresh page
		// is 1, the first scroll to the end asks for page 2.
		page++;
		new GetMyOrderAsyncTask(self, new TaskListener<MyOrderBean>() {

			@Override
			public void onStop(boolean isNoNet) {
				pullToRefreshListView.onRefreshComplete();
				// Undoes the increment so the next scroll retries the same page.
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
				List<HsOrderList> data = null;
				if (result != null) {
					data = result.getRows();
					if (data != null && data.size() > 0) {
						list.addAll(data);
					} else {
						// An empty page means the end was reached: e.g. page 3 is requested,
						// nothing comes back, page returns to 2 and the next scroll asks for 3
						// again.
						page--;
						self.showToastForShort("没有更多了");
					}
				}
				adapter.notifyDataSetChanged();
				noData(list);
			}
		}, userId, "00", page).execute();
	}

	private void noData(List<HsOrderList> data) {
		if (data == null || data.size() == 0) {
			mListView.setVisibility(View.GONE);
			iv.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.VISIBLE);
			iv.setVisibility(View.GONE);
		}
	}
	/**
	 * Bound to the looper of the thread that constructs the fragment; the adapter receives it so
	 * it can ask for a reload.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Reloads from page 1; any other what value is ignored.
				case 129:
					refreshData();
					break;
				default:
					break;
			}
		}
	};

}
