/*
 * Lists the reviews of one venue, with pull-to-refresh and paging. setContentView reads the venue
 * bean from the "appraiseData" extra and inflates the header view. initElement finds the list and
 * title buttons, and initData needs both steps to have run. initData fills the header with the
 * venue's name, address, rating and image, binds the adapter to mArrayList and loads page 1.
 * refreshData reloads page 1 and loadMoreData appends the next page; each fetches 10 rows by venue
 * id through GetTotalAppraiseDataAsyncTask. The add button opens RadiumEvaluationActivity for a
 * result, and a RESPONCE_CODE result reloads the list.
 */
package com.belvilio.venue.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.RadiumListBaseBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshBase;
import com.belvilio.common.view.pulltorefreshview.PullToRefreshListView;
import com.belvilio.main.ui.R;
import com.belvilio.venue.adapter.TotalAppraiseAdapter;
import com.belvilio.venue.bean.RadiumListBean;
import com.belvilio.venue.bean.TotalAppraiseData;
import com.belvilio.venue.thread.GetTotalAppraiseDataAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class RadiumAppraiseActivity extends BaseActivity {
	/**
	 * Request code sent with the evaluation screen; onActivityResult does not check it.
	 */
	private static final int REQUEST_CODE = 0xaa;

	/**
	 * Result code that makes onActivityResult reload the first page.
	 */
	private static final int RESPONCE_CODE = 0xbb;
	/**
	 * Page number last requested, counted from 1; refreshData sets it back to 1 and loadMoreData
	 * moves it forward.
	 */
	private int page = 0;

	private Intent intent;
	private RadiumListBean mRadiumListBean;

	private TextView mTextViewTotalAppraisement;

	private TotalAppraiseAdapter mAdapter;
	/**
	 * The adapter holds this same list, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<TotalAppraiseData> mArrayList;

	/**
	 * Inflated without a parent in setContentView, so initHeadView can bind its views before
	 * initData attaches it to the list.
	 */
	private View headView;

	private TextView mVenueName, mVenueAddress, mVenueAppraiseNum;

	private ImageView radiumImg;

	private RatingBar mRatingBar;

	private ImageView mImageViewReturn;
	private ImageView mImgAddAppraise;

	private PullToRefreshListView pullToRefreshListView;

	private ListView mListView;

	@Override
	protected void setContentView() {
		setContentView(R.layout.radium_appraise);
		intent = getIntent();
		mRadiumListBean = (RadiumListBean) getIntent().getSerializableExtra(
				"appraiseData");
		headView = LayoutInflater.from(self).inflate(
				R.layout.radium_appraise_headview, null);
		initHeadView(headView);
	}

	private void initHeadView(View v) {
		mTextViewTotalAppraisement = (TextView) v
				.findViewById(R.id.textView_total_appraise);
		mVenueName = (TextView) v.findViewById(R.id.textview_venue_name);
		mVenueAddress = (TextView) v.findViewById(R.id.textview_venue_address);
		mRatingBar = (RatingBar) v.findViewById(R.id.ratingbar);// 所要的评分
		radiumImg = (ImageView) v.findViewById(R.id.radiumImg);
	}

	@Override
	protected void initElement() {
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
		mImageViewReturn = (ImageView) findViewById(R.id.common_title_back);
		mImgAddAppraise = (ImageView) findViewById(R.id.common_title_seach);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initData() {
		initPullToRefresh();

		// The header is added before setAdapter below, the order that older ListView versions
		// require.
		mListView.addHeaderView(headView);
		mVenueName.setText(mRadiumListBean.getName() + "");
		mVenueAddress.setText(mRadiumListBean.getDetailsadd0() + "");
		// The rating string is parsed as a float; a missing rating shows zero stars.
		if (mRadiumListBean.getKhpjlevel() != null) {
			mRatingBar.setRating(Float
					.parseFloat(mRadiumListBean.getKhpjlevel()));
		} else {
			mRatingBar.setRating(0);
		}
		try {
			MyBitmapUtils.getIntence(self).loadUrl(radiumImg,
					mRadiumListBean.getVenueimg());
		} catch (Exception e) {
			e.printStackTrace();
		}

		mArrayList = new ArrayList<TotalAppraiseData>();
		mAdapter = new TotalAppraiseAdapter(this, mArrayList);
		// The list starts empty and is filled only by the async callbacks.
		mListView.setAdapter(mAdapter);

		page = 1;
		refreshData();
	}

	private void initPullToRefresh() {
		mListView = pullToRefreshListView.getRefreshableView();
		registerForContextMenu(mListView);
		// BOTH is kept if the layout already set it; otherwise only pull-from-start is enabled,
		// and further pages load through the last-item-visible listener.
		pullToRefreshListView
				.setMode(pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH ? PullToRefreshBase.Mode.BOTH
						: PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	protected void setListeners() {
		mImgAddAppraise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(RadiumAppraiseActivity.this,
						RadiumEvaluationActivity.class);
				intent.putExtra("venceId", mRadiumListBean);
				intent.putExtra("type", "cg");
				startActivityForResult(intent, REQUEST_CODE);
			}
		});
		mImageViewReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setPullToRefreshListener();
	}

	private void setPullToRefreshListener() {
		pullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
					@Override
					public void onRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The current date and time are formatted as the pull header's "last
						// updated" label.
						String label = DateUtils.formatDateTime(self,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);
						refreshData();
					}
				});
		pullToRefreshListView
				.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
					@Override
					public void onLastItemVisible() {
						loadMoreData();
					}
				});
	}

	private void refreshData() {
		// Refresh always requests page 1, which also resets paging after earlier loads.
		page = 1;
		new GetTotalAppraiseDataAsyncTask(
				self,
				new TaskListener<RadiumListBaseBean<List<TotalAppraiseData>>>() {
					@Override
					public void onStart() {
						showLoading("正在加载");
					}

					@Override
					public void onStop(boolean isNoNet) {
						// A stop clears both the pull indicator and the loading dialog, so neither
						// is left on screen.
						pullToRefreshListView.onRefreshComplete();
						closeLoading();
					}

					@Override
					public void onFinish(
							RadiumListBaseBean<List<TotalAppraiseData>> result) {
						closeLoading();
						pullToRefreshListView.onRefreshComplete();
						if (result != null) {
							// The server total is shown in parentheses, for example 25 becomes
							// "(25)".
							mTextViewTotalAppraisement.setText("("
									+ result.getTotal() + ")");
							List<TotalAppraiseData> data = result.getRows();
							if (data != null && data.size() > 0) {
								// Old rows are cleared only when new rows arrive, so an empty or
								// null result leaves the current list in place.
								if (mArrayList != null && mArrayList.size() > 0) {
									mArrayList.clear();
								}
								// Rows are copied into the adapter's own list so that the existing
								// adapter picks them up.
								for (int i = 0; i < data.size(); i++) {
									mArrayList.add(data.get(i));
								}
								mAdapter.notifyDataSetChanged();
							}
						}
					}
				}, mRadiumListBean.getId(), page, "10").execute();
	}

	private void loadMoreData() {
		// The page advances before the request and steps back if no rows arrive.
		final int requestPage = ++page;
		new GetTotalAppraiseDataAsyncTask(
				self,
				new TaskListener<RadiumListBaseBean<List<TotalAppraiseData>>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onStop(boolean isNoNet) {
						pullToRefreshListView.onRefreshComplete();
						// The page is rolled back only if it still equals the page this call
						// requested, so a refresh that has set page to 1 in the meantime is not
						// undone.
						if (page == requestPage) {
							page--;
						}
					}

					@Override
					public void onFinish(
							RadiumListBaseBean<List<TotalAppraiseData>> result) {
						pullToRefreshListView.onRefreshComplete();
						if (result != null) {
							mTextViewTotalAppraisement.setText("("
									+ result.getTotal() + ")");
							List<TotalAppraiseData> data = result.getRows();
							if (data != null && data.size() > 0) {
								// A new page is appended after the rows already loaded.
								mArrayList.addAll(data);
								mAdapter.notifyDataSetChanged();
							} else if (page == requestPage) {
								page--;
							}
						} else if (page == requestPage) {
							page--;
						}
					}
				}, mRadiumListBean.getId(), page, "10").execute();
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The branch depends on the result code the evaluation screen returns, not on the request
		// code.
		switch (resultCode) {
		case RESPONCE_CODE:
			refreshData();
			break;
		default:
			break;
		}
	}

}
