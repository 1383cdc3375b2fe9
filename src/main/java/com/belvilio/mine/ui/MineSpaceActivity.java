/*
 * Shows the user's own posts in a pull-to-refresh list, ten per page, and handles refresh, load
 * more, publishing, viewing and deleting. getDongTaiList fetches one page on a background thread.
 * It posts the parsed result to the main-thread handler, which either replaces the list (REFRESH)
 * or appends to it (LOAD_MORE). The pull direction seen in the pull-event listener decides which
 * of the two the next refresh callback runs. The handler is also given to the adapter, and a
 * DELETE_MY_SPACE message to it opens a confirmation dialog that deletes one post.
 */
package com.belvilio.mine.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.waibao.DongTai;
import com.belvilio.waibao.DongTaiAdapter;
import com.belvilio.waibao.DongTaiInfoActivity;
import com.belvilio.waibao.JsonLoader;
import com.belvilio.waibao.PublishActivity;
import com.belvilio.waibao.ToolUtils;
import com.belvilio.waibao.model.OfficiaReleaseBean;
import com.belvilio.waibao.thread.DeleteMySpaceAsyncTask;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的空间
 */
public class MineSpaceActivity extends BaseActivity{
	
	/**
	 * The message code for a delete request. Its value differs from REFRESH, REFRESH_FAIL and
	 * LOAD_MORE, so the handler's switch cannot confuse them.
	 */
	public static final int DELETE_MY_SPACE = 0xffffff;
	private int page =1;
	private PullToRefreshListView pullToRefreshListView;
	private ListView listview;
	private List<DongTai.App> list;
	private DongTaiAdapter adapter;
	/**
	 * Set by the pull-event listener: true after a pull from the top (refresh), false after a pull
	 * from the bottom (load more).
	 */
	private boolean IS_FINISH = false;
	private static final int REFRESH = 1;
	private static final int REFRESH_FAIL =2;
	private static final int LOAD_MORE = 3;
	private ImageView fabu;
	private ImageView fan_hui_my_order;
	/**
	 * Created on the main thread during construction, so its messages run on the UI thread. Every
	 * message first hides the loading indicator.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			self.closeLoading();
			switch (msg.what) {
			// A refresh discards the current rows before adding page 1, so the list holds only the
			// newest page.
			case REFRESH:
				if (list != null && list.size() > 0) {
					list.clear();
					adapter.notifyDataSetChanged();
				}
				Bundle data = msg.getData();
				DongTai mDongTai = (DongTai) data.getSerializable("data");
				pullToRefreshListView.onRefreshComplete();
				if (mDongTai.getData() != null && mDongTai.getData().size() > 0) {
					list.addAll(mDongTai.getData());
					adapter.notifyDataSetChanged();
				}
				break;
			case REFRESH_FAIL:
				pullToRefreshListView.onRefreshComplete();
				break;

			// Load more appends the new page after the existing rows, with no removal of
			// duplicates.
			case LOAD_MORE:
				Bundle mData = msg.getData();
				DongTai mDongTaiLoadmore = (DongTai) mData.getSerializable("data");
				pullToRefreshListView.onRefreshComplete();
				if (mDongTaiLoadmore.getData() != null && mDongTaiLoadmore.getData().size() > 0) {
					list.addAll(mDongTaiLoadmore.getData());
					adapter.notifyDataSetChanged();
				}
				break;
				
			// arg1 carries the list index of the post to delete.
			case DELETE_MY_SPACE:
				int position = msg.arg1;
				alertDialog(position);
				break;
				
			default:
				break;
			}
		};
	};
	@Override
	protected void setContentView() {
		this.setContentView(R.layout.minespaceactivity);
	}

	@Override
	protected void initElement() {
		pullToRefreshListView = (PullToRefreshListView)findViewById(R.id.listview);
		listview = pullToRefreshListView.getRefreshableView();
		fabu = (ImageView)findViewById(R.id.fabu);
		fan_hui_my_order = (ImageView)findViewById(R.id.fan_hui_my_order);
	}

	/**
	 * 获取我的动态列表
	 * @param state 结果消息类型（刷新或加载更多）
	 */
	public void getDongTaiList(final int state) {
		// Only a refresh shows the blocking loading indicator; load more relies on the pull
		// footer.
		if(state ==1){
			self.showLoading();
		}
		// The page size is fixed at 10 and matches the pageSize sent in the query.
		String pa = "loginid="+userId+"&pageNo="+page+"&pageSize=10";
		final String url = "http://203.0.113.10:8090/hosapro/sqdynamic/findDynamicByUserInfoList?"+pa;
		mkCategoryQueryStringMap();
		// The network call runs off the UI thread. The parsed result travels back as a
		// Serializable in the message bundle, with what set to the caller's state.
		new Thread() {
			public void run() {
				try {
					String result = JsonLoader.postJsonLoader(url, null, null).getBodyString();
					Log.e("getDongTaiList", "getDongTaiList" + result);
					if (!ToolUtils.isEmpty(result)) {
						Type data_type = new TypeToken<DongTai>() {}.getType();
						DongTai mDongTai = new Gson().fromJson(result, data_type);
						
						Message msg = handler.obtainMessage();
						msg.what = state;
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", mDongTai);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						handler.sendEmptyMessage(REFRESH_FAIL);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// When a load more fails, the page counter is rolled back on the main thread,
					// so the next pull asks for the same page again. For example, a failed page 3
					// resets page to 2, and the next pull requests page 3 again.
					if (state == LOAD_MORE) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								page--;
							}
						});
					}
					handler.sendEmptyMessage(REFRESH_FAIL);
				}
			}
		}.start();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The branch is chosen by result code, not request code: 2 means one post was edited, 3
		// means a new post was published.
		switch (resultCode) {
		case 2:
			int position = data.getIntExtra("position", -1);
			// The edited post replaces the row at its original index, with no refetch from the
			// server.
			if(position !=-1){
				DongTai.App app = (DongTai.App) data.getSerializableExtra("app");
				list.set(position, app);
				adapter.notifyDataSetChanged();
			}
			break;

		case 3:
			boolean state = data.getBooleanExtra("state", false);
			if (state) {
				// The refresh waits 500 ms before it runs.
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						refreshData();
					}
				},500);
			}
			break;
		default:
			break;
		}
	}
	
	private Map<String, Object> mkCategoryQueryStringMap() {
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("loginid", userId);
		dataMap.put("pageNo", page +"");
		dataMap.put("pageSize",   10+"");
		return dataMap;
	}
		
	private void refreshData() {
		// A refresh always restarts paging from page 1.
		page = 1;
		if (list != null && list.size() > 0) {
			list.clear();
			adapter.notifyDataSetChanged();
		}
		getDongTaiList(REFRESH);
	}
	/**
	 * page is raised before the request is made; getDongTaiList undoes this if the request throws.
	 */
	private void LoadMoreData() {
		// 上拉加载更多
		page++;
		
		getDongTaiList(LOAD_MORE);
	}
	@Override
	protected void initData() {
		list = new ArrayList<DongTai.App>();
		adapter = new DongTaiAdapter(self,list,handler);
		listview.setAdapter(adapter);
	}

	@Override
	protected void setListeners() {
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(PullToRefreshBase<ListView> refreshView) {
						// Chooses refresh or load more from the direction of the last pull.
						if (!IS_FINISH) {
							LoadMoreData();// 加载更多
						} else {
							refreshData();// 刷新
						}
					}
				});
		pullToRefreshListView
				.setOnPullEventListener(new PullToRefreshBase.OnPullEventListener<ListView>() {
					@Override
					public void onPullEvent(PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
						if (direction == PullToRefreshBase.Mode.PULL_FROM_START) {
							IS_FINISH = true;
						} else if (direction == PullToRefreshBase.Mode.PULL_FROM_END) {
							IS_FINISH = false;
						}
					}
				});
		fabu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(self ,PublishActivity.class);
				intent.putExtra("activity",MineSpaceActivity.class.getName());
				startActivityForResult(intent, 1);
			}
		});
		fan_hui_my_order.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Opens the detail view only when the user is logged in. The tapped position is
				// one higher than the list index, so position 1 opens list.get(0).
				if (self.isLogin()) {
					Intent intent = new Intent(self, DongTaiInfoActivity.class);
					intent.putExtra("app", (Serializable)list.get(position - 1));
					intent.putExtra("position", position - 1);
					intent.putExtra("activity",MineSpaceActivity.class.getName());
					startActivityForResult(intent, 1);
				}				
			}
		});
	}

	@Override
	protected void setMoreAction() {
		getDongTaiList(REFRESH);
	}
	/**
	 * 删除我的朋友圈
	 * @param id
	 */
	private void deleteMySpace(String id, final int position) {
		// The loading indicator is shown here because the task's onStart is empty.
		self.showLoading();
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("dynamicId", id));
		new DeleteMySpaceAsyncTask(self,
				new TaskListener<MessageDataBean<List<OfficiaReleaseBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {
						closeLoading();
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(MessageDataBean<List<OfficiaReleaseBean>> result)
							throws Exception {
						closeLoading();
						if (result != null) {
							if (result.getSuccess()) {
								// On success the row is removed locally by index. The server
								// message is shown as a toast whether the delete succeeded or not.
								list.remove(position);
								adapter.notifyDataSetChanged();
							}
							showToastForShort(result.getMsg());
						}
					}
				}, pairs).execute();
	}
	private void alertDialog(final int position) {
		final AlertDialog dialog = new AlertDialog.Builder(self).create();
		// The dialog is shown before its content view is set. Cancelable is false, so only the two
		// buttons can close it.
		dialog.show();
		dialog.setCancelable(false);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.deletemyspacedialog, null);
		TextView cancle = (TextView) v.findViewById(R.id.cancle);
		TextView sure = (TextView) v.findViewById(R.id.sure);
		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Deletes the post by its dynamic id and passes the index so the row can be
				// removed on success.
				deleteMySpace(list.get(position).getDynamicId(),
						position);
				dialog.dismiss();
			}
		});
		dialog.setContentView(v);
	}
}
