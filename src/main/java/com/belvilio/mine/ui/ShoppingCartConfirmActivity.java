/*
 * Shows the checked cart rows passed in under "paydata", with their total, their count and the
 * user's delivery address, then submits them as one order. The address comes from
 * GetMineShouHuoAsyncTask, which prefers the entry flagged "1", or from MineShouHuoAddressActivity
 * when the user taps the address area. Paying joins the row ids and sends them with the total,
 * remark and address through GetShoppingOrderListAsyncTask, then opens PayActivity_Equipment with
 * the returned order list. When that screen replies RESULT_COMFIRM, this activity replies
 * RESULT_PAY to the cart and closes.
 */
package com.belvilio.mine.ui;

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
import com.belvilio.equipment.ui.PayActivity_Equipment;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MineShoppingCartConfirmAdapter;
import com.belvilio.mine.bean.HsOrderList;
import com.belvilio.mine.bean.MineShoppingCartBean;
import com.belvilio.mine.bean.MineShouHuoBean;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.thread.GetMineShouHuoAsyncTask;
import com.belvilio.mine.thread.GetShoppingOrderListAsyncTask;
import com.belvilio.view.MyListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车确认支付
 */
public class ShoppingCartConfirmActivity extends BaseActivity implements View.OnClickListener{
	@ViewInject(R.id.mine_shopping_cart_confirm_listview)
	private MyListView mListView;
	@ViewInject(R.id.shopping_cart_back)
	private ImageView mImageBack;
	@ViewInject(R.id.mine_shopping_cart_confirm_all)
	private TextView mTextPrice;
	@ViewInject(R.id.total_num)
	private TextView mTextNum;
	@ViewInject(R.id.pay_shopping)
	private TextView mButtonPay;
	@ViewInject(R.id.beizhu_shopping_car)
	private EditText mEditTextBeizhu;
	private MineShoppingCartConfirmAdapter mAdapter;
	private List<MineShoppingCartBean> mCartData;
	/**
	 * Total of all passed rows, computed once in initData and sent as totalprice.
	 */
	private float price;
	@ViewInject(R.id.linear_info)
	private LinearLayout linear_info;
	@SuppressWarnings("unused")
	private TextView user_name, user_phone,user_address;
	private ArrayList<HttpPair> pairs;
	private ArrayList<HsOrderList> hsOrderList;
	private Intent intent;
	/**
	 * Comma-separated row ids, rebuilt on each pay tap and read by commitOrder.
	 */
	private StringBuffer ids;
	@SuppressWarnings("unused")
	private MineShouHuoBean shouHuoBean;
	
	/**
	 * Codes for the address picker; RESULT_ADD_ADDRESS means a bean was returned.
	 */
	public static final int REQUEST_ADD_ADDRESS=10,RESULT_ADD_ADDRESS=103;//地址返回码
	/**
	 * RESULT_COMFIRM comes back from the pay screen; RESULT_PAY is passed on to
	 * ShoppingCartActivity, where it equals that class's own RESULT_PAY of 37.
	 */
	public static final int REQUEST_COMFIRM=119,RESULT_COMFIRM=7,RESULT_PAY=37;//确定购买的状态码
	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_shopping_cart_confirm);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		mImageBack.setOnClickListener(this);
		user_name = (TextView) findViewById(R.id.user_name);
		user_phone = (TextView) findViewById(R.id.user_phone);
		user_address = (TextView) findViewById(R.id.user_address);//地址
		shouHuoBean=new MineShouHuoBean();
	}

	@Override
	protected void initData() {
		intent=getIntent();
		// Expects the "paydata" extra put by ShoppingCartActivity; every row in it counts toward
		// the total.
		mCartData=(List<MineShoppingCartBean>)intent.getExtras().get("paydata");
		mAdapter=new MineShoppingCartConfirmAdapter(mCartData, getApplicationContext());
		mListView.setAdapter(mAdapter);
		// Same BigDecimal sum as on the cart screen but over all the passed rows, e.g. 2 × 12.5
		// plus 1 × 3 gives 28.0.
		BigDecimal total=BigDecimal.ZERO;
		for(int i=0;i<mCartData.size();i++){
			BigDecimal p=new BigDecimal(mCartData.get(i).getGoodsprice());
			total=total.add(new BigDecimal(mCartData.get(i).getGoodsnum()).multiply(p));
		}
		price=total.floatValue();
		mTextPrice.setText(getResources().getString(R.string.shopping_confirm_heji)+price);
		// The count is the number of rows, not the sum of goodsnum.
		mTextNum.setText(getResources().getString(R.string.shopping_confirm_gongji)+mCartData.size()+getResources().getString(R.string.shopping_confirm_shang));
		loadShouHuoData();
	}

	@Override
	protected void setListeners() {
		linear_info.setOnClickListener(this);
	}

	@Override
	protected void setMoreAction() {

	}
	@Override
	@OnClick(R.id.pay_shopping)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopping_cart_back:
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
			break;
		case R.id.pay_shopping:
			if(user_address.getText().equals("点击添加收货地址")){
				showToastForShort("您还没有添加收货地址");
				return;
			}
			// Joins the ids with commas and no trailing comma, e.g. ids 4, 7, 9 give "4,7,9"; the
			// single-row branch gives the same result as the loop.
			ids=new StringBuffer();
			if(mCartData.size()==1){
				ids.append(mCartData.get(0).getId());
			}else{
				for(int i=0;i<mCartData.size();i++){
					if(i==mCartData.size()-1){
						ids.append(mCartData.get(i).getId());
					}else{
						ids.append(mCartData.get(i).getId()+",");
					}
				}
			}
			commitOrder();
			break;
		case R.id.linear_info://地址
			intent=new Intent(this,MineShouHuoAddressActivity.class);
			// Passes type 11 to the address screen; a chosen address comes back with
			// RESULT_ADD_ADDRESS under "bean".
			intent.putExtra("type", 11);
			startActivityForResult(intent, REQUEST_ADD_ADDRESS);
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
		super.onActivityResult(requestCode, resultCode, arg2);
		switch (requestCode) {
		case REQUEST_ADD_ADDRESS:
			if(resultCode==RESULT_ADD_ADDRESS){
				// The chosen address replaces shouHuoBean, and the name and phone views are made
				// visible again.
				shouHuoBean=(MineShouHuoBean)arg2.getSerializableExtra("bean");
				user_name.setVisibility(View.VISIBLE);
				user_phone.setVisibility(View.VISIBLE);
				user_name.setText(shouHuoBean.getName() + "");
				user_phone.setText(shouHuoBean.getPhone() + "");
				user_address.setText(shouHuoBean.getDetailsadd0()
						+ "");
			}
			
			break;
		case REQUEST_COMFIRM:
			if(resultCode==RESULT_COMFIRM){//刷新数据
				// Tells the cart screen the order went through, so the cart reloads its data.
				setResult(RESULT_PAY);
				finish();
			}
			break;
		
		}
	}
	/**确认购买*/
	private void commitOrder() {
		// Builds a new pair list on each call; serviceprice is sent empty, totalprice is the float
		// as text (e.g. "28.0"), and the address fields come from shouHuoBean.
		pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("coustromerid", userId));
		pairs.add(new HttpPair("ids", ids.toString()));
	pairs.add(new HttpPair("serviceprice", ""));
		pairs.add(new HttpPair("jyfsorder", ""));
		pairs.add(new HttpPair("remark", mEditTextBeizhu.getText().toString()));
		pairs.add(new HttpPair("totalprice", price+""));
		pairs.add(new HttpPair("province", shouHuoBean.getProvince()));
		pairs.add(new HttpPair("city", shouHuoBean.getCity()));
		pairs.add(new HttpPair("qu", shouHuoBean.getQu()));
		pairs.add(new HttpPair("detailsadd0", shouHuoBean.getDetailsadd0()));
		pairs.add(new HttpPair("coustromername", shouHuoBean.getName()));
		pairs.add(new HttpPair("phone", shouHuoBean.getPhone()));
		pairs.add(new HttpPair("postcode", shouHuoBean.getPostcode()));
		pairs.add(new HttpPair("jyfsorder", "0"));
		new GetShoppingOrderListAsyncTask(this,
				new TaskListener<MyOrderBean>() {

					@Override
					public void onStop(boolean isNoNet) {
						// Closes the loading dialog on stop without showing a toast.
						closeLoading();
					}

					@Override
					public void onStart() {
						showLoading(getResources().getString(R.string.shopping_loading));
					}

					@Override
					public void onFinish(MyOrderBean result)
							throws Exception {
						// A null result leaves the user on this screen; otherwise the returned
						// order list and image prefix go to the pay screen with flag 23.
						if (result != null) {
							hsOrderList = (ArrayList<HsOrderList>) result
									.getHsOrderList();
							Intent intent = new Intent(
									ShoppingCartConfirmActivity.this,
									PayActivity_Equipment.class);
							intent.putExtra("bean", hsOrderList);
							intent.putExtra("imgprefix", result.getImgprefix());
							intent.putExtra("flag", 23);
							startActivityForResult(intent, REQUEST_COMFIRM);
							
						}
					}
				}, pairs).execute();
	}
	/**加载收货地址*/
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
				if (null!=result&&null!=result.getData()&&result.getData().size() > 0) {
					boolean hasDefault=false;
					for (int i = 0; i < result.getData().size(); i++) {
						// Picks the address flagged "1"; if several are flagged, the last one
						// wins. If none is, the placeholder is shown and checkout is blocked.
						if (result.getData().get(i).getIsflag().equals("1")) {
							shouHuoBean=result.getData().get(i);
							hasDefault=true;
						}
					}
					if (hasDefault) {
						user_name.setText(shouHuoBean.getName() + "");
						user_phone.setText(shouHuoBean.getPhone() + "");
						user_address.setText(shouHuoBean.getDetailsadd0() + "");
					} else {
						user_name.setVisibility(View.GONE);
						user_phone.setVisibility(View.GONE);
						user_address.setText("点击添加收货地址");
					}
				}
				// A null or empty reply is handled the same way as having no default: name and
				// phone are hidden and the placeholder text is shown.
				if(null==result||null==result.getData()||result.getData().size()==0){
					user_name.setVisibility(View.GONE);
					user_phone.setVisibility(View.GONE);
					user_address.setText("点击添加收货地址");
				}
			}
		}, userId).execute();
	}
}
