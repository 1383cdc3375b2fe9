/*
 * Shows one user's orders for status filter "03,04" in a pull-to-refresh list, fetching additional
 * pages when the last row is reached. onCreateView looks up the views, registers listeners and the
 * adapter, then runs the first load. refreshData restarts from page 1 and LoadMoreData appends the
 * following page, both through GetMyOrderAsyncTask, whose callbacks update the shared list, page
 * counter and image prefix. Because the adapter holds that very list, every change is followed by
 * notifyDataSetChanged, and noData replaces the list with a centred placeholder image while it has
 * no rows.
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

@SuppressLint("ResourceAsColor")
public class MyOrderLabelShippedFragment extends Fragment {
	/**
	 * Host activity cast to BaseActivity for intent extras, the loading dialog and toasts; hosting
	 * this fragment in any other activity type makes the cast in onCreateView throw.
	 */
	private BaseActivity self;
	private PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	/**
	 * Shared with the adapter by reference and mutated only in place, so notifyDataSetChanged is
	 * enough for the adapter to see changes.
	 */
	private List<HsOrderList> list;
	private MyOrderAdapter adapter;
	/**
	 * Last requested page, counted from 1; reset by refreshData, advanced by LoadMoreData and
	 * rolled back when a load brings nothing.
	 */
	private int page = 0;
	private String userId;
	/**
	 * Null until the first refresh response sets it and it reaches the adapter through
	 * setImgprefix.
	 */
	private String imgprefix;
	private ImageView iv;
	private RelativeLayout relative;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		self = (BaseActivity) getActivity();
		userId = self.getIntent().getStringExtra("userId");
		View v = inflater.inflate(R.layout.myorderlabelshippedfragment, null);
		// initViews has to run before setListener and initDatas, which use its views; initDatas
		// has to run before refreshData, whose callbacks fill list and notify the adapter.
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
		// Keeps BOTH if set by the layout, else only pull-from-start; extra pages are loaded by
		// the last-item listener instead.
		pullToRefreshListView
				.setMode(pullToRefreshListView.getMode() == Mode.BOTH ? Mode.BOTH
						: Mode.PULL_FROM_START);
		/**NODATA*/
		relative= (RelativeLayout) v.findViewById(R.id.relative);
		// Placeholder created in code, centred in relative, hidden until noData reports an empty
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
		// handler is initialized with the other fields before onCreateView, so the adapter
		// receives a live instance.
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
				// Each pull drops all pages and starts again at page 1.
				refreshData();
			}
		});
		pullToRefreshListView.setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				LoadMoreData();
			}
		});
	}

	private void refreshData() {
		page = 1;
		// Clearing up front hides stale rows immediately; if the reload then fails, the list stays
		// empty.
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
					// Set only from a non-null response; without one the adapter is given the old
					// prefix again.
					imgprefix = result.getImgprefix();
				}
				adapter.setImgprefix(imgprefix);
				adapter.notifyDataSetChanged();
				noData(list);
			}
		}, userId, "03,04", page).execute();
	}

	private void LoadMoreData() {
		// Raised before the task is created so the request carries it: page 1 after a refresh
		// becomes 2 on the first load-more.
		page++;
		new GetMyOrderAsyncTask(self, new TaskListener<MyOrderBean>() {

			@Override
			public void onStop(boolean isNoNet) {
				pullToRefreshListView.onRefreshComplete();
				// Restores the previous page so the same page is requested on the next scroll.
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
						// An empty response marks the end: asking for page 2 with no rows returned
						// puts page back to 1, so the next scroll asks for 2 again.
						page--;
						self.showToastForShort("没有更多了");
					}
				}
				adapter.notifyDataSetChanged();
				noData(list);
			}
		}, userId, "03,04", page).execute();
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
	 * Bound to the looper of the thread that constructs the fragment; passed to the adapter so it
	 * can trigger a reload.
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
