/*
 * Shows one order's details from an HsOrderList passed as the serializable "data" extra, together
 * with an "imgprefix" string for item images. setContentView reads both extras before inflating
 * the layout; initElement binds the views; initData fills in the order number, time, recipient,
 * state, item count, price and the item list through MyOrderAdapterItem. onClick handles the back
 * arrow and the customer-service button, which opens the phone dialer.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MyOrderAdapterItem;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.view.MyListView;

/****
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 返回
	 */
	private ImageView my_order_detail_back;
	/**
	 * 订单编号
	 */
	private TextView order_num;
	/**
	 * 下单时间
	 */
	private TextView order_time;
	/**
	 * 订单接收人名字
	 */
	private TextView ren_name;
	/**
	 * 接收人电话
	 */
	private TextView ren_phone;
	/**
	 * 接收人地址
	 */
	private TextView ren_address;

	/**
	 * 订单状态
	 */
	private TextView order_state;
	
    /**
     * 我的订单上的信息
     */
	private LinearLayout linear_info_order;

	/**
	 * 订单总数量
	 */
	private TextView order_total_num;
	/**
	 * 实付款
	 */
	private TextView order_pay;
	/**
	 * 订单
	 */
	private MyListView order_list;

	/**
	 * The order being shown. It comes from the "data" extra and must be non-null by the time
	 * initData runs, because every field read in initData dereferences it.
	 */
	private HsOrderList bean;

	/**
	 * Prefix passed to the item adapter, which combines it with each item's image path.
	 */
	private String imgprefix;

	private MyOrderAdapterItem mAdapter;
	/**
	 * 快递公司
	 */
	private RelativeLayout relative_kuaidi;
	private RelativeLayout relative_bianhao;
	private RelativeLayout relative_guanfang;

	private TextView order_kuaidi;
	private TextView order_bianhao;
	private TextView order_guanfang;
	private TextView order_kefu;
	private Intent intent;

	@Override
	protected void setContentView() {
		intent = getIntent();
		bean = (HsOrderList) intent.getSerializableExtra("data");
		imgprefix = intent.getStringExtra("imgprefix");
		setContentView(R.layout.mine_my_order_detail);
	}

	@Override
	protected void initElement() {
		my_order_detail_back = (ImageView) findViewById(R.id.my_order_detail_back);
		my_order_detail_back.setOnClickListener(this);
		order_num = (TextView) findViewById(R.id.order_num);
		order_time = (TextView) findViewById(R.id.order_time);
		ren_name = (TextView) findViewById(R.id.ren_name);
		ren_phone = (TextView) findViewById(R.id.ren_phone);
		ren_address = (TextView) findViewById(R.id.ren_address);
		order_state = (TextView) findViewById(R.id.order_state);
		order_total_num = (TextView) findViewById(R.id.order_total_num);
		order_pay = (TextView) findViewById(R.id.order_pay);
		order_kefu = (TextView) findViewById(R.id.order_kefu);
		order_kuaidi = (TextView) findViewById(R.id.order_kuaidi);
		order_bianhao = (TextView) findViewById(R.id.order_bianhao);
		order_guanfang = (TextView) findViewById(R.id.order_guanfang);
		order_kefu.setOnClickListener(this);

		order_list = (MyListView) findViewById(R.id.order_list);

		relative_kuaidi = (RelativeLayout) findViewById(R.id.relative_kuaidi);
		relative_bianhao = (RelativeLayout) findViewById(R.id.relative_bianhao);
		relative_guanfang = (RelativeLayout) findViewById(R.id.relative_guanfang);
		
		linear_info_order =(LinearLayout)findViewById(R.id.linear_info_order);

	}

	@Override
	protected void initData() {
		order_num.setText("订单编号：" + bean.getOrdercode());
		order_time.setText("创建时间" + bean.getOperdate());
		ren_name.setText(bean.getCoustromername() + "");
		ren_phone.setText(bean.getPhone() + "");
		ren_address.setText(bean.getDetailsadd0() + "");
		// Passes the whole order, not just its detail list, so the adapter reads the item rows
		// itself.
		mAdapter = new MyOrderAdapterItem(self, bean, imgprefix);
		order_list.setAdapter(mAdapter);

		// Maps the numeric state string to a label: 0 is awaiting payment, 1 completed, 2 awaiting
		// review, 3 and 4 repair or return, 5 and 6 awaiting delivery. A non-numeric string throws
		// NumberFormatException, and any other number leaves the label as it is in the layout.
		switch (Integer.parseInt(bean.getOrderstate())) {
		case 1:
			order_state.setText("已完成");
			break;
		case 2:
			order_state.setText("待评价");
			break;
		case 3:
		case 4:
			order_state.setText("返修/退换");
			break;
		case 5:
		case 6:
			order_state.setText("待收货");
			break;
		case 0:
			order_state.setText("待付款");
			break;
		}
		// Counts detail rows, not item quantities: an order with one row of three units shows 1.
		order_total_num.setText("共计" + bean.getHsOrderDetailsList().size() + "件商品");
		// A null or empty service price shows as a 0 shipping fee; otherwise the fee string is
		// shown as given, next to the total price.
		if (bean.getServiceprice() != null && !"".equals(bean.getServiceprice())) {
			order_pay.setText("实付款:¥" + bean.getTotalprice() + "(含运费" + bean.getServiceprice() + "元)");
		} else {
			order_pay.setText("实付款:¥" + bean.getTotalprice() + "(含运费0元)");
		}
		if (bean.getVenceid() == null && "".equals(bean.getVenceid())) {
			order_kuaidi.setText("测试公司");
			order_bianhao.setText("ce1234567890");
			order_guanfang.setText("ce123123123123");
		} else {
			// This branch hides the courier, tracking-number and official-site rows and the order
			// info block.
			relative_guanfang.setVisibility(View.GONE);
			relative_kuaidi.setVisibility(View.GONE);
			relative_bianhao.setVisibility(View.GONE);
			linear_info_order.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setListeners() {
		// The click listener is attached but does nothing, so tapping an item row has no effect.
		order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

	}

	@Override
	protected void setMoreAction() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_order_detail_back:
			finish();
			break;

		case R.id.order_kefu:
			// ACTION_DIAL only opens the dialer with the number filled in; the user must still
			// place the call, so no call permission is involved.
			Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
			// Starts the dialer in its own task rather than on this activity's back stack.
			intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentPhone);
			break;
		}
	}

}
