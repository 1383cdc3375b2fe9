/*
 * Shows venue search results in a pull-to-refresh list, starting from the result list and search
 * name passed in the host activity's intent. Pulling down calls refresh, which requests page 1
 * again and replaces the list. Reaching the last row calls loadMore, which requests the next page
 * and appends it. Both requests share the page counter, the name filter and the current position
 * from MyService, and both end in noData, which swaps the list for a centered placeholder image
 * when there is nothing to show. Tapping a row opens the venue detail screen with that row's bean.
 */
package com.belvilio.venue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.MyService;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.tools.VipUserCache;
import com.belvilio.venue.adapter.GymAdapter;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.thread.GetRadiumListAsyncTask;
import com.belvilio.venue.ui.RadiumDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面--场馆列表的页面
 */
public class RadiumSearchFragment extends Fragment{
	private BaseActivity self;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listview;
	private ImageView iv;
	private GymAdapter mGymAdapter;
	private RelativeLayout relative;
	/**
	 * Last page requested; starting at 1 means the first loadMore asks for page 2, and refresh
	 * sets it back to 1.
	 */
	private int page=1;
	private String name;
	private ArrayList<HttpPair> pairs;
	/**
	 * Rows currently shown: loadMore appends to it, refresh replaces it, and item clicks index
	 * into it.
	 */
	private ArrayList<RadiumListBean> bean;
	private VipUserCache vip;
	private LayoutInflater mInflater;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mInflater=inflater;
		self = (BaseActivity)getActivity();
		vip = new VipUserCache(self);
		// The initial results and the search keyword come from the host activity's intent extras,
		// so the fragment must sit in a BaseActivity started with them.
		bean=(ArrayList<RadiumListBean>) self.getIntent().getSerializableExtra("bean");
		name=self.getIntent().getStringExtra("name");
		
		View v = inflater.inflate(R.layout.fragment_radium_search, null);
		
		relative=(RelativeLayout) v.findViewById(R.id.relative);
		// The placeholder image is built in code and centered inside relative; noData shows either
		// it or the list, never both.
		iv=new ImageView(self);
		iv.setImageResource(R.drawable.nodata);
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lp);
		relative.addView(iv);
		
		// Must run before the adapter is set, since it assigns listview.
		initPullToRefresh(v);
		mGymAdapter = new GymAdapter(getActivity(), inflater,bean);
		listview.setAdapter(mGymAdapter);
		noData(bean,relative);
		setListener();
		return v;
	}
	
	/**
	 * 没有数据时的提示
	 */
	private void noData(ArrayList<RadiumListBean> bean,RelativeLayout relative) {
		// A null list and an empty list both count as no data.
		if(bean==null||bean.size()==0){
			listview.setVisibility(View.GONE);
			iv.setVisibility(View.VISIBLE);
		}else{
			listview.setVisibility(View.VISIBLE);
			iv.setVisibility(View.GONE);
		}
	}
	/**
	 * 加载更多
	 */
	@SuppressWarnings("unchecked")
	private void loadMore() {
		// The page is advanced before the request so the new number can be sent, and each failure
		// path undoes it. For example, page 1 becomes 2, an empty reply restores 1, and the next
		// scroll to the end asks for page 2 again.
		page++;
		pairs=new ArrayList<HttpPair>();
		pairs.add(new HttpPair("name",name));// 筛选 
		// Ten rows per page, the same size refresh uses.
		pairs.add(new HttpPair("rows", "10"));
		pairs.add(new HttpPair("page", page+""));
		// xzb and yzb carry the longitude and latitude held in MyService at the moment of the
		// call.
		pairs.add(new HttpPair("xzb",MyService.LONGITUDE));
		pairs.add(new HttpPair("yzb",MyService.LATITUDE)); 
		pairs.add(new HttpPair("sportsitem", ""));// 筛选
		pairs.add(new HttpPair("level", ""));// 筛选
		pairs.add(new HttpPair("khpjlevel", ""));// 筛选
		new GetRadiumListAsyncTask(getActivity(), new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
			@Override
			public void onStop(boolean isNoNet) {
				pullToRefreshListView.onRefreshComplete();
				// The request stopped (for example with no network), so the page advance is
				// undone.
				page--;
			}
			@Override
			public void onStart() {				
			}
			@Override
			public void onFinish(RadiumListBaseBean<List<RadiumListBean>> result) throws Exception {
				pullToRefreshListView.onRefreshComplete();
				if (result != null && result.getRows() != null
						&& result.getRows().size() > 0) {
					ArrayList<RadiumListBean> data = (ArrayList<RadiumListBean>) result
							.getRows();
					for (RadiumListBean radiumListBean : data) {
						bean.add(radiumListBean);
					}
					// A new adapter over the grown list is set instead of notifying the old one.
					mGymAdapter=new GymAdapter(getActivity(),mInflater,bean);
					listview.setAdapter(mGymAdapter);
				} else {
					page--;
					Toast.makeText(self, "没有更多了", Toast.LENGTH_SHORT).show();
				}
				// Rechecked after every reply so the placeholder follows the list.
				noData(bean,relative);
			}
		}, pairs).execute();
	}

	/**
	 * 下拉刷新的时候是的数据刷新
	 */
	@SuppressWarnings("unchecked")
	private void refresh(){
		// A pull-down always restarts from page 1, with the same filters as loadMore.
		page=1;
		pairs=new ArrayList<HttpPair>();
		pairs.add(new HttpPair("name",name));// 筛选 
		pairs.add(new HttpPair("rows", "10"));
		pairs.add(new HttpPair("page", page+""));
		pairs.add(new HttpPair("xzb",MyService.LONGITUDE));
		pairs.add(new HttpPair("yzb",MyService.LATITUDE)); 
		pairs.add(new HttpPair("sportsitem", ""));// 筛选
		pairs.add(new HttpPair("level", ""));// 筛选
		pairs.add(new HttpPair("khpjlevel", ""));// 筛选
		new GetRadiumListAsyncTask(getActivity(), new TaskListener<RadiumListBaseBean<List<RadiumListBean>>>() {
			@Override
			public void onStop(boolean isNoNet) {
				// Only the spinner stops; page stays 1 and the old rows remain.
				pullToRefreshListView.onRefreshComplete();
			}
			
			@Override
			public void onStart() {				
			}
			@Override
			public void onFinish(RadiumListBaseBean<List<RadiumListBean>> result) throws Exception {
				pullToRefreshListView.onRefreshComplete();
				// A null result leaves the current rows in place.
				if(result!=null){
					if(bean!=null){
						bean.clear();
					}
					// The old list is cleared and bean then points at the new rows; if getRows()
					// is null, the noData call below shows the placeholder.
					bean=(ArrayList<RadiumListBean>) result.getRows();
					mGymAdapter=new GymAdapter(getActivity(),mInflater,bean);
					listview.setAdapter(mGymAdapter);
				}
				noData(bean,relative);
			}
		}, pairs).execute();
	}
	
	
	/**
	 * 下拉刷新的功能初始化
	 * @param view
	 */
	private void initPullToRefresh(View view) {
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.search_listview);
		listview=pullToRefreshListView.getRefreshableView();
		listview.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
		this.registerForContextMenu(listview);
		// Keeps BOTH if already set, otherwise allows pull-from-start only. Further pages come
		// from the last-item listener in setListener, not from a pull-up gesture.
		pullToRefreshListView.setMode(pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}

	/**
	 * 设置相关监听
	 */
	private void setListener() {
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Stamps the pull header with the current date and time before reloading.
				String label =DateUtils.formatDateTime(self,System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				refresh();
			}

		});
		pullToRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				loadMore();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intentRadiumActivity = new Intent(getActivity(), RadiumDetailActivity.class);
				// The clicked position runs one ahead of bean, so row 1 maps to bean index 0 and
				// row 0 is not treated as a data row.
				RadiumListBean data = bean.get(position-1);
				intentRadiumActivity.putExtra("data", data);
				startActivity(intentRadiumActivity);
			}
		});
	}
}
