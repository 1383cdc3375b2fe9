/*
 * Shows one equipment item with a quantity stepper and total. initElement injects the views.
 * initData then reads the EquipmentBean and the "newCityStore" name from the intent and fills the
 * image, name and price. Each click reads the quantity back from the number label, so the
 * displayed text is the only stored count. Totals are the parsed price multiplied by that count as
 * a float.
 */
package com.belvilio.venue.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.main.ui.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RadiumDetailOtherActivity extends BaseActivity implements
		View.OnClickListener {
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
	@ViewInject(R.id.radium_pay_danjia)
	private TextView radium_pay_danjia;
	@ViewInject(R.id.add_two)
	private ImageView add_two;
	@ViewInject(R.id.sub_two)
	private ImageView sub_two;
	@ViewInject(R.id.radium_pay_total_money)
	private TextView radium_pay_total_money;

	private EquipmentBean bean;
	/**
	 * Overwritten from the number label at the start of every click.
	 */
	private int number;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_radium_detail_other);
	}

	@Override
	protected void initElement() {
		ViewUtils.inject(this);
	}

	@Override
	protected void initData() {
		bean = (EquipmentBean) getIntent().getSerializableExtra("bean");
		String newCityStore = (String) getIntent().getStringExtra(
				"newCityStore");
		if (newCityStore != null) {
			radium_name.setText(newCityStore);
		}

		// Without picjson, a fixed fallback image address is loaded instead.
		if (bean.getPicjson() != null) {
			try {
				MyBitmapUtils.getIntence(self).loadUrl(my_order_image,
						bean.getPicjson());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				MyBitmapUtils
						.getIntence(self)
						.loadUrl(my_order_image,
								"http://pica.nipic.com/2008-05-30/20085309384505_2.jpg");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// With a quantity of 1 the total starts equal to the unit price.
		if (bean.getPrice() != null) {
			radium_pay_danjia.setText(bean.getPrice());
			radium_pay_total_money.setText(bean.getPrice());
		}
		if (bean.getPruductname() != null) {
			radium_pay_card_name.setText(bean.getPruductname());
		}

	}

	@Override
	protected void setListeners() {
		return_order_details.setOnClickListener(this);
		sub_two.setOnClickListener(this);
		add_two.setOnClickListener(this);
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(View v) {
		// Parsed before the switch, so the label must hold an integer on every click, including
		// the back button.
		number = Integer.parseInt(radium_pay_number.getText().toString());
		switch (v.getId()) {
		case R.id.return_order_details:
			finish();
			break;
		case R.id.sub_two:
			// Clamped at 1: from 3 it shows "2" and price*2; at 1 it stays 1 with the plain price.
			if (number <= 1) {
				number = 1;
				radium_pay_number.setText("1");
				// The price is parsed again on each click, so it must be a numeric, non-null
				// string for the stepper to work.
				radium_pay_total_money.setText(Float.parseFloat(bean.getPrice())
						+ "");
			} else {
				radium_pay_number.setText((--number) + "");
				radium_pay_total_money.setText(Float.parseFloat(bean.getPrice())
						* number + "");
			}

			break;
		case R.id.add_two:
			showToastForShort("hhhhh" + bean.getPicjson());
			// For example, from 2 it shows "3" and sets the total to price*3.
			radium_pay_number.setText((++number) + "");
			radium_pay_total_money.setText(Float.parseFloat(bean.getPrice())
					* number + "");
			break;
		default:
			break;
		}
	}
}
