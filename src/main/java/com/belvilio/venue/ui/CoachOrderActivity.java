/*
 * Lets the user pick one of a coach's courses and turns it into an order. onCreate reads the coach
 * bean from "data" and runs setContentView, initElement and initData itself, then attaches the
 * header and footer inflated in initElement to the list. initData fetches the courses and builds
 * CoachOrderAdapter, which keeps the per-row checked flags read when the buy button is pressed.
 * Buying needs exactly one checked course and a stored phone number. Without a phone, a dialog
 * leads to the bind-phone screen under request code 37, and a result code of 12 from it resumes
 * commitOrder. commitOrder posts the order fields and, on a non-null result, opens the payment
 * screen.
 */
package com.belvilio.venue.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.equipment.thread.LiJiGouMaiAsyncTask;
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.ui.MineBindPhoneActivity;
import com.belvilio.venue.adapter.CoachOrderAdapter;
import com.belvilio.venue.bean.OrderCourseBean;
import com.belvilio.venue.bean.RadiumVenueBean;
import com.belvilio.venue.thread.GetCoachOrderCourseAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：CoachOrderActivity
 * 
 */
public class CoachOrderActivity extends BaseActivity implements
		View.OnClickListener {

	private View headView, footView, mView;
	private LayoutInflater inflater;
	private ListView mListView;
	private List<OrderCourseBean> mData;
	private Intent intent;
	private CoachOrderAdapter mAdapter;
	private ImageView mReturnImageView;
	private TextView mTextView;
	private RadiumVenueBean coachDetail;
	private TextView mTextViewCoachName, mTextViewTotal;
	private TextView mTextViewUseRule;
	private LinearLayout mLinearLayout, mLinearLayoutFootRule;
	private CheckBox mCheckBox;
	private OrderCourseBean bean;
	private ArrayList<HttpPair> pairs;
	private String phone;
	private SharedPreferences sps;
	/**
	 * Must match the case 37 in onActivityResult.
	 */
	private int REQUESTCODE = 37;
	private ArrayList<HsOrderList> hsOrderList;
	private String id;
	/**
	 * Replaced by the adapter's array at buy time, so its length equals the course count.
	 */
	private boolean[] CheckManager;
	private String newCityStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		intent = getIntent();
		coachDetail = (RadiumVenueBean) intent.getSerializableExtra("data");
		super.onCreate(savedInstanceState);

		setContentView();
		initElement();
		initData();
		// The header and footer are attached here, after initData has started the fetch; the
		// adapter itself is set in that fetch's callback.
		mListView = (ListView) findViewById(R.id.listview_coach_order);
		mListView.addHeaderView(headView);
		mListView.addFooterView(footView);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.radium_coach_order);
	}

	@Override
	protected void initElement() {
		// The phone number is also re-read from preferences at buy time, so a number bound later
		// is picked up.
		sps = this.getSharedPreferences("person_info", Context.MODE_PRIVATE);
		this.phone = sps.getString("phone", null);
		this.id = coachDetail.getId();
		this.newCityStore = coachDetail.getBelongschoolname();

		mTextViewCoachName = (TextView) findViewById(R.id.radium_coach_order_name);
		mTextViewCoachName.setText(coachDetail.getName());

		inflater = LayoutInflater.from(this);
		footView = inflater.inflate(R.layout.radium_coach_order_foot, null);
		headView = inflater.inflate(R.layout.radium_coach_order_head, null);

		mTextViewUseRule = (TextView) footView
				.findViewById(R.id.radium_coach_order_use_rule);
		mTextViewUseRule.setText(coachDetail.getUseRemark() == null ? ""
				: coachDetail.getUseRemark());

		mReturnImageView = (ImageView) findViewById(R.id.return_coach_order);
		mReturnImageView.setOnClickListener(this);

		mTextView = (TextView) findViewById(R.id.textview_buy_coach_order);
		mTextView.setOnClickListener(this);

		mLinearLayout = (LinearLayout) footView
				.findViewById(R.id.radium_coach_order_trade);
		mLinearLayout.setOnClickListener(this);

		mCheckBox = (CheckBox) footView
				.findViewById(R.id.radium_coach_order_checkbox);

		mLinearLayoutFootRule = (LinearLayout) footView
				.findViewById(R.id.radium_coach_order_linearlayout);

		mView = footView.findViewById(R.id.radium_coach_order_view);

		// A non-empty coach id hides the footer's rule row and its divider view.
		if (id != null && !id.equals("")) {
			mLinearLayoutFootRule.setVisibility(View.GONE);
			mView.setVisibility(View.GONE);
		}

		mTextViewTotal = (TextView) findViewById(R.id.radium_coach_order_total_money);
	}

	@Override
	protected void initData() {
		mData = new ArrayList<OrderCourseBean>();
		new GetCoachOrderCourseAsyncTask(this,
				new TaskListener<MessageDataBean<List<OrderCourseBean>>>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onFinish(
							MessageDataBean<List<OrderCourseBean>> result) {
						// On a null result, mData stays the empty list and no adapter is created;
						// the buy button's empty check covers that case.
						if (result != null) {
							mData = result.getData();

							mAdapter = new CoachOrderAdapter(
									CoachOrderActivity.this, mData,
									mTextViewTotal);
							mListView.setAdapter(mAdapter);
							CheckManager = new boolean[mData.size()];
						}
					}

				}, coachDetail.getId()
				).execute();
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.return_coach_order:
			finish();
			break;
		case R.id.textview_buy_coach_order:
			// This returns before touching mAdapter, which exists only once courses have loaded.
			if (mData.size() == 0) {
				showToastForShort("该教练还没有课程");
				return;
			}
			CheckManager = mAdapter.getCheckManager();
			int index = 0;
			// Counts the checked rows; one leads on to booking, zero or more than one only shows a
			// hint.
			for (int i = 0; i < CheckManager.length; i++) {
				if (CheckManager[i]) {
					index++;
				}
			}
			if (index == 0) {
				showToastForShort("请选择您要预约的课程");
				return;
			}
			// With exactly one row checked, the loop leaves bean at that row's course.
			if (index == 1) {
				for (int i = 0; i < CheckManager.length; i++) {
					if (CheckManager[i]) {
						bean = mData.get(i);
					}
				}
				// A null or empty phone asks the user to bind one first; otherwise the order is
				// sent right away.
				if (sps.getString("phone", null) == null
						|| "".equals(sps.getString("phone", null))) {
					showHintDialog();
				} else {
					commitOrder();
				}
			}
			if (index > 1) {
				showToastForShort("一次只能预订一个课程");
				return;
			}
			break;
		case R.id.radium_coach_order_trade:
			// The trade dialog is 75% of the display width, for example 810 px on a 1080 px
			// screen.
			Dialog dialog = new Dialog(this, R.style.style_dialog);
			View view = getLayoutInflater().inflate(
					R.layout.trade_show_dialog, null);
			dialog.setContentView(view);
			setDialogWidthAndHeight(dialog, 0.75);
			dialog.show();
			break;
		}
	}

	/**
	 * Builds the order from the selected bean and the coach. Quantity is fixed at "1", so the
	 * total price is sent equal to the unit price.
	 */
	private void commitOrder() {
		int xianhuo;
		// jyfsorder is 1 when the footer checkbox is ticked and 0 otherwise.
		if (mCheckBox.isChecked()) {
			xianhuo = 1;
		} else {
			xianhuo = 0;
		}

		pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("pruductcode", bean
				.getId()));// 产品编号,
		pairs.add(new HttpPair("pruductname", bean
				.getName()));// 商品名称
		pairs.add(new HttpPair("venceid",
				coachDetail.getVenceid() == null ? "" : coachDetail
						.getVenceid()));// 场馆ID
		// By operator precedence the concatenation sits in the else branch: a null school name
		// sends "", otherwise it sends school name, a space, then the coach name.
		pairs.add(new HttpPair("vencename", coachDetail
				.getBelongschoolname() == null ? "" : coachDetail
				.getBelongschoolname()
				+ " "
				+ coachDetail.getName()));// 场馆名称
		pairs.add(new HttpPair("goodsnum", "1"));// 商品数量
		pairs.add(new HttpPair("goodsprice", bean
				.getPrice()));// 单价
		pairs.add(new HttpPair("coustromerid", userId));// 用户ID
		// Like the coach portrait, only the file name after the last slash is sent, or "" when
		// there is no lesson image.
		if (bean.getLessonimg() != null) {
			String img = bean
					.getLessonimg().substring(
							bean.getLessonimg().lastIndexOf("/") + 1);
			pairs.add(new HttpPair("picjson", img));// 产品图
		} else {
			pairs.add(new HttpPair("picjson", ""));// 产品图
		}
		pairs.add(new HttpPair("pruductdetail", bean
				.getRemark() == null ? "" : bean.getRemark()));// 备注
		pairs.add(new HttpPair("numuint", ""));// 单位
		pairs.add(new HttpPair("totalPrice", bean
				.getPrice()));// 总价
		pairs.add(new HttpPair("jyfsorder", xianhuo + ""));// 复选框是否勾选
		new LiJiGouMaiAsyncTask(this,
				new TaskListener<MyOrderBean>() {
					@Override
					public void onStart() {
						showLoading("正在生成订单");
					}

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onFinish(MyOrderBean result) throws Exception {
						closeLoading();
						// The payment screen gets the order list, the image prefix and the stored
						// phone number.
						if (result != null) {
							hsOrderList = (ArrayList<HsOrderList>) result
									.getHsOrderList();
							Intent intent = new Intent(
									CoachOrderActivity.this,
									PayActivity_Equipment.class);
							intent.putExtra("bean", hsOrderList);
							intent.putExtra("imgprefix",
									result.getImgprefix());
							intent.putExtra("phone", sps
									.getString("phone", null));
							startActivity(intent);
						}
					}
				}, pairs).execute();
	}

	/**
	 * 设置对话框的大小
	 * 
	 * @param dialog
	 * @param widtRate
	 */
	private void setDialogWidthAndHeight(Dialog dialog, double widtRate) {
		// Only the width is changed, to rate × display width; the height keeps the dialog's own
		// value.
		WindowManager manager = getWindowManager();
		Display display = manager.getDefaultDisplay();
		android.view.WindowManager.LayoutParams lp = dialog.getWindow()
				.getAttributes();
		lp.width = (int) (display.getWidth() * widtRate);
		dialog.getWindow().setAttributes(lp);
	}

	/**
	 * The dialog cannot be cancelled, so it closes only through its cancel or confirm button.
	 * Confirm opens phone binding for a result under REQUESTCODE.
	 */
	private void showHintDialog() {
		final Dialog dialog = new Dialog(this, R.style.style_dialog);
		dialog.setCancelable(false);
		View view = LayoutInflater.from(this).inflate(
				R.layout.mine_bind_phone_dialog, null);
		TextView textViewContent = (TextView) view
				.findViewById(R.id.textview_content_bind_phone_dialog);
		TextView textViewCancle = (TextView) view
				.findViewById(R.id.textview_cancle);
		TextView textViewSure = (TextView) view
				.findViewById(R.id.textview_sure);

		textViewContent.setText("请绑定手机号码进行购买！");

		textViewCancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		textViewSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent CoachOrderTOBindPhone = new Intent(
						CoachOrderActivity.this, MineBindPhoneActivity.class);
				CoachOrderTOBindPhone.putExtra("flag", "coachOrderToBindPhone");
				startActivityForResult(CoachOrderTOBindPhone, REQUESTCODE);
			}
		});

		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 37:
			if (resultCode == 12) {
				commitOrder();
			}
			break;
		}
	}

}
