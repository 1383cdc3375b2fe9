/*
 * Shows one course with a quantity stepper and a running price total. setContentView reads the
 * course bean and the "newCityStore" venue name from the intent. initElement injects the annotated
 * views through xUtils, parses the unit price into danJia and fills the labels and image. The
 * minus and plus clicks update number and recompute totleMoney with NumberUtil.multiplyPrice. The
 * total is shown with a "￥" prefix, and the quantity never goes below 1.
 */
package com.belvilio.venue.ui;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.main.ui.R;
import com.belvilio.tools.NumberUtil;
import com.belvilio.venue.bean.RadiumCourseBean;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CourseDetailActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	@ViewInject(R.id.return_order_details)
	private ImageView return_order_details;
	@ViewInject(R.id.my_order_image)
	private ImageView my_order_image;
	@ViewInject(R.id.radium_pay_number)
	private TextView radium_pay_number;
	@ViewInject(R.id.radium_pay_card_name)
	private TextView radium_pay_card_name;
	@ViewInject(R.id.radium_name)
	private TextView radium_name;
	@ViewInject(R.id.radium_pay_checkbox)
	private CheckBox radium_pay_checkbox;
	@ViewInject(R.id.radium_pay_danjia)
	private TextView radium_pay_danjia;
	@ViewInject(R.id.radium_order_details_pay)
	private TextView radium_order_details_pay;
	@ViewInject(R.id.add_two)
	private ImageView add_two;
	@ViewInject(R.id.sub_two)
	private ImageView sub_two;
	@ViewInject(R.id.radium_pay_total_money)
	private TextView radium_pay_total_money;
	@ViewInject(R.id.radium_pay_linearlayout)
	private LinearLayout radium_pay_linearlayout;
	@ViewInject(R.id.radium_pay_linearlayout_trade)
	private LinearLayout radium_pay_linearlayout_trade;
	@ViewInject(R.id.radium_pay_activities)
	private LinearLayout radium_pay_activities;
	/**
	 * Unit price parsed from the bean; it stays 0 when the bean has no price, so every total is
	 * then 0.
	 */
	float danJia;
	/**
	 * Current quantity, starting at 1; the minus handler resets it to 1 whenever it would drop
	 * below.
	 */
	int number = 1;
	/**
	 * Quantity after the latest step, used for display and for the multiplication.
	 */
	int tempNumber;
	float totleMoney;
	private RadiumCourseBean bean;
	private String radiumName;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_course_detail);
		// The intent must carry the "bean" extra. It is logged here, and initElement parses its
		// price when one is present.
		bean = (RadiumCourseBean) getIntent().getSerializableExtra("bean");
		radiumName = getIntent().getStringExtra("newCityStore");
		Log.i("=======>", bean.toString());

	}

	@Override
	protected void initElement() {
		ViewUtils.inject(this);
		if (bean.getPrice() != null) {
			// Float.parseFloat throws NumberFormatException if the price string is not numeric.
			danJia = Float.parseFloat(bean.getPrice());
		}
		radium_pay_activities.setVisibility(View.GONE);
		radium_pay_linearlayout.setVisibility(View.GONE);
		// Before any click the total equals the unit price, because the quantity starts at 1; this
		// first value has no currency prefix.
		radium_pay_total_money.setText(danJia + "");
		if (radiumName != null) {
			radium_name.setText(radiumName);
		}
		if (bean.getName() != null) {
			radium_pay_card_name.setText(bean.getName());
		}
		if (bean.getPrice() != null) {
			radium_pay_danjia.setText(bean.getPrice());
		}
		if (bean.getLessimg() != null) {
			// Image loading errors are only printed, so the screen still opens without the
			// picture.
			try {
				MyBitmapUtils.getIntence(self).loadUrl(my_order_image,
						bean.getLessimg());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {
		return_order_details.setOnClickListener(this);
		sub_two.setOnClickListener(this);
		add_two.setOnClickListener(this);
		radium_pay_linearlayout_trade.setOnClickListener(this);
		radium_order_details_pay.setOnClickListener(this);
		radium_pay_checkbox.setOnCheckedChangeListener(this);
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.return_order_details:
			finish();
			break;
		case R.id.sub_two:
			// Decrement first, then clamp: from 3 it shows "2" and danJia*2; from 1 it drops to 0,
			// so the label shows "1", number is put back to 1 and the total is danJia.
			tempNumber = --number;
			if (tempNumber <= 1) {
				radium_pay_number.setText("1");
				totleMoney = danJia * 1;
				number = 1;
			} else {
				radium_pay_number.setText(tempNumber + "");
				totleMoney = NumberUtil.multiplyPrice(danJia, tempNumber);
			}

			radium_pay_total_money.setText("￥" + totleMoney);
			break;
		case R.id.add_two:
			// No upper limit: from 2 it shows "3" and the total becomes multiplyPrice(danJia, 3).
			tempNumber = ++number;
			radium_pay_number.setText("" + tempNumber);
			totleMoney = NumberUtil.multiplyPrice(danJia, tempNumber);
			radium_pay_total_money.setText("￥" + totleMoney);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		switch (arg0.getId()) {
		case R.id.radium_pay_checkbox:

			break;
		}

	}
}
