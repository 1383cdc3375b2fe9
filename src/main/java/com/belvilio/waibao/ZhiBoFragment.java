/*
 * Shows a paged list of videos under a header holding two featured videos, and opens
 * VideoPlayerActivity with "title" and "url" extras when any of them is tapped. onCreateView
 * builds the views, wires the listeners and starts the first refresh. The pull direction is stored
 * in IS_REFRESH, and onRefresh uses it to choose between refresh (clear list, page 1) and loadMore
 * (next page). Both go through getVideoList, whose task callbacks update VIDEO_PATH and the
 * header, append rows to the shared list, and restore page if a load more stops.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.find.ui.VideoPlayerActivity;
import com.belvilio.main.ui.R;
import com.belvilio.waibao.model.VideoBean;
import com.belvilio.waibao.thread.GetVideoListAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 *
 */
public class ZhiBoFragment extends Fragment {

	/**
	 * Rebuilt in onFinish with the whole accumulated list when a refresh returns a non-empty page;
	 * load more keeps it and notifies it.
	 */
	private ZhiBoAdapter adapter;
	
	/**
	 * Page number sent as pageNo; refresh sets it to 1 and loadMore increments it before the
	 * request.
	 */
	private int page = 0;
	
	/**
	 * Host activity, cast in onCreateView; it provides showLoading/closeLoading, starts the player
	 * and is the context for the task and image loader.
	 */
	private BaseActivity self;
	
	private PullToRefreshListView pullToRefreshListView;
	private ListView videoList;
	private View headView;
	
	/**
	 * 下拉刷新
	 */
	private static final int REFRSH = 699050;
	
	/**
	 * 上拉加载
	 */
	private static final int LOAD_MORE = 768955;
	
	/**
	 * Set by the pull event listener before onRefresh reads it: true after a pull from the top,
	 * false after a pull from the bottom.
	 */
	private boolean IS_REFRESH = false;
	
	/**
	 * Holds every row loaded since the last refresh; it is created in initData and shared with the
	 * adapter, which is notified after each change.
	 */
	private List<VideoBean.Data> list;
	
	private RelativeLayout video1;
	private RelativeLayout video2;
	private TextView hotVideoOneName;
	private TextView hotVideoOneContent;
	private TextView hotVideoTwoName;
	private TextView hotVideoTwoContent;
	private ImageView hotVideoOneImg;
	private ImageView hotVideoTwoImg;
	
	/**
	 * Prefix joined to every relative image and video path. It is empty until the first response
	 * that has an imgPath; for example, prefix "P" and path "a.mp4" give "Pa.mp4".
	 */
	private String VIDEO_PATH = "";
	
	/**
	 * A single Intent shared by all three click handlers; each handler overwrites both extras
	 * before starting it.
	 */
	private Intent intent;
	

	/**
	 * The order matters: initview sets videoList before the header is added, initHotVideoView sets
	 * video1/video2 before setListener uses them, and initData creates list and intent before
	 * refresh or any click needs them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		self = (BaseActivity) getActivity();
		View v = inflater.inflate(R.layout.zhibofragment, null);
		headView = inflater.inflate(R.layout.hotvideonow, null);
		initview(v);
		// The header is added here, before any adapter is set; setAdapter is only called later in
		// onFinish.
		videoList.addHeaderView(headView, null, false);
		initHotVideoView(headView);
		initData();
		setListener();
		refresh();
		return v;
	}
	
	private View initview(View v){
		pullToRefreshListView = (PullToRefreshListView) v.findViewById(R.id.videoList);
		// BOTH allows pulling from either end; the direction decides between refresh and load
		// more.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		videoList = pullToRefreshListView.getRefreshableView();
		return v;
	}
	
	private void initHotVideoView(View v){
		video1 = (RelativeLayout) v.findViewById(R.id.video1);
		video2 = (RelativeLayout) v.findViewById(R.id.video2);
		hotVideoOneName = (TextView) v.findViewById(R.id.hotVideoOneName);
		hotVideoOneContent = (TextView) v.findViewById(R.id.hotVideoOneContent);
		hotVideoTwoName = (TextView) v.findViewById(R.id.hotVideoTwoName);
		hotVideoTwoContent = (TextView) v.findViewById(R.id.hotVideoTwoContent);
		hotVideoOneImg = (ImageView) v.findViewById(R.id.hotVideoOneImg);
		hotVideoTwoImg = (ImageView) v.findViewById(R.id.hotVideoTwoImg);
	}
	
	private void initData(){
		intent = new Intent(self, VideoPlayerActivity.class);
		list = new ArrayList<VideoBean.Data>();
	}
	
	/**
	 * Needs at least two entries, which the caller checks (size > 1); any entries after the second
	 * are ignored. Each bean is stored as its view's tag so the click handlers can read it later.
	 */
	private void initHotVideoView(List<VideoBean.ImgPath.Hotvideo> list){
		VideoBean.ImgPath.Hotvideo bean1 = list.get(0);
		VideoBean.ImgPath.Hotvideo bean2 = list.get(1);
		video1.setTag(bean1);
		video2.setTag(bean2);
		hotVideoOneName.setText(bean1.getVieodescription());
		hotVideoOneContent.setText(bean1.getVideoname());
		hotVideoTwoName.setText(bean2.getVieodescription());
		hotVideoTwoContent.setText(bean2.getVideoname());
		// Each image load has its own try block, so a failure on the first image still lets the
		// second one load.
		try {
			MyBitmapUtils.getIntence(self).loadUrl(hotVideoOneImg, VIDEO_PATH+bean1.getVideoimg());
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			MyBitmapUtils.getIntence(self).loadUrl(hotVideoTwoImg, VIDEO_PATH+bean2.getVideoimg());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void setListener(){
		
		video1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is null until the first response fills the header, so a tap before then
				// does nothing.
				VideoBean.ImgPath.Hotvideo bean = (VideoBean.ImgPath.Hotvideo) video1.getTag();
				if (bean == null) return;
				intent.putExtra("title", bean.getVieodescription());
				intent.putExtra("url", VIDEO_PATH + bean.getVideopath());
				self.startActivity(intent);
			}
		});
		
		video2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VideoBean.ImgPath.Hotvideo bean = (VideoBean.ImgPath.Hotvideo) video2.getTag();
				if (bean == null) return;
				intent.putExtra("title", bean.getVieodescription());
				intent.putExtra("url", VIDEO_PATH + bean.getVideopath());
				self.startActivity(intent);
			}
		});
		
		// The first data row is at position 2, so position 2 maps to list.get(0).
		videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 列表头部（下拉头、热门视频）占两个位置
				VideoBean.Data bean = list.get(position -2);
				intent.putExtra("title", bean.getVideoname());
				intent.putExtra("url", VIDEO_PATH + bean.getVideopath());
				self.startActivity(intent);
			}
		});
		
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if(IS_REFRESH)
					refresh();
					else loadMore();
			}
		});
		
		pullToRefreshListView.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
			@Override
			public void onPullEvent(PullToRefreshBase<ListView> refreshView,
					PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
				if (direction == PullToRefreshBase.Mode.PULL_FROM_START)
	                IS_REFRESH = true;
	            else if (direction == PullToRefreshBase.Mode.PULL_FROM_END)
	                IS_REFRESH = false;
			}
		});
	}
	
	/**
	 * 刷新
	 */
	private void refresh() {
		// Clearing the list and notifying the adapter before the request removes the old rows at
		// once; onFinish then appends the fresh page to the empty list.
		if(list != null && list.size() > 0){	
			list.clear();
			if(adapter != null) adapter.notifyDataSetChanged();
		}
		page = 1;
		self.showLoading();
		getVideoList(REFRSH);
	}
	
	/**
	 * 加载更多
	 */
	private void loadMore() {
		// After a refresh, page is 1, so the first load more asks for pageNo 2.
		page ++;
		getVideoList(LOAD_MORE);
	}
	
	private void getVideoList(final int state){
		
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("pageNo", page+""));
		// Ten rows are requested per page.
		pairs.add(new HttpPair("pageSize", "10"));
		
		// state is captured so the callbacks know whether this request was a refresh or a load
		// more. Both callbacks end the pull animation and close the loading view.
		new GetVideoListAsyncTask(self, new TaskListener<VideoBean>() {
			
			@Override
			public void onStop(boolean isNoNet) {
				pullToRefreshListView.onRefreshComplete();
				self.closeLoading();
				// Undoes the increment made in loadMore, so the next pull from the bottom asks for
				// the same page again.
				if(state == LOAD_MORE) page --;
			}
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onFinish(VideoBean result) throws Exception {
				pullToRefreshListView.onRefreshComplete();
				self.closeLoading();
				if(result != null){
					if(result.getImgPath() != null){
						// Updated before the adapter is built below, so a new adapter gets the
						// current prefix.
						VIDEO_PATH = result.getImgPath().getVideopath();
						// This local list shadows the field only inside this block; the addAll
						// calls below use the field.
						List<VideoBean.ImgPath.Hotvideo> list = result.getImgPath().getHotvideo();
						if(list != null && list.size() > 1){
							initHotVideoView(list);
						}
					}
					List<VideoBean.Data> data = result.getData();
					if(data != null && data.size() > 0){
						// Both cases append. A refresh appends to the list that refresh() already
						// emptied, while a load more adds to the end of the existing rows.
						switch (state) {
						case REFRSH:
							list.addAll(data);
							break;

						case LOAD_MORE:
							list.addAll(data);
							break;
						}
						// Built on refresh when data has items, with the latest VIDEO_PATH.
						if(adapter == null || state == REFRSH){
							adapter = new ZhiBoAdapter(self, list, VIDEO_PATH);
							videoList.setAdapter(adapter);
						} else {
							// On load more, the existing adapter is reused and keeps the
							// VIDEO_PATH it was built with.
							adapter.notifyDataSetChanged();
						}
					}
				}
			}
			

		}, pairs).execute();
	}
}
