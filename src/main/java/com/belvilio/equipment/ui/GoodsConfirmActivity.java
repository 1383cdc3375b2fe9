/*
 * Order-confirmation screen for a product purchase. It reads the product, size, colour, quantity
 * and equipment record from the launching intent, then fetches the user's addresses and shows the
 * default one. Tapping the address area opens an address picker whose returned choice replaces it.
 * Pay sends the product and address fields as an order request and opens the payment screen with
 * the orders the server returns. The chosen address lives in shouHuoBean, which the address load
 * or the picker result sets and the order request reads.
 */
package com.belvilio.equipment.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.MyBitmapUtils;
import com.belvilio.equipment.bean.EquipmentBean;
import com.belvilio.equipment.bean.GoodsDetailsBean;
import com.belvilio.equipment.thread.LiJiGouMaiAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.bean.MineShouHuoBean;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.thread.GetMineShouHuoAsyncTask;
import com.belvilio.mine.ui.MineShouHuoAddressActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsConfirmActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Result code the address picker must return for its choice to be applied; any other code
	 * leaves the shown address unchanged.
	 */
	public final static int RESULT_ADD_ADDRESS = 103;

	/**
	 * Request code that links the picker launched from onClick to its result in onActivityResult.
	 */
	public final static int REQUEST_ADD_ADDRESS = 10;

	private LinearLayout linear_info_goods_confirm;

	private TextView user_name;

	private TextView user_phone;

	private TextView user_address;

	private ImageView mImgGoods;

	private ImageView mImgBack;

	private TextView mTexTotal;

	private TextView mTextTotalPrice;

	private TextView mTextPay;

	private TextView mTextName;

	private TextView mTextRemark;

	private TextView mTextNum;

	private TextView mTextPrice;

	private EditText mEditTextBeizhu;

	/**
	 * Holds the launching intent first, but onClick replaces it with the picker intent, so read
	 * extras only before that.
	 */
	private Intent intent;

	private GoodsDetailsBean bean;

	private EquipmentBean equipmentBean;

	private MineShouHuoBean shouHuoBean;

	/**
	 * Orders returned by the purchase request, forwarded unchanged to the payment screen.
	 */
	private ArrayList<HsOrderList> hsOrderList;

	private int goodsNumber;

	private ArrayList<HttpPair> pairs;

	private String size;
	private String color;

	@Override
	protected void setContentView() {
		intent = getIntent();
		bean = (GoodsDetailsBean) intent.getSerializableExtra("bean");
		size = intent.getStringExtra("size");
		color = intent.getStringExtra("color");
		// Quantity defaults to 1 when the extra is absent, so totals and the request always use at
		// least a single item.
		goodsNumber = intent.getIntExtra("goodsNumber", 1);
		equipmentBean = (EquipmentBean) intent.getSerializableExtra("equipmentBean");
		setContentView(R.layout.goods_confirm);

		// The load runs asynchronously and its callback writes to the address views, so those
		// views must be bound in initElement before the result arrives.
		loadShouHuoData();// 获得收货地址信息
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initElement() {
		user_name = (TextView) findViewById(R.id.goods_user_name);
		user_phone = (TextView) findViewById(R.id.goods_user_phone);
		user_address = (TextView) findViewById(R.id.goods_user_address);
		linear_info_goods_confirm = (LinearLayout) findViewById(R.id.linear_info_goods_confirm);
		linear_info_goods_confirm.setOnClickListener(this);
		mImgGoods = (ImageView) findViewById(R.id.goods_img);
		mImgBack = (ImageView) findViewById(R.id.goods_back);
		mImgBack.setOnClickListener(this);
		mTexTotal = (TextView) findViewById(R.id.goods_sum);
		mTextTotalPrice = (TextView) findViewById(R.id.goods_total_price);
		mTextPay = (TextView) findViewById(R.id.goods_pay);
		mTextPay.setOnClickListener(this);
		mEditTextBeizhu = (EditText) findViewById(R.id.goods_beizhu);
		mTextName = (TextView) findViewById(R.id.goods_name);
		mTextRemark = (TextView) findViewById(R.id.goods_remark);
		mTextNum = (TextView) findViewById(R.id.goods_num);
		mTextPrice = (TextView) findViewById(R.id.goods_price);

		// Runs only after the views above are bound, since it writes into them straight away.
		initGoodsData();
	}

	private void initGoodsData() {
		mTextName.setText(bean.getPruductname() + "");
		mTextRemark.setText(bean.getPruductremark() + "");
		mTextNum.setText("×" + goodsNumber);
		// Shows quantity times unit price, e.g. 2 × "9.9" gives 19.8, as a decimal string.
		double total = new BigDecimal(bean.getPrice().trim()).multiply(new BigDecimal(goodsNumber)).doubleValue();
		mTextPrice.setText("¥" + total);
		mTextTotalPrice.setText("¥" + total);
		mTexTotal.setText("共计" + goodsNumber + "件商品");
		// Any exception while loading the product image is only printed; the rest of the screen
		// still fills in.
		try {
			MyBitmapUtils.getIntence(self).loadUrl(mImgGoods, equipmentBean.getImg1());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void setMoreAction() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goods_back:
			finish();
			break;
		case R.id.linear_info_goods_confirm:
			// Extra type 11 is passed to the picker, which must answer with RESULT_ADD_ADDRESS for
			// the choice to be used.
			intent = new Intent(GoodsConfirmActivity.this, MineShouHuoAddressActivity.class);
			intent.putExtra("type", 11);
			startActivityForResult(intent, REQUEST_ADD_ADDRESS);
			break;
		case R.id.goods_pay:
			// While the placeholder text from loadShouHuoData is shown, no order is sent, which
			// keeps the address fields of the request from being read without a chosen address.
			if (user_address.getText().equals("点击添加收货地址")) {
				showToastForShort("您还没有添加收货地址");
				break;
			}
			liJiGouMai();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_ADD_ADDRESS:
			if (resultCode == RESULT_ADD_ADDRESS) {
				// The picked address replaces any default from loadShouHuoData and is what
				// liJiGouMai will send.
				shouHuoBean = (MineShouHuoBean) data.getSerializableExtra("bean");

				// Makes name and phone visible again in case the load hid them because no default
				// address existed.
				user_name.setVisibility(View.VISIBLE);
				user_phone.setVisibility(View.VISIBLE);
				user_name.setText(shouHuoBean.getName() + "");
				user_phone.setText(shouHuoBean.getPhone() + "");
				user_address.setText(shouHuoBean.getDetailsadd0() + "");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 立即购买
	 */
	private void liJiGouMai() {
		// A fresh pair list is built on each tap, so repeated taps never carry fields from an
		// earlier attempt.
		pairs = new ArrayList<>();
		pairs.add(new HttpPair("pruductcode", bean.getId())); // 商品id
		pairs.add(new HttpPair("pruductname", bean.getPruductname())); // 商品名称
		pairs.add(new HttpPair("goodsnum", goodsNumber + "")); // 商品数量
		pairs.add(new HttpPair("goodsprice", bean.getPrice())); // 商品价格
		pairs.add(new HttpPair("coustromerid", userId)); // 用户id
		// Keeps only the part after the last slash, e.g. "x/y/a.jpg" sends "a.jpg"; with no slash
		// lastIndexOf gives -1, so the whole string is sent.
		if (equipmentBean.getImg1() != null) {  // 商品图片，去掉前面的URL路径
			String img = equipmentBean.getImg1().substring(equipmentBean.getImg1().lastIndexOf("/") + 1);
			pairs.add(new HttpPair("picjson", img));
		} else {
			pairs.add(new HttpPair("picjson", ""));
		}
		pairs.add(new HttpPair("pruductdetail", bean.getPruductremark() == null ? "" : bean.getPruductremark())); // 商品简要描述，与商品备注一样
		pairs.add(new HttpPair("numuint", bean.getNumuint() == null ? "" : bean.getNumuint())); // 商品单位
		// Same product as the on-screen total, e.g. 3 items at "12.5" send "37.5"; the price
		// string must parse as a decimal number.
		pairs.add(new HttpPair("totalPrice", "" + new BigDecimal(bean.getPrice().trim()).multiply(new BigDecimal(goodsNumber)).doubleValue())); // 商品总价格
		pairs.add(new HttpPair("size", size == null ? "" : size)); // 商品尺码
		pairs.add(new HttpPair("color", color == null ? "" : color)); // 商品颜色
		// The address fields come from shouHuoBean, which must already be set by the default load
		// or the picker.
		pairs.add(new HttpPair("province", shouHuoBean.getProvince())); // 省
		pairs.add(new HttpPair("city", shouHuoBean.getCity())); // 市
		pairs.add(new HttpPair("qu", shouHuoBean.getQu())); // 区
		pairs.add(new HttpPair("detailsadd0", shouHuoBean.getDetailsadd0())); // 详细地址
		pairs.add(new HttpPair("coustromername", shouHuoBean.getName())); // 收货人
		pairs.add(new HttpPair("phone", shouHuoBean.getPhone())); // 收货人手机号码
		pairs.add(new HttpPair("postcode", shouHuoBean.getPostcode())); // 收货人邮编
		pairs.add(new HttpPair("remark", mEditTextBeizhu.getText().toString())); // 备注
		pairs.add(new HttpPair("jyfsorder", "0"));

		// The loading dialog opens in onStart and is closed in onStop or onFinish.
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
				// The payment screen opens only when the server returns an order result; otherwise
				// the user stays here.
				if (result != null) {
					hsOrderList = (ArrayList<HsOrderList>) result.getHsOrderList();
					Intent intent = new Intent(GoodsConfirmActivity.this, PayActivity_Equipment.class);
					// The order list goes under "bean" and the image prefix goes with it, both
					// taken from this response.
					intent.putExtra("bean", hsOrderList);
					intent.putExtra("imgprefix", result.getImgprefix());
					startActivity(intent);
				}
			}
		}, pairs).execute();
	}

	/**
	 * 获得默认的收货地址
	 */
	private void loadShouHuoData() {
		new GetMineShouHuoAsyncTask(self, new TaskListener<MessageDataBean<List<MineShouHuoBean>>>() {

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onStart() {
				showLoading("正在加载...");
			}

			@Override
			public void onFinish(MessageDataBean<List<MineShouHuoBean>> result) throws Exception {
				closeLoading();
				if (result != null) {
					if (result.getData() != null && result.getData().size() > 0) {
						// Every address is checked, so when several carry isflag "1", the last one
						// in the list becomes the default.
						for (int i = 0; i < result.getData().size(); i++) {
							if (result.getData().get(i).getIsflag().equals("1")) {
								shouHuoBean = result.getData().get(i);
							}
						}

						// Fields are filled only when a default was found; otherwise the block
						// below shows the placeholder.
						if (shouHuoBean != null) {
							user_name.setText(shouHuoBean.getName() + "");
							user_phone.setText(shouHuoBean.getPhone() + "");
							user_address.setText(shouHuoBean.getDetailsadd0() + "");
						}
					}

					// An empty or missing list, or one without a default address, hides name and
					// phone and shows the placeholder, which the pay button treats as "no address yet".
					if (result.getData() == null || result.getData().size() == 0 || shouHuoBean == null) {
						user_name.setVisibility(View.GONE);
						user_phone.setVisibility(View.GONE);
						user_address.setText("点击添加收货地址");
					}
				}
			}
		}, userId).execute();
	}
}
