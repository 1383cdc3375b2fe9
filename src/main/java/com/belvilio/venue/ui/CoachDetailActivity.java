/*
 * Shows one coach's details from a serialized bean passed under "data": a pull-to-zoom header,
 * name, remark, sport items, star rating, portrait and a horizontal strip of gallery images. All
 * setup runs from setContentView in a fixed order: inject views, attach the scroll view's three
 * inflated parts and look up their widgets, fill the texts, build the gallery, prepare a custom
 * toast, then ask the server whether this user has already collected the coach. The follow
 * checkbox is set from that answer, and only then gets a listener that posts collect or uncollect
 * requests and reports the outcome through the shared toast. Leaving with the checkbox unchecked
 * returns result code 11 with the row position and the check state.
 */
package com.belvilio.venue.ui;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.thread.CheckIsOrNotCollectorAsyncTask;
import com.belvilio.equipment.thread.CollectionAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.venue.bean.RadiumVenueBean;
import com.belvilio.view.PullToZoomScrollView;
import com.belvilio.view.RoundAngleImageView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class CoachDetailActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.scroll_view_gym_coach)
	private PullToZoomScrollView mScrollView;
	private ImageView mImageViewBack, mImgEvaluation;
	private TextView mTextViewCoachName, mTextViewRemark, mTextViewEvaluation,
			mCourseRange;
	private RatingBar mRatingBar;
	private RadiumVenueBean coachDetail;
	private Intent intent;
	private CheckBox mCheckBox;
	/**
	 * Screen size in pixels, filled in loadView; width sizes both the header and each gallery
	 * image.
	 */
	private int width, height;
	@ViewInject(R.id.order_course)
	private TextView mTextView;
	/**
	 * One toast reused for every message; its inner text view is rewritten before each show.
	 */
	private Toast toast;
	private TextView textView;
	private ImageView mImageViewCoach;
	private LinearLayout mLinearCoachImg;
	/**
	 * Gallery image URLs in slot order, holding only the non-null slots.
	 */
	private List<String> mList;
	/**
	 * Rebuilt from scratch on every checkbox change, so no pairs carry over from an earlier
	 * request.
	 */
	private ArrayList<HttpPair> collectionParams;
	private String venceid, newCityStore;

	@Override
	protected void setContentView() {
		// The bean is read first because initCoach and inintCoachImg both dereference it.
		intent = getIntent();
		coachDetail = (RadiumVenueBean) intent.getSerializableExtra("data");
		setContentView(R.layout.gym_coach);
		// Injection has to follow setContentView so that mScrollView and mTextView resolve;
		// loadView needs mScrollView right away.
		ViewUtils.inject(this);
		loadView();
		initCoach();
		inintCoachImg();

		// The toast is built before checkIsOrNotCollect because that query's callbacks show it.
		toast = new Toast(self);
		View toastView = getLayoutInflater().inflate(R.layout.toast_shoucang,
				null);
		textView = (TextView) toastView.findViewById(R.id.shoucang_toast);
		toast.setView(toastView);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		checkIsOrNotCollect();

	}

	/**
	 * Inflates the header, content and zoom parts and hands them to the scroll view. Widgets are
	 * looked up only after that, through the window root, since none of the three parts is the
	 * activity's own content.
	 */
	private void loadView() {
		View heardView = LayoutInflater.from(this).inflate(
				R.layout.gym_coach_details_heard, null, false);
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.gym_coach_details_content, null, false);
		View zoomView = LayoutInflater.from(this).inflate(
				R.layout.gym_coach_details_zoom, null, false);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		width = metric.widthPixels; // 屏幕宽度（像素）
		height = metric.heightPixels; // 屏幕高度（像素）

		mScrollView.setHeaderView(heardView);
		mScrollView.setZoomView(zoomView);
		mScrollView.setScrollContentView(contentView);

		// Header height is 11/16 of the screen width; a 1080 px wide screen gives (int)(11 * 67.5)
		// = 742 px.
		LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(width,
				(int) (11 * (width / 16f)));
		mScrollView.setHeaderLayoutParams(headerParams);
		mScrollView.setZoomEnabled(true);

		mImageViewBack = (ImageView) mScrollView.getRootView().findViewById(
				R.id.imageview_gym_coach_detial_back);
		mImageViewBack.setOnClickListener(this);
		mTextViewEvaluation = (TextView) mScrollView.getRootView()
				.findViewById(R.id.textview_evaluation_coach_gym);
		mTextViewEvaluation.setOnClickListener(this);
		mImgEvaluation = (ImageView) mScrollView.getRootView().findViewById(
				R.id.imageview_pingjia);
		mImgEvaluation.setOnClickListener(this);
		mCourseRange = (TextView) mScrollView.getRootView().findViewById(
				R.id.courseRange);
		mTextViewCoachName = (TextView) mScrollView.getRootView()
				.findViewById(R.id.textview_coachname);
		mCheckBox = (CheckBox) mScrollView.getRootView().findViewById(
				R.id.checkbox_guanzhu);
		mTextViewRemark = (TextView) mScrollView.getRootView().findViewById(
				R.id.textview_remark);
		mRatingBar = (RatingBar) mScrollView.getRootView().findViewById(
				R.id.ratingbar_course);
		mLinearCoachImg = (LinearLayout) mScrollView.getRootView()
				.findViewById(R.id.linear_coach_img);
		mImageViewCoach = (ImageView) mScrollView.getRootView().findViewById(
				R.id.imageview_gym_coach_detials);
	}

	/**
	 * Collects img1 to img10 in order and skips null slots; an empty string still counts as an
	 * image.
	 */
	private void inintCoachImg() {
		mList = new ArrayList<String>();
		if (coachDetail.getImg1() != null) {
			mList.add(coachDetail.getImg1());
		}
		if (coachDetail.getImg2() != null) {
			mList.add(coachDetail.getImg2());
		}
		if (coachDetail.getImg3() != null) {
			mList.add(coachDetail.getImg3());
		}
		if (coachDetail.getImg4() != null) {
			mList.add(coachDetail.getImg4());
		}
		if (coachDetail.getImg5() != null) {
			mList.add(coachDetail.getImg5());
		}
		if (coachDetail.getImg6() != null) {
			mList.add(coachDetail.getImg6());
		}
		if (coachDetail.getImg7() != null) {
			mList.add(coachDetail.getImg7());
		}
		if (coachDetail.getImg8() != null) {
			mList.add(coachDetail.getImg8());
		}
		if (coachDetail.getImg9() != null) {
			mList.add(coachDetail.getImg9());
		}
		if (coachDetail.getImg10() != null) {
			mList.add(coachDetail.getImg10());
		}

		// Each image is half the screen width (540 px on a 1080 px screen), fills the strip's
		// height and has a 5 px margin on every side.
		for (int i = 0; i < mList.size(); i++) {
			RoundAngleImageView imageView = new RoundAngleImageView(this);
			LinearLayout.LayoutParams imgLayout = new LinearLayout.LayoutParams(
					(int) (width / 2f), LinearLayout.LayoutParams.MATCH_PARENT);
			imgLayout.setMargins(5, 5, 5, 5);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(imgLayout);
			// A failed load is only logged, and the empty view is still added to the strip.
			try {
				MyBitmapUtils.getIntence(this).loadUrl(imageView, mList.get(i));
			} catch (Exception e) {
				e.printStackTrace();
			}
			mLinearCoachImg.addView(imageView);
		}
	}

	@Override
	protected void initElement() {
		// Only the order button is wired here; the back, evaluation and rating widgets get their
		// listener in loadView.
		mTextView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void setMoreAction() {
	}

	/**
	 * Back with the box unchecked sends the caller's own position back (default -1) plus
	 * check=false under result code 11; with the box checked it just finishes without a result.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_gym_coach_detial_back:
			if (!mCheckBox.isChecked()) {
				if (getIntent() != null) {
					getIntent().putExtra("position",
							getIntent().getIntExtra("position", -1));
					getIntent().putExtra("check", mCheckBox.isChecked());
					setResult(11, getIntent());
					finish();
				}
			} else {
				finish();
			}
			break;
		// The same bean goes on under "data", which is the key CoachOrderActivity reads.
		case R.id.order_course:
			Intent coachOrderActivity = new Intent(this, CoachOrderActivity.class);
			coachOrderActivity.putExtra("data", coachDetail);
			startActivity(coachOrderActivity);
			break;
		// The evaluation icon and its text open the same appraisal screen, with the bean under
		// "bean".
		case R.id.imageview_pingjia:
		case R.id.textview_evaluation_coach_gym:
			Intent appraiseIntent = new Intent(this,
					CoachAppraiseActivity.class);
			appraiseIntent.putExtra("bean", coachDetail);
			startActivity(appraiseIntent);
			break;
		}
	}

	private void initCoach() {
		mTextViewCoachName.setText("" + coachDetail.getName());
		mTextViewRemark.setText("" + coachDetail.getRemark());
		mCourseRange.setText("" + coachDetail.getSportsitem());
		// A null or empty level gives zero stars; otherwise the text is parsed as a float, so
		// "4.5" gives 4.5 stars.
		if (coachDetail.getPingjialevel() == null
				|| "".equals(coachDetail.getPingjialevel())) {
			mRatingBar.setRating(0);
		} else {
			float grade = Float.parseFloat(coachDetail.getPingjialevel());
			mRatingBar.setRating(grade);
		}
		try {
			MyBitmapUtils.getIntence(this).loadUrl(mImageViewCoach,
					coachDetail.getCoachimg());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Queries the collect state for this coach id and user. The checkbox listener is only
	 * installed inside the non-null result branch, so until a result arrives, toggling the box
	 * sends nothing.
	 */
	private void checkIsOrNotCollect() {
		new CheckIsOrNotCollectorAsyncTask(self,
				new TaskListener<MessageDataBean<List<EquipmentBean>>>() {

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish(
							MessageDataBean<List<EquipmentBean>> result)
							throws Exception {
						if (result != null) {
							// Boolean.parseBoolean yields true only for "true" in any letter case;
							// any other message leaves the box unchecked.
							mCheckBox.setChecked(Boolean.parseBoolean(result
									.getMsg()));
							// The listener is attached after setChecked, so restoring the server
							// state does not itself post a collect request.
							mCheckBox
									.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

										public void onCheckedChanged(
												CompoundButton buttonView,
												final boolean isChecked) {
											// Only the last path segment of the portrait URL is
											// sent: "a/b/c.jpg" gives "c.jpg", and a URL with no
											// slash is kept whole because lastIndexOf returns -1.
											String coachImg = coachDetail.getCoachimg() == null ? ""
													: coachDetail.getCoachimg();
											String img = coachImg
													.substring(
															coachImg
																	.lastIndexOf(
																			"/") + 1);
											collectionParams = new ArrayList<HttpPair>();
											// opType is "1" when the box becomes checked and "0"
											// when it is cleared.
											if (isChecked) {
												collectionParams
														.add(new HttpPair(
																"opType", "1"));
											} else {
												collectionParams
														.add(new HttpPair(
																"opType", "0"));
											}
											collectionParams
													.add(new HttpPair(
															"loginid",
															userId));
											collectionParams.add(new HttpPair(
													"dynamicid",
													coachDetail.getId()));
											collectionParams.add(new HttpPair(
													"typeimg", img));
											collectionParams.add(new HttpPair(
													"type", "jl"));
											collectionParams
													.add(new HttpPair(
															"typename",
															coachDetail.getName() == null ? ""
																	: coachDetail
																			.getName()));

											new CollectionAsyncTask(
													self,
													new TaskListener<MessageDataBean<List<EquipmentBean>>>() {

														@Override
														public void onStop(
																boolean isNoNet) {
															// Any stop shows the network error text, whatever
															// the isNoNet flag says.
															textView.setText(R.string.net_error);
															toast.show();
														}

														@Override
														public void onStart() {
														}

														@Override
														public void onFinish(
																MessageDataBean<List<EquipmentBean>> result)
																throws Exception {
															// A null result and an unsuccessful one both show
															// the failure text for the direction of the change.
															if (result != null) {
																if (result
																		.getSuccess()) {
																	collection(
																			isChecked,
																			new int[] {
																					R.string.collection_success,
																					R.string.dis_collection_success });
																} else {
																	collection(
																			isChecked,
																			new int[] {
																					R.string.collection_false,
																					R.string.dis_collection_false });
																}
															} else {
																collection(
																		isChecked,
																		new int[] {
																				R.string.collection_false,
																				R.string.dis_collection_false });
															}
														}

													}, collectionParams)
													.execute();
										}
									});
						}
					}
				}, coachDetail.getId(), userId).execute();
	}

	/**
	 * text[0] is shown for a collect and text[1] for an uncollect; both calls pass arrays in that
	 * order.
	 */
	private void collection(boolean isChecked, int[] text) {
		if (isChecked) {
			textView.setText(text[0]);
		} else {
			textView.setText(text[1]);
		}
		toast.show();
	}

	/**
	 * Handles the back key the same way as the back image. Other keys return false, so they are
	 * not consumed here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mCheckBox.isChecked()) {
				finish();
				return true;
			} else {
				if (getIntent() != null) {
					getIntent().putExtra("check", mCheckBox.isChecked());
					getIntent().putExtra("position",
							getIntent().getIntExtra("position", -1));
					setResult(11, getIntent());
					finish();
					return true;
				}
			}
		}
		return false;
	}

}
