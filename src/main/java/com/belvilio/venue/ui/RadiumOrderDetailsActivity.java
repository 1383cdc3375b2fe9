/*
 * Shows a purchase page for one service card passed in by intent, lets the user pick a quantity,
 * and submits an order that opens the payment screen. setContentView reads the card bean, venue
 * name and venue id from the intent, so it must run before initElement, which fills the views from
 * that bean and parses the unit price. The quantity buttons recompute totleMoney from danJia and
 * number, and commitOrder sends both as request pairs. Paying needs a non-empty "phone" in the
 * "person_info" preferences; without one a dialog offers phone binding, and a return from that
 * screen with request 36 and result 11 submits the order.
 */
package com.belvilio.venue.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.equipment.thread.LiJiGouMaiAsyncTask;
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.ui.MineBindPhoneActivity;
import com.belvilio.tools.NumberUtil;
import com.belvilio.venue.bean.FitServiceBean;

import java.util.ArrayList;

public class RadiumOrderDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Current order total, recomputed with NumberUtil.multiplyPrice whenever number changes and
	 * sent as totalPrice.
	 */
	float totleMoney;
	private Intent intent;
	private LinearLayout mLinearLayoutRule;
	private TextView mTextViewUseRule;
	private TextView mTextViewCardName;
	private TextView mTextViewRadiumName;
	private ImageView mImageViewReturn;
	private ImageView mImageViewCardPicture;
	private ImageView mImageViewSub;
	private ImageView mImageViewAdd;
	private TextView mTextViewTotalMoney;
	private TextView mTextViexPay;
	private TextView mTextViewDanJia;
	private FitServiceBean bean;
	private TextView mTextViewTotalNumber;
	private LinearLayout mLinearLayoutName;
	private ArrayList<HsOrderList> hsOrderList;
	private SharedPreferences sps;
	private String phone;
	private String radiumName;
	private String venceid;
	private MyOrderBean orderBean;
	private CheckBox mCheckBox;
	private TextView mTextViewActivitiesDetails;
	private LinearLayout mLinearLayoutActivities;
	private View mView;
	private View mViewRule;
	private LinearLayout mLinearLayoutTrade;
	/**
	 * Quantity, replaced in initElement by the integer shown in the layout's quantity view; the
	 * minus button never lets it drop below 1.
	 */
	int number = 1;
	float danJia;
	private ArrayList<HttpPair> pairs;
	/**
	 * Request code for the bind-phone screen; onActivityResult matches the literal 36, so both
	 * must change together.
	 */
	private int REQUESTCODE = 36;

	@Override
	protected void setContentView() {
		setContentView(R.layout.radium_radium_pay);
		intent = getIntent();
		// The bean must be present, because initElement dereferences it without a null check.
		bean = (FitServiceBean) intent.getSerializableExtra("bean");
		radiumName = intent.getStringExtra("newCityStore");
		venceid = intent.getStringExtra("venceid");
		orderBean = new MyOrderBean();
	}

	@Override
	protected void initElement() {
		sps = getSharedPreferences("person_info", MODE_PRIVATE);
		// Read once here; the pay click rereads the preference instead, so a phone bound after
		// this point is seen.
		phone = sps.getString("phone", null);
		mImageViewReturn = (ImageView) this
				.findViewById(R.id.return_order_details);
		mImageViewReturn.setOnClickListener(this);
		mLinearLayoutName = (LinearLayout) this
				.findViewById(R.id.radium_pay_name);
		mTextViewRadiumName = (TextView) this.findViewById(R.id.radium_name);
		mTextViewRadiumName.setText(radiumName);
		mLinearLayoutActivities = (LinearLayout) this
				.findViewById(R.id.radium_pay_activities);
		mTextViewActivitiesDetails = (TextView) this
				.findViewById(R.id.radium_pay_activities_details);
		// mView first holds the activities divider and is reassigned further down to the rule
		// divider, so each visibility change applies to the view fetched just before it.
		mView = (View) this.findViewById(R.id.radium_pay_view);
		// With no remark the activities row is hidden, the name row gets a white background and
		// the divider is shown instead; a non-empty remark fills the activities text.
		if (bean.getRemark() == null || bean.getRemark().equals("")) {
			mLinearLayoutActivities.setVisibility(View.GONE);
			mLinearLayoutName.setBackgroundColor(getResources().getColor(
					R.color.white));
			mView.setVisibility(View.VISIBLE);
		} else {
			mTextViewActivitiesDetails.setText(bean.getRemark());
		}
		mImageViewCardPicture = (ImageView) this
				.findViewById(R.id.my_order_image);
		// Image loading errors are caught and printed, so a bad image leaves the picture empty
		// instead of ending the screen.
		if (bean.getCardImg() != null) {
			try {
				MyBitmapUtils.getIntence(self).loadUrl(mImageViewCardPicture,
						bean.getCardImg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mTextViewCardName = (TextView) this
				.findViewById(R.id.radium_pay_card_name);
		mTextViewCardName.setText(bean.getCardname());
		mTextViewDanJia = (TextView) this.findViewById(R.id.radium_pay_danjia);
		// The price must parse as a float, or this throws NumberFormatException. Totals are decimal
		// products, e.g. 25.5 × 3 shows "￥76.5".
		danJia = Float.parseFloat(bean.getPrice());
		mTextViewDanJia.setText("￥" + danJia);
		mImageViewSub = (ImageView) this.findViewById(R.id.sub_two);
		mImageViewSub.setOnClickListener(this);
		mImageViewAdd = (ImageView) this.findViewById(R.id.add_two);
		mImageViewAdd.setOnClickListener(this);
		mTextViewTotalNumber = (TextView) this
				.findViewById(R.id.radium_pay_number);
		mTextViewTotalMoney = (TextView) this
				.findViewById(R.id.radium_pay_total_money);
		// The starting quantity comes from the layout text, which must be an integer string or
		// parseInt throws.
		number = Integer.parseInt(mTextViewTotalNumber.getText().toString());
		mLinearLayoutRule = (LinearLayout) this
				.findViewById(R.id.radium_pay_linearlayout);
		mView = (View) this.findViewById(R.id.radium_pay_gone_view);
		mLinearLayoutTrade = (LinearLayout) this
				.findViewById(R.id.radium_pay_linearlayout_trade);
		mTextViewUseRule = (TextView) this
				.findViewById(R.id.radium_pay_use_rule);
		// Same pattern as the remark: an empty use rule hides its row and shows the second
		// divider.
		if (bean.getUseremark() == null || bean.getUseremark().equals("")) {
			mLinearLayoutRule.setVisibility(View.GONE);
			mView.setVisibility(View.VISIBLE);
		} else {
			mTextViewUseRule.setText(bean.getUseremark());
		}
		mLinearLayoutTrade.setOnClickListener(this);
		mCheckBox = (CheckBox) this.findViewById(R.id.radium_pay_checkbox);
		mTextViexPay = (TextView) this.findViewById(R.id.radium_order_details_pay);
		mTextViexPay.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Initial total for the starting quantity, e.g. price 30.0 and quantity 1 shows "￥30.0".
		totleMoney = NumberUtil.multiplyPrice(danJia, number);
		mTextViewTotalMoney.setText("￥" + totleMoney);
	}

	@Override
	protected void setListeners() {
		// The checkbox state is not acted on here; commitOrder reads it directly when the order is
		// sent.
		mCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						
					}
				});
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_order_details:
			finish();
			break;
		case R.id.sub_two:
			// The guard keeps the quantity at 1 or more; at 1 a press changes nothing, so the
			// total stays as it is.
			if (number > 1) {
				number--;
				mTextViewTotalNumber.setText("" + number);
				totleMoney = NumberUtil.multiplyPrice(danJia, number);
				mTextViewTotalMoney.setText("￥" + totleMoney);
			}
			break;
		case R.id.add_two:
			// There is no upper bound; each press adds one and reprices, e.g. going from 2 to 3 at
			// 10.0 shows "￥30.0".
			number++;
			mTextViewTotalNumber.setText("" + number);
			totleMoney = NumberUtil.multiplyPrice(danJia, number);
			mTextViewTotalMoney.setText("￥" + totleMoney);
			break;
		case R.id.radium_pay_linearlayout_trade:
			final Dialog dialog = new Dialog(RadiumOrderDetailsActivity.this,
					R.style.style_dialog);
			View view = getLayoutInflater().inflate(R.layout.trade_show_dialog,
					null);
			dialog.setContentView(view);
			// The dialog is 75% of the display width, with its height left as the layout sets it.
			setDialogWidthAndHeight(dialog, 0.75);
			dialog.show();
			break;
		case R.id.radium_order_details_pay:
			// Null and empty both count as unbound, and the preference is read at click time.
			if (sps.getString("phone", null)==null||"".equals(sps.getString("phone", null))) {
				showHintDialog();
			}else {
				commitOrder();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the form pairs from the bean, the venue fields, the quantity, the unit price and the
	 * total, then runs the order task; a non-null result opens the payment screen with the
	 * returned order list, image prefix and phone.
	 */
	private void commitOrder(){
		int xianhuo = 0;
		// The checkbox maps to 1 when checked and 0 otherwise, sent as jyfsorder.
		if (mCheckBox.isChecked()) {
			xianhuo = 1;
		}
		pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("pruductcode", bean.getId()));
		pairs.add(new HttpPair("pruductname", bean.getCardname()));
		pairs.add(new HttpPair("venceid", venceid));
		pairs.add(new HttpPair("vencename", radiumName));
		pairs.add(new HttpPair("goodsnum", number + ""));
		pairs.add(new HttpPair("goodsprice", danJia + ""));
		pairs.add(new HttpPair("coustromerid", userId));
		// Only the file name after the last slash is sent, e.g. "cards/a/c1.png" gives "c1.png";
		// with no slash lastIndexOf returns -1, so the whole string is kept.
		if (bean.getCardImg() != null) {
			String img = bean.getCardImg().substring(
					bean.getCardImg().lastIndexOf("/") + 1);
			pairs.add(new HttpPair("picjson", img));
		} else {
			pairs.add(new HttpPair("picjson", ""));
		}
		pairs.add(new HttpPair("pruductdetail",
				bean.getUseremark() == null ? "" : bean.getUseremark()));
		pairs.add(new HttpPair("numuint", ""));
		// The total sent is the client-side decimal product formatted as text.
		pairs.add(new HttpPair("totalPrice", totleMoney + ""));
		pairs.add(new HttpPair("jyfsorder", xianhuo + ""));
		
		new LiJiGouMaiAsyncTask(this, new TaskListener<MyOrderBean>() {

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onStart() {
				showLoading("正在生成订单");
			}

			@Override
			public void onFinish(MyOrderBean result) throws Exception {
				closeLoading();
				// A null result leaves the user on this page with no message.
				if (result != null) {
					hsOrderList = (ArrayList<HsOrderList>) result
							.getHsOrderList();
					Intent intent = new Intent(RadiumOrderDetailsActivity.this,
							PayActivity_Equipment.class);
					intent.putExtra("bean", hsOrderList);
					intent.putExtra("imgprefix", result.getImgprefix());
					intent.putExtra("phone", sps.getString("phone", null));
					startActivity(intent);
				}
			}

		}, pairs).execute();
	}
	
	/**
	 * Sets only the width, to the display width times widtRate, e.g. 1080 px × 0.75 = 810 px.
	 */
	private void setDialogWidthAndHeight(Dialog dialog, double widtRate) {
		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (display.getWidth() * widtRate);
		dialog.getWindow().setAttributes(lp);
	}
	
	private void showHintDialog(){
		final Dialog dialog = new Dialog(this, R.style.style_dialog);
		// Not cancelable, so the dialog closes only through its two buttons.
		dialog.setCancelable(false);
		View view = LayoutInflater.from(this).inflate(R.layout.mine_bind_phone_dialog, null);
		TextView textViewContent = (TextView) view.findViewById(R.id.textview_content_bind_phone_dialog);
		TextView textViewCancle = (TextView) view.findViewById(R.id.textview_cancle);
		TextView textViewSure = (TextView) view.findViewById(R.id.textview_sure);
		textViewContent.setText("请绑定手机号码进行购买！");
		textViewCancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		textViewSure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				Intent startBindPhoneActivity = new Intent(RadiumOrderDetailsActivity.this,MineBindPhoneActivity.class);
				startBindPhoneActivity.putExtra("flag", "startBindPhoneActivity");
				// Started for a result so that onActivityResult can resume the purchase when
				// binding reports success.
				startActivityForResult(startBindPhoneActivity, REQUESTCODE);
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 36:
			// Only result code 11 submits the order; any other result, including a cancel, does
			// nothing.
			if (resultCode == 11) {
				commitOrder();
			}
			break;

		default:
			break;
		}
	}
}
