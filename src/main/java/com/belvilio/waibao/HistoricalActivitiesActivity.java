/*
 * Shows a paged, pull-to-refresh list of activity entries: pulling down reloads from page 1 and
 * pulling up appends the next page of ten. The pull-event listener records the direction in
 * IS_REFRESH, and the refresh listener reads it to choose between refreshData and LoadMoreData.
 * Both of those go through remoteData, which sends the shared page counter through
 * GetActivitysAsyncTask and appends returned entries to list, the same list the adapter displays.
 * The page counter is reset on refresh, raised on load-more, and stepped back in onStop when a
 * load-more stops.
 */
package com.belvilio.waibao;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBeans;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.waibao.thread.GetActivitysAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class HistoricalActivitiesActivity extends BaseActivity {
	private ImageView fan_hui_my_order;
    private PullToRefreshListView pullToRefreshListView;
    private ListView footViewListView;
    private FootViewAdapters footViewAdapter;
    /**
     * Backing list shared with footViewAdapter; remoteData appends to it and refreshData clears
     * it, each followed by notifyDataSetChanged so the rows match.
     */
    private List<Activity.App> list;
    /**
     * Page number sent as pageNo; starts at 1, is reset to 1 by refreshData and is raised by one
     * for each load-more.
     */
    private int page=1;
    /**
     * Tags passed to remoteData to mark the kind of request; only their difference matters, since
     * onStop compares the tag against LOAD_MORE.
     */
    private static final int REFRESH =0x00ABCDEF;
    private static final int LOAD_MORE =0x00FEDCBA;
    /**
     * Direction of the latest pull, true for a pull from the top and false for a pull from the
     * bottom; it starts false and is read in onRefresh to pick the action.
     */
    private boolean IS_REFRESH=false;
	@Override
	protected void setContentView() {
		setContentView(R.layout.historicalactivitiesactivity);
	}

	@Override
	protected void initElement() {
		fan_hui_my_order = (ImageView) findViewById(R.id.fan_hui_my_order);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.historyActivitysListView);
        footViewListView = pullToRefreshListView.getRefreshableView();
        
        registerForContextMenu(footViewListView);// 注册上下文菜单到footViewListView上
        // BOTH lets the one widget be pulled from the start and from the end, so it triggers both
        // reload and load-more.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
	}

	@Override
	protected void initData() {
		list=new ArrayList<Activity.App>();
		// The adapter holds this same list instance, so later changes to list appear once
		// notifyDataSetChanged is called.
		footViewAdapter = new FootViewAdapters(self,list);
		footViewListView.setAdapter(footViewAdapter);
	}

	@Override
	protected void setListeners() {
		fan_hui_my_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新 / 上拉加载更多
                String label = DateUtils.formatDateTime(self, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                if (IS_REFRESH) {
                	refreshData();
				}else {
					LoadMoreData();
				}
            }

        });
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {

            @Override
            public void onPullEvent(PullToRefreshBase<ListView> refreshView,
                    PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
                // Any other direction leaves IS_REFRESH as it was.
                if (direction ==PullToRefreshBase.Mode.PULL_FROM_START) {
                	IS_REFRESH=true;
				}else if (direction ==PullToRefreshBase.Mode.PULL_FROM_END) {
					IS_REFRESH=false;
				}
            }
        });
	}

	@Override
	protected void setMoreAction() {
		// Starts the listing with a full reload from page 1.
		refreshData();
	}
	
	/**
	 * Resets paging and empties the shown rows before fetching, so page 1 replaces the list
	 * instead of extending it.
	 */
	private void refreshData() {
		self.showLoading();
		page =1;
		// The size check skips a redraw when the list is already empty.
		if (list!=null&&list.size()>0) {
			list.clear();
			footViewAdapter.notifyDataSetChanged();
		}
		remoteData(REFRESH);
	}
	
	private void LoadMoreData() {
		// Same effect as page++; for example, after page 1 has loaded, the first pull-up requests
		// page 2.
		page =++page;
		remoteData(LOAD_MORE);
		
	}
	private void remoteData(final int state) {
		// Query parameters are the current page, a fixed page size of 10, and the inherited
		// userId.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("pageNo", page+""));
		pairs.add(new HttpPair("pageSize", "10"));
		pairs.add(new HttpPair("loginid", userId));
		new GetActivitysAsyncTask(self, new TaskListener<MessageDataBeans<Activity>>() {
			@Override
			public void onStart() {
			}
			@Override
			public void onStop(boolean isNoNet) {
				// Both callbacks end the loading spinner and the pull animation, so the widget can
				// be pulled again however the request ends.
				closeLoading();
				pullToRefreshListView.onRefreshComplete();
				// A failed load-more keeps the page it tried, so the next pull-up asks for it again.
				if (state == LOAD_MORE) {
					page--;
				}
			}
			@Override
			public void onFinish(MessageDataBeans<Activity> result)throws Exception {
				closeLoading();
				pullToRefreshListView.onRefreshComplete();
				if (result != null) {
					Activity Data = result.getData();
					if (Data!=null) {
						List<Activity.App> datas = Data.getList();
						if (datas!=null&&datas.size()>0) {
							// The first entry of page 1 is the current activity, not a past one.
							if (page==1) {
								// For example, if page 1 returns 10 entries, 9 are added; if it
								// returns just 1, nothing is added.
								datas.remove(0);
							}
							// Appends after the rows already shown, so on load-more earlier pages
							// stay in place.
							list.addAll(datas);
							footViewAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		}, pairs).execute();
	}
}
