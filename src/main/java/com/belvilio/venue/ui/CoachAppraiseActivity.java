/*
 * Pages through one coach's appraisals. load(p) posts the coach id, the page number and a page
 * size of 10, and its listener replaces the list for page 1 or appends to it for any other page.
 * page holds the last page accepted, and loadingMore blocks a second next-page request until the
 * current one stops or finishes. The header, added above the rows, shows the coach's name and
 * sport plus the total from the latest response.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.venue.adapter.TotalAppraiseAdapter;
import com.belvilio.venue.bean.CoachAppraiseBean;
import com.belvilio.venue.bean.RadiumVenueBean;
import com.belvilio.venue.bean.TotalAppraiseData;
import com.belvilio.venue.thread.GetCoachAppraiseAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 教练评价列表(extra "bean" 为教练)：下拉刷新第一页，滑到底加载下一页，每页10条；
 * 点“写评价”进入评价页(type "jl")，评价成功(返回70)后刷新
 */
public class CoachAppraiseActivity extends BaseActivity {
	private static final int RESULT_COACH_APPRAISE = 70;
	private RadiumVenueBean bean;
	private PullToRefreshListView mPullListView;
	private TextView mTextViewTotal;
	private List<TotalAppraiseData> mList = new ArrayList<TotalAppraiseData>();
	private TotalAppraiseAdapter mAdapter;
	private int page = 1;
	private boolean loadingMore;

	@Override
	protected void setContentView() {
		setContentView(R.layout.coach_appraise_activity);
		// bean must be set before initElement and load read it; without the extra it is null and
		// both fail on it.
		bean = (RadiumVenueBean) getIntent().getSerializableExtra("bean");
	}

	@Override
	protected void initElement() {
		mPullListView = (PullToRefreshListView) findViewById(R.id.coach_pull_listview);
		// Only pull-down refresh is enabled; later pages come from the last-item listener instead.
		mPullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		View head = LayoutInflater.from(this).inflate(R.layout.radium_coach_appraise_headview, null);
		((TextView) head.findViewById(R.id.text_coach_name)).setText(bean.getName());
		((TextView) head.findViewById(R.id.text_coach_course)).setText(bean.getSportsitem());
		mTextViewTotal = (TextView) head.findViewById(R.id.text_coach_total);
		ListView listView = mPullListView.getRefreshableView();
		listView.addHeaderView(head);
		mAdapter = new TotalAppraiseAdapter(this, mList);
		listView.setAdapter(mAdapter);
	}

	@Override
	protected void initData() {
		load(1);
	}

	@Override
	protected void setListeners() {
		findViewById(R.id.common_title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.add_evaluation).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(self, RadiumEvaluationActivity.class);
				intent.putExtra("type", "jl");
				intent.putExtra("coachBean", bean);
				// The request code 0 is never checked on return; only the result code 70 triggers
				// a reload.
				startActivityForResult(intent, 0);
			}
		});
		mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				load(1);
			}
		});
		mPullListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				// The end of the list can be reported again while a page is loading; this flag
				// stops a duplicate request.
				if (loadingMore) {
					return;
				}
				loadingMore = true;
				load(page + 1);
			}
		});
	}

	@Override
	protected void setMoreAction() {
	}

	private void load(final int p) {
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("pid", bean.getId()));
		pairs.add(new HttpPair("page", p + ""));
		pairs.add(new HttpPair("rows", "10"));
		new GetCoachAppraiseAsyncTask(self, new TaskListener<MessageDataBean<CoachAppraiseBean>>() {
			@Override
			public void onStart() {
				if (p == 1) {
					showLoading("正在加载");
				}
			}

			@Override
			public void onStop(boolean isNoNet) {
				// Page 1 never sets loadingMore, so only a next-page request clears it, whether it
				// fails or succeeds.
				if (p != 1) {
					loadingMore = false;
				}
				closeLoading();
				mPullListView.onRefreshComplete();
			}

			@Override
			public void onFinish(MessageDataBean<CoachAppraiseBean> result) {
				if (p != 1) {
					loadingMore = false;
				}
				closeLoading();
				mPullListView.onRefreshComplete();
				CoachAppraiseBean data = result.getData();
				// A response without data or rows leaves the list, the total and page unchanged.
				if (data == null || data.getRows() == null) {
					return;
				}
				mTextViewTotal.setText("(" + data.getTotal() + ")");
				// Clearing only on page 1 makes a refresh replace the list, while any other page
				// appends to it.
				if (p == 1) {
					mList.clear();
				}
				// Example: if page is 3 and page 4 returns no rows, page stays 3, so the next
				// scroll to the end asks for page 4 again. Page 1 is always accepted, so a refresh
				// resets the counter even when empty.
				if (p == 1 || data.getRows().size() > 0) {
					page = p;
				}
				mList.addAll(data.getRows());
				mAdapter.notifyDataSetChanged();
			}
		}, pairs).execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloading from page 1 brings in the new appraisal and updates the total.
		if (resultCode == RESULT_COACH_APPRAISE) {
			load(1);
		}
	}
}
