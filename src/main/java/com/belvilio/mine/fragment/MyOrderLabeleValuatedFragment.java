/*
 * Shows the user's orders in a pull-to-refresh list, loaded page by page with GetMyOrderAsyncTask
 * using the user id from the host activity's intent and the fixed argument "02". onCreateView
 * builds the views, then the listeners, then the adapter, and then loads page 1. Pulling from the
 * top reloads from page 1, and reaching the last row appends the next page. The list field backs
 * the adapter, so each response changes it, notifies the adapter and lets noData swap in a centred
 * placeholder image when it is empty. A Handler given to the adapter either opens
 * TuiHuanHuoActivity for a result or reloads the list.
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

public class MyOrderLabeleValuatedFragment extends Fragment {
	private BaseActivity self;
	private PullToRefreshListView pullToRefreshListView;
	private ListView mListView;
	private List<HsOrderList> list;
	private MyOrderAdapter adapter;
	/**
	 * Number of the page last requested: refreshData sets it to 1, and LoadMoreData raises it
	 * before each request.
	 */
	private int page=0;
	/**
	 * Prefix string taken from the latest refresh response and handed to the adapter; it is null
	 * until a refresh returns a non-null result.
	 */
	private String imgprefix;
	private RelativeLayout relative;
	private ImageView iv;
	private String userId;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cast requires the host to be a BaseActivity, because the loading indicator and
		// toasts below go through it.
		self=(BaseActivity)getActivity();		
		userId=self.getIntent().getStringExtra("userId");
		View v=inflater.inflate(R.layout.myorderlabelevaluatedfragment, null);
		initViews(v);		
		setListener();
		// initDatas must run before refreshData, because the response callbacks use the list and
		// the adapter it creates.
		initDatas();
		
		refreshData();
		return v;
	}
	@SuppressLint("ResourceAsColor") 
	private void initViews(View v) {
		pullToRefreshListView=(PullToRefreshListView) v.findViewById(R.id.myOrderListView);
		mListView=pullToRefreshListView.getRefreshableView();
		this.registerForContextMenu(mListView);
		// Keeps BOTH if the layout already set it; any other mode becomes pull-from-start only, so
		// paging then depends on the last-item listener.
		if (pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH) {
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		
		relative=(RelativeLayout) v.findViewById(R.id.relative);
		// Placeholder image built in code, centred in the layout and kept hidden until noData
		// finds no rows.
		iv=new ImageView(self);
		iv.setImageResource(R.drawable.nodata);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lp);
		relative.addView(iv);
		iv.setVisibility(View.GONE);
	}
	/**
	 * TUI_REQUEST is the request code for TuiHuanHuoActivity; TUI_RESULT is both the handler
	 * message that opens it and the result code that triggers a reload.
	 */
	public static final int TUI_REQUEST = 0x88;
	public static final int TUI_RESULT = 0x89;
	private void initDatas() {
		list=new ArrayList<HsOrderList>();
		adapter = new MyOrderAdapter(self, list,imgprefix,handler);
        mListView.setAdapter(adapter);
	}
	private void setListener() {
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Writes the current date and time, abbreviated, into the header's last-updated
                // label before reloading.
                String label = DateUtils.formatDateTime(self, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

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
	}
	/**
	 * 刷新列表
	 */
	private void refreshData(){
		// Resets to page 1 and clears the shown rows before the request, so the response replaces
		// the orders instead of adding to them.
		page=1;
		if (list!=null) {
			if (list.size()>0) {
				list.clear();
				adapter.notifyDataSetChanged();
			}
		}
		new GetMyOrderAsyncTask(self,new TaskListener<MyOrderBean>() {
			@Override
			public void onStop(boolean hasNet) {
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
				if (result!=null) {
					List<HsOrderList> data=result.getRows();
					if (data!=null) {
						if (data.size()>0) {
							list.addAll(data);						}
					}
					// Only a non-null result updates imgprefix; otherwise the adapter keeps the
					// previous value.
					imgprefix=result.getImgprefix();
					
				}
				adapter.setImgprefix(imgprefix);
				adapter.notifyDataSetChanged();
				// Runs after every response, even a null one, so an empty outcome shows the
				// placeholder.
				noData(list);
			}
		},userId,"02",page).execute();
	}
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			
			// The cast runs before the switch, so every message sent here, including 0x81, must
			// carry a String or null in obj.
			String orderCode = (String) msg.obj;
			switch (msg.what) {
			case TUI_RESULT:
				Intent intent= new Intent(getActivity(),TuiHuanHuoActivity.class);
				intent.putExtra("orderCode", orderCode);
				startActivityForResult(intent, TUI_REQUEST);
				break;
			case 0x81:
				refreshData();
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case TUI_REQUEST:
             // Only a reply with TUI_RESULT reloads; a cancelled or other result leaves the list
             // as it is.
             if (resultCode == TUI_RESULT) {
				
                 refreshData();
            }
			break;

		default:
			break;
		}
	}
	/**
	 * 加载更多
	 */
	private void LoadMoreData(){
		// Raised before the request so the task asks for the next page; after a refresh, page goes
		// from 1 to 2.
		page++;
		new GetMyOrderAsyncTask(self,new TaskListener<MyOrderBean>() {
			@Override
			public void onStop(boolean hasNet) {
				pullToRefreshListView.onRefreshComplete();
				// onStop moves the counter back by one, so the next load asks for the same page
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
				if (result!=null) {
					List<HsOrderList> data=result.getRows();
					if (data!=null) {
						if (data.size()>0) {
							list.addAll(data);;}else{
								// An empty page undoes the increment (for example 2 back to 1) and
								// tells the user there is nothing more; a null rows list changes
								// nothing.
								page--;
								self.showToastForShort("没有更多了");
							}
						}
					}
				adapter.notifyDataSetChanged();
				noData(list);
			}
		},userId,"02",page).execute();
	}
	
	/**
	 * A null or empty list hides the ListView and shows the placeholder; any rows reverse that.
	 */
	private void noData(List<HsOrderList> data) {
		if (data != null) {
			if (data.size() != 0) {
				mListView.setVisibility(View.VISIBLE);
				iv.setVisibility(View.GONE);
			} else {
				mListView.setVisibility(View.GONE);
				iv.setVisibility(View.VISIBLE);
			}
		} else {
			mListView.setVisibility(View.GONE);
			iv.setVisibility(View.VISIBLE);
		}
	}
	
}
