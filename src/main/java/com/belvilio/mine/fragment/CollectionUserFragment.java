/*
 * Shows a paged list of users fetched through the JniMediaManage singleton, and each row has a
 * button that removes its user. The fragment registers itself as the media callback in onResume
 * and unregisters in onPause. Requests go out through GetConcernUserList and DelConcernUser, and
 * results come back through OnGetConcernUserRes and OnGetDelConcernUserRes, which pack them into
 * Messages for the handler so the list and views are changed on the handler's thread. The shared
 * pageNumber decides whether a result replaces the list (page 1) or is appended to it. The other
 * IMediaCallback overrides are left empty.
 */
package com.belvilio.mine.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvilio.common.BaseActivity;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.other.XListView;
import com.quadano.impl.IMediaCallback;
import com.quadano.impl.JniMediaManage;

import java.util.ArrayList;
import java.util.List;

public class CollectionUserFragment extends Fragment implements IMediaCallback {
	private BaseActivity self;
	private TextView loadBodyTextView;
	private Dialog loadingDialog;
	private View loadingView;
	/**
	 * 1-based page index sent with each list request. Refresh and resume set it to 1, and reaching
	 * the last row adds 1.
	 */
	private int pageNumber = 1;
	private int pageSize = 20;
	private PullToRefreshListView pullToRefreshListView;
	private ListView mListView;

	private ImageView iv;
	private RelativeLayout relative;

	/**
	 * Backing data for UserAdapter. Only the handler fills it, by replacing it for page 1 and
	 * appending for later pages.
	 */
	private ArrayList<User> list = new ArrayList<User>();
	private BaseAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host activity must be a BaseActivity, or this cast throws ClassCastException.
		self = (BaseActivity) getActivity();
		View view = inflater.inflate(R.layout.collector_radium_mine, null);
		// The dialog must be built before showLoading, which dereferences loadBodyTextView and
		// loadingDialog. It is dismissed when the first list result reaches the handler.
		initLoadingView();
		showLoading("");

		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pullToRefreshListView);
		relative = (RelativeLayout) view.findViewById(R.id.relative);
		// Must run after both findViewById calls, because initListView reads pullToRefreshListView
		// and relative and assigns the mListView used on the next line.
		initListView();
		adapter = new UserAdapter();
		mListView.setAdapter(adapter);
		setPullListener();
		return view;
	}

	private void setPullListener() {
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
						// Restarting at page 1 makes the handler clear the list before adding the
						// returned rows.
						pageNumber = 1;
						JniMediaManage.getInstance().GetConcernUserList(pageNumber, pageSize);
					}
				});

		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

					@Override
					public void onLastItemVisible() {
						// For example, once page 1 is shown, reaching the last row requests page
						// 2, and its rows are appended after the first 20.
						pageNumber += 1;
						JniMediaManage.getInstance().GetConcernUserList(pageNumber, pageSize);
					}
				});

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});
	}

	private void initListView() {
		mListView = pullToRefreshListView.getRefreshableView();
		registerForContextMenu(mListView);
		// Keeps BOTH if the layout already set it, and otherwise allows only pull-from-start.
		// Later pages come from the last-item listener.
		pullToRefreshListView
				.setMode(pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.BOTH
						: PullToRefreshBase.Mode.PULL_FROM_START);

		// The placeholder image is created in code, centred in relative and hidden until noData
		// finds the list empty.
		iv = new ImageView(self);
		iv.setImageResource(R.drawable.nodata);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		iv.setLayoutParams(lp);
		relative.addView(iv);
		iv.setVisibility(ListView.GONE);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Callbacks are registered only while the fragment is resumed, and onPause undoes this.
		JniMediaManage.getInstance().UnRegistMediaCallback();
		JniMediaManage.getInstance().RegistMediaCallback(this);
		// Each resume reloads from page 1. Clearing first keeps old rows off screen until the new
		// result arrives.
		this.list.clear();
		adapter.notifyDataSetChanged();
		this.pageNumber = 1;
		JniMediaManage.getInstance().GetConcernUserList(pageNumber, pageSize);
	}
	@Override
	public void onPause() {
		super.onPause();
		JniMediaManage.getInstance().UnRegistMediaCallback();
	}

	@Override
	public void OnClearDraw(int nIndex) {
	}

	@Override
	public void OnDrawPonit(String userid, int nIndex,
			int nWidth, int nHeight, String strJsonPoint) {
	}

	@Override
	public void OnChangeVideoType(int nType) {
	}

	@Override
	public void OnApplyVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnAgreeVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnDisconnectVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnBusySignalVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnNotOnlineVideoTalkback(String strUserid, String strUserName,
			String strType) {
	}

	@Override
	public void OnApplyVedioRes(int IsSuccess, String strUrl, String videoID) {
	}

	@Override
	public void OnFinishVedioRes(int IsSuccess) {
	}

	@Override
	public void OnOPenVedioRes(int IsSuccess, int nViewerNum, int nPraiseNum) {
	}

	@Override
	public void OnCloseVedioRes(int IsSuccess) {
	}

	@Override
	public void OnAddLiveVedio(String strUserID, String strVedioID,
			String strVedioType, String strVedioCover, String strVedioName,
			String strUrl, int devtype, int mannum) {
	}

	@Override
	public void OnEndLiveVedio(String strVedioID) {
	}

	@Override
	public void OnSendAdvanceNoticeRes(int IsSuccess) {
	}

	@Override
	public void OnRecvAdvanceNotice(String strVedioID, String strMassege) {
	}

	@Override
	public void OnViewerGetIn(String strUserID, String strUserName) {
	}

	@Override
	public void OnViewerGetOut(String strUserID, String strUserName) {
	}

	@Override
	public void OnGetLiveList(String json, int pageNum, int pageSize, int type,
			int total) {
	}

	@Override
	public void OnGetInRoomMList(String json, int pageNum, int pageSize,
			int total) {
	}

	@Override
	public void OnGetHotVedioList(String json) {
	}

	/**
	 * what 1 carries a list result, with the JSON text in obj and its page number in arg1. what 2
	 * carries a delete result, with the success flag in arg1.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				closeLoading();
				pullToRefreshListView.onRefreshComplete();
				String json = msg.obj.toString().trim();
				Gson gson;
				ArrayList<User> li;
				// A body that is the literal text null is treated the same as no data.
				if (json != null && !"null".equals(json)) {
					gson = new Gson();
					// The TypeToken supplies the generic List<User> type that erasure would lose.
					// Gson fills each User by matching JSON keys to field names, so
					// [{"USER_ID":"7","USER_NAME":"a"}] gives one User.
					li = gson.fromJson(json, new TypeToken<List<User>>() {
					}.getType());
					// An empty array for page 1 clears the list; for a later page the rows already shown stay as they are.
					if (li != null && li.size() > 0) {
						// For example, page 1 with 20 rows replaces the list, and then page 2 with
						// 20 rows grows it to 40.
						if (msg.arg1==1) {
							list.clear();
							list.addAll(li);
						}else{
							list.addAll(li);
						}
						
						adapter.notifyDataSetChanged();
						noData(list);
					} else if (msg.arg1==1) {
						list.clear();
						adapter.notifyDataSetChanged();
						noData(list);
					}

				} else {
					// Unparsable or absent data clears the screen only for page 1, so a failed
					// later page leaves the shown rows alone.
					if (msg.arg1==1) {
						list.clear();
						adapter.notifyDataSetChanged();
						noData(list);
					}
				}

				break;
			case 2:
				// Only an IsSuccess of 1 counts as success. Reloading from page 1 drops the
				// removed user from the list. The duration 0 equals Toast.LENGTH_SHORT.
				if (msg.arg1==1) {
					Toast.makeText(getActivity(), "取消收藏成功", 0).show();
					pageNumber = 1;
					JniMediaManage.getInstance().GetConcernUserList(pageNumber, pageSize);
				}
				break;
			}
		}
	};

	/**
	 * Applies the same paging rules as the pull-to-refresh listeners, for an XListView.
	 */
	XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {

		@Override
		public void setRetime() {
		}

		@Override
		public void onRefresh() {
			pageNumber = 1;
			JniMediaManage.getInstance().GetConcernUserList(pageNumber, pageSize);
		}

		@Override
		public void onLoadMore() {
			pageNumber += 1;
			JniMediaManage.getInstance().GetConcernUserList(pageNumber, pageSize);
		}
	};

	@Override
	public void OnGetAddConcernUserRes(String strUserID, int IsSuccess) {
		
	}

	@Override
	public void OnGetDelConcernUserRes(String strUserID, int IsSuccess) {
		// The result is relayed to the handler rather than acted on here. Only the success flag is
		// forwarded, not the user id.
		Message message = new Message();
		message.what = 2;
		message.arg1=IsSuccess;
		handler.sendMessage(message);
	}

	@Override
	public void OnGetConcernUserRes(String Jsonlist, int pageNum,
			int pageSize, int total) {
		// pageNum travels in arg1 so the handler can tell page 1 from later pages. pageSize and
		// total are not forwarded.
		Message message = new Message();
		message.what = 1;
		message.obj = Jsonlist;
		message.arg1 = pageNum;
		handler.sendMessage(message);
	}

	@Override
	public void OnGetConcernUserVedioList(String strData, String userid,
			int pageNum, int pageSize, int type, int total) {
	}

	/**
	 * Renders each User as its name plus a remove button, reading the shared list at bind time.
	 */
	class UserAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so row ids cannot identify users.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflates a row only when nothing is recycled, and caches its two TextViews in a
			// ViewHolder tag to avoid repeated findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getActivity(),
						R.layout.other_shoucang_item, null);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_other_sc_item_name);
				holder.tv_qx = (TextView) convertView
						.findViewById(R.id.tv_other_sc_item_qx);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_name.setText(list.get(position).getUSER_NAME());

			// The listener is set on every bind, so a recycled row removes the user at its current
			// position and not the one it showed before.
			holder.tv_qx.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Looks up the user in list when clicked. The outcome arrives through
					// OnGetDelConcernUserRes, which triggers a reload on success.
					JniMediaManage.getInstance().DelConcernUser(list.get(position).getUSER_ID());
				}
			});
			return convertView;
		}

		private class ViewHolder {
			private TextView tv_name;
			private TextView tv_qx;
		}

	}

	/**
	 * Gson fills these fields by name from the list JSON. Only USER_ID and USER_NAME are read by
	 * the adapter.
	 */
	class User {
		private String USER_ID;
		private String USER_NAME;
		private String USER_SEX;
		public String getUSER_ID() {
			return USER_ID;
		}
		public void setUSER_ID(String uSER_ID) {
			USER_ID = uSER_ID;
		}
		public String getUSER_NAME() {
			return USER_NAME;
		}
		public void setUSER_NAME(String uSER_NAME) {
			USER_NAME = uSER_NAME;
		}
		public String getUSER_SEX() {
			return USER_SEX;
		}
		public void setUSER_SEX(String uSER_SEX) {
			USER_SEX = uSER_SEX;
		}
		
		
	}

	/**
	 * 初始化正在加载视图
	 */
	private void initLoadingView() {
		// The frame animation starts once, here, and keeps running each time the dialog is shown.
		// The dialog uses a translucent theme with no title bar, and the view fills it.
		loadingView = View.inflate(getActivity(), R.layout.include_loading,
				null);
		ImageView loadImageView = (ImageView) loadingView
				.findViewById(R.id.include_imageview_loading_img);
		AnimationDrawable drawable = (AnimationDrawable) loadImageView
				.getDrawable();
		drawable.start();
		loadBodyTextView = (TextView) loadingView
				.findViewById(R.id.include_textview_loading_message);
		loadingDialog = new Dialog(getActivity(),
				android.R.style.Theme_Translucent_NoTitleBar);
		loadingDialog.addContentView(loadingView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 显示正在加载
	 * 
	 * @param loadMessageString
	 *            提示信息
	 */
	public void showLoading(String loadMessageString) {
		loadBodyTextView.setText(loadMessageString);
		loadingDialog.show();
	}

	/**
	 * 关闭正在加载
	 */
	public void closeLoading() {
		// The guard lets this be called when the dialog was never shown or is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	/**
	 * Hides the list and shows the placeholder when data is null or empty, and otherwise does the
	 * reverse.
	 */
	private void noData(ArrayList<User> data){
		if (data == null || data.size() == 0) {
			mListView.setVisibility(ListView.GONE);
			iv.setVisibility(ListView.VISIBLE);
		} else {
			mListView.setVisibility(ListView.VISIBLE);
			iv.setVisibility(ListView.GONE);
		}
	}
}
