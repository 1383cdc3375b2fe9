/*
 * Shows the passed orders' line items through ZhiFuAdapter together with their summed total. The
 * pay button hands the joined order codes, the total and the checked method's label to
 * PayGateway.pay. After a successful payment it starts one ChangeOrderStateAsyncTask per order and
 * counts accepted replies in paidCount. Only when every order has been accepted does it set the
 * result, open MyOrderActivity and finish. The orders field is read in setContentView and is used
 * by both initData and onClick.
 */
package com.belvilio.equipment.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.HsOrderDetailsList;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.thread.ChangeOrderStateAsyncTask;
import com.belvilio.mine.ui.MyOrderActivity;
import com.belvilio.mine.ui.ShoppingCartConfirmActivity;
import com.belvilio.venue.adapter.ZhiFuAdapter;
import com.paygateway.PayGateway;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付：显示订单（"bean"，ArrayList<HsOrderList>）和金额，选支付方式后交给支付平台。支付平台报告已付款时，
 * 每个订单转为 05（待收货），返回 RESULT_COMFIRM，打开我的订单并关闭；未付款时订单保持待付款。
 */
public class PayActivity_Equipment extends BaseActivity implements View.OnClickListener {
	private ArrayList<HsOrderList> orders;
	private RadioGroup payMethod;
	/**
	 * Sum of all orders' totalprice, built once in initData and also sent to the gateway as the
	 * payment amount.
	 */
	private float money;
	/**
	 * Counts orders whose state change the server accepted in the current attempt; it is reset
	 * before each round of requests.
	 */
	private int paidCount;

	@Override
	protected void setContentView() {
		// The cast is unchecked. The extra is required, because initData loops over orders without
		// a null check.
		orders = (ArrayList<HsOrderList>) getIntent().getSerializableExtra("bean");
		setContentView(R.layout.activity_pay_activity__equipment);
	}

	@Override
	protected void initElement() {
		payMethod = (RadioGroup) findViewById(R.id.radioGroup_pay_equipment);
		findViewById(R.id.textView_back_pay_equipment).setOnClickListener(this);
		findViewById(R.id.button_pay_equipment).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		List<HsOrderDetailsList> details = new ArrayList<HsOrderDetailsList>();
		for (HsOrderList order : orders) {
			details.addAll(order.getHsOrderDetailsList());
			// Each totalprice must parse as a float; for example, orders of "12.5" and "30" give a
			// money of 42.5. Non-numeric text throws NumberFormatException.
			money += Float.parseFloat(order.getTotalprice());
		}
		// A missing phone extra is passed to the adapter as an empty string.
		String phone = getIntent().getStringExtra("phone");
		((ListView) findViewById(R.id.listView_pay_equipment)).setAdapter(new ZhiFuAdapter(self, orders, details,
				getIntent().getStringExtra("imgprefix"), phone == null ? "" : phone));
		((TextView) findViewById(R.id.textView_payMoney)).setText("¥" + money);
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.textView_back_pay_equipment) {
			finish();
			return;
		}
		// Joins the codes with commas: orders A1 and B2 give "A1,B2", and a single order gives
		// just its code.
		String codes = "";
		for (HsOrderList order : orders) {
			codes += (codes.length() > 0 ? "," : "") + order.getOrdercode();
		}
		// The checked button's label is the method name sent on. A button must be checked, because
		// findViewById(-1) returns null.
		String method = ((RadioButton) findViewById(payMethod.getCheckedRadioButtonId())).getText().toString();
		// When pay returns false, every order is left unchanged and no state requests are sent.
		if (!PayGateway.pay(method, codes, money + "")) {
			showToastForShort("支付未完成，订单仍为待付款");
			return;
		}
		paidCount = 0;
		for (HsOrderList order : orders) {
			ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
			pairs.add(new HttpPair("orderstate", "05"));
			pairs.add(new HttpPair("ordercode", order.getOrdercode()));
			pairs.add(new HttpPair("coustromerid", userId));
			// All requests start together, so replies can arrive in any order; the count decides
			// completion, not which reply comes last.
			new ChangeOrderStateAsyncTask(self, new TaskListener<MessageDataBean>() {
				@Override
				public void onStart() {
					showLoading("正在支付");
				}

				@Override
				public void onStop(boolean isNoNet) {
					closeLoading();
					// A failed request does not advance paidCount, so this round can no longer
					// reach the success branch.
					showToastForShort("支付结果提交失败");
				}

				@Override
				public void onFinish(MessageDataBean result) throws Exception {
					closeLoading();
					if (!result.getSuccess()) {
						showToastForShort(result.getMsg());
					} else if (++paidCount == orders.size()) {
						showToastForShort("支付成功");
						setResult(ShoppingCartConfirmActivity.RESULT_COMFIRM);
						// 打开我的订单的待收货（type 11：返回时关闭首页以外的页面）
						Intent intent = new Intent(self, MyOrderActivity.class);
						intent.putExtra("type", 11);
						intent.putExtra("position", 2);
						startActivity(intent);
						finish();
					}
				}
			}, pairs).execute();
		}
	}
}
