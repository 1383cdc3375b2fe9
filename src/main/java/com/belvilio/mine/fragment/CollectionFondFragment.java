/*
 * Shows the entries of type "gz" from a serialized list in the host activity's intent, in a
 * swipe-menu list with an empty-state image. Tapping a row fetches its details with
 * GetGuanZhuAsyncTask and opens DongTaiInfoActivity for a result; a result code of 2 whose state
 * is false removes that row. The adapter calls back into clickItem for the delete control, which
 * sends a request through CollectionAsyncTask and drops the row once the server reports success.
 * Every removal refreshes the adapter and reruns the empty check.
 */
package com.belvilio.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.StringUtil;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.thread.CollectionAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.CollectionFondAdapter;
import com.belvilio.mine.bean.MineCollectorRadiumBean;
import com.belvilio.mine.thread.GetGuanZhuAsyncTask;
import com.belvilio.mine.view.SwipeMenuListView;
import com.belvilio.tools.VipUserCache;
import com.belvilio.venue.adapter.CallBack;
import com.belvilio.waibao.DongTai;
import com.belvilio.waibao.DongTaiInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页 关注列表fragment
 *
 */
public class CollectionFondFragment extends Fragment implements CallBack {

	private SwipeMenuListView mListView;
	private CollectionFondAdapter mAdapter;
	private BaseActivity self;
	private RelativeLayout relative;
	private VipUserCache vip;
	private Intent intent;
	/**
	 * collectBean is the full list from the "bean" extra. guanzhuBean holds only its "gz" entries
	 * and is the list the adapter shows, so removals go there.
	 */
	private List<MineCollectorRadiumBean> collectBean;
	private List<MineCollectorRadiumBean> guanzhuBean;
	private String userID;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The cast requires the host to be a BaseActivity, which supplies showToastForShort and
		// the loading methods.
		self = (BaseActivity) getActivity();
		userID = self.getIntent().getStringExtra("userID");
		vip = new VipUserCache(self);
		intent = self.getIntent();
		collectBean = new ArrayList<MineCollectorRadiumBean>();
		collectBean = (ArrayList<MineCollectorRadiumBean>) intent.getSerializableExtra("bean");
		View view = inflater.inflate(R.layout.find_collector_mine, null);
		relative = (RelativeLayout) view.findViewById(R.id.relative);
		mListView = (SwipeMenuListView) view.findViewById(R.id.gz_list);
		// The click listener reads guanzhuBean only when a row is tapped, so it can be set up
		// before that list exists.
		initListView();
		guanzhuBean = new ArrayList<MineCollectorRadiumBean>();
		for (MineCollectorRadiumBean mineCollectorRadiumBean : collectBean) {
			if ("gz".equals(mineCollectorRadiumBean.getType())) {
				guanzhuBean.add(mineCollectorRadiumBean);
			}
		}
		noData(guanzhuBean, relative);
		// Passing this as the CallBack routes the delete control's taps to clickItem.
		mAdapter = new CollectionFondAdapter(self, guanzhuBean, this);
		mListView.setAdapter(mAdapter);
		return view;
	}

	/**
	 * When the list is empty, this hides the list and adds a centred placeholder image to
	 * relative; each such call adds another ImageView.
	 */
	private void noData(List<MineCollectorRadiumBean> bean, RelativeLayout relative) {
		if (bean.size() == 0 || bean == null) {
			mListView.setVisibility(View.GONE);
			ImageView iv = new ImageView(self);
			iv.setImageResource(R.drawable.nodata);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			iv.setLayoutParams(lp);
			relative.addView(iv);
		}
	}

	private void initListView() {
		// 监听item的点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				collecFond(guanzhuBean.get(position), position);
			}
		});
	}

	/**
	 * Converts dp to pixels using the screen density, e.g. 10 dp at density 2.0 gives 20 px, and
	 * the cast truncates any fraction.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	private void delete(final MineCollectorRadiumBean bean, final int position, final List<MineCollectorRadiumBean> listBean) {
		// Only the last path segment of typeimg is sent: "a/b/c.png" gives "c.png", and a value
		// without "/" is sent whole because lastIndexOf returns -1 and substring starts at 0.
		String img = "";
		if (!StringUtil.isNullOrEmpty(bean.getTypeimg())) {
			img = bean.getTypeimg().substring(bean.getTypeimg().lastIndexOf("/") + 1);
		}

		ArrayList<HttpPair> collectionParams = new ArrayList<HttpPair>();
		collectionParams.add(new HttpPair("opType", "0"));
		// loginid comes from VipUserCache here, while collecFond uses the userID intent extra.
		collectionParams.add(new HttpPair("loginid", vip.getId()));
		collectionParams.add(new HttpPair("dynamicid", bean.getDynamicid()));
		collectionParams.add(new HttpPair("typeimg", img));
		collectionParams.add(new HttpPair("type", bean.getType()));
		collectionParams.add(new HttpPair("typename", bean.getTypename() == null ? "" : bean.getTypename()));
		new CollectionAsyncTask(self, new TaskListener<MessageDataBean<List<EquipmentBean>>>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onStop(boolean isNoNet) {

			}

			@Override
			public void onFinish(MessageDataBean<List<EquipmentBean>> result) throws Exception {
				// A null result is reported as a network error, and a non-null failure gets its
				// own message.
				if (result != null) {
					if (result.getSuccess()) {
						self.showToastForShort(R.string.dis_collection_success);
						// Removes the entry that was tapped, once the request returns. The
						// placeholder check is then run again.
						listBean.remove(bean);
						mAdapter.notifyDataSetChanged();
						noData(guanzhuBean, relative);
					} else {
						self.showToastForShort(R.string.dis_collection_false);
					}
				} else {
					self.showToastForShort(R.string.net_error);
				}
			}
		}, collectionParams).execute();
	}

	private void collecFond(MineCollectorRadiumBean bean, final int position) {

		// onFinish closes the loading indicator whatever the result; a failed lookup only closes
		// it and shows no message.
		self.showLoading();
		ArrayList<HttpPair> goods = new ArrayList<>();
		goods.add(new HttpPair("type", bean.getType()));
		goods.add(new HttpPair("id", bean.getDynamicid()));
		goods.add(new HttpPair("loginid", userID));
		new GetGuanZhuAsyncTask(getActivity(), new TaskListener<MessageDataBean<DongTai.App>>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onStop(boolean isNoNet) {
			}

			@Override
			public void onFinish(MessageDataBean<DongTai.App> result) throws Exception {
				self.closeLoading();
				if (result != null && result.getSuccess()) {
					Intent intent = new Intent(self, DongTaiInfoActivity.class);
					intent.putExtra("app", result.getData());
					intent.putExtra("position", position);
					intent.putExtra("activity", CollectionFondFragment.class.getName());
					// Request code 1, together with the row position and this class name, lets the
					// detail screen report which row changed; onActivityResult checks only the
					// result code.
					startActivityForResult(intent, 1);
				}
			}
		}, goods).execute();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 with state false removes the row. A missing position extra defaults to -1
		// and leaves the list unchanged.
		switch (resultCode) {
		case 2:
			boolean b = data.getBooleanExtra("state", false);
			if (!b) {
				int position = data.getIntExtra("position", -1);
				if (position != -1) {
					guanzhuBean.remove(position);
					mAdapter.notifyDataSetChanged();
					noData(guanzhuBean, relative);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void clickItem(View v, int position) {
		// Only taps on the delete view act. The position indexes guanzhuBean, which is the list
		// the adapter shows.
		switch (v.getId()) {
		case R.id.delete:
			delete(guanzhuBean.get(position), position, guanzhuBean);
			break;

		default:
			break;
		}
	}

}
