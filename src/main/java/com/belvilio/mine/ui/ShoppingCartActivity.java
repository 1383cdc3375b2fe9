/*
 * Shows the user's cart in a swipe-to-delete list, keeps one checked flag per row, and totals the
 * checked rows. The cart is fetched by GetShoppingCartAsyncTask for userId, and a new
 * MineShoppingCartAdapter is built after each load or edit. The adapter reports row taps through
 * clickItem, and the select-all row sets every flag at once. Flags in mCheckManager pair with
 * mCartBean by index, and notifyPrice reads them back from the adapter before summing. Checked
 * rows go to ShoppingCartConfirmActivity, and a RESULT_PAY reply clears select-all and reloads the
 * cart.
 */
package com.belvilio.mine.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.CheckBoxCallBack;
import com.belvilio.mine.adapter.MineShoppingCartAdapter;
import com.belvilio.mine.bean.MineShoppingCartBean;
import com.belvilio.mine.bean.MyOrderBean;
import com.belvilio.mine.thread.DeleteCarGoodaAsyncTask;
import com.belvilio.mine.thread.GetShoppingCartAsyncTask;
import com.belvilio.mine.view.SwipeMenu;
import com.belvilio.mine.view.SwipeMenuCreator;
import com.belvilio.mine.view.SwipeMenuItem;
import com.belvilio.mine.view.SwipeMenuListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车界面
 */
@SuppressLint("ResourceAsColor")
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener,CheckBoxCallBack{
	private Intent intent;
	private Bundle bundle;
	
	@ViewInject(R.id.shopping_listview)
	private SwipeMenuListView mListView;
	private MineShoppingCartAdapter mAdapter;
	/**
	 * Request codes for the confirm and edit screens; RESULT_PAY has the value 37, the same value
	 * that ShoppingCartConfirmActivity sets when its order goes through.
	 */
	@SuppressWarnings("unused")
	public static final int REQUEST_PAY=35,EDIT_CODE=34,RESULT_PAY=37;
	@ViewInject(R.id.shopping_cart_back)
	private ImageView mImageBack;
	@ViewInject(R.id.shopping_cart_edit)
	private TextView mTextViewEdit;
	@ViewInject(R.id.pay_shopping)
	private TextView mTextPay;
	@ViewInject(R.id.mine_shopping_cart_checbox)
	private RelativeLayout mChecBoxSelectAll;
	@ViewInject(R.id.mine_shopping_cart_checbox_img)
	private ImageView mine_shopping_cart_checbox_img;
	private boolean IsCheckAll;//标记当前全选是否被选择
	@ViewInject(R.id.mine_shopping_cart_checbox_tv)
	private TextView mine_shopping_cart_checbox_tv;
	@ViewInject(R.id.mine_shopping_cart_total_num)
	private TextView mTextTotal;
	/**
	 * Last computed total of the checked rows, summed in BigDecimal and then stored as a float.
	 */
	private float price = 0f;
	private CheckBoxCallBack mCallBack;
	/**
	 * One flag per row of mCartBean at the same index; notifyPrice replaces it with the adapter's
	 * array, and deleteCarGoods shifts it when a row is removed.
	 */
	private boolean[] mCheckManager;
	private List<MineShoppingCartBean> mCartBean;
	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_shopping_cart);
		ViewUtils.inject(this);
		// Kept as a field so the anonymous task listener in loadShoppingCartData can hand this
		// activity to the adapter as its callback.
		mCallBack=this;
		bundle=new Bundle();
		mCartBean=new ArrayList<MineShoppingCartBean>();
		
	}

	@Override
	protected void initElement() {
		mTextViewEdit.setOnClickListener(this);
		mImageBack.setOnClickListener(this);
		mTextPay.setOnClickListener(this);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initData() {
		initListView();
		loadShoppingCartData();
		// loadShoppingCartData only starts an async task, so mCartBean is still empty here and
		// this array has length zero until notifyPrice replaces it with the adapter's array.
		mCheckManager=new boolean[mCartBean.size()];
	}

	@Override
	protected void setListeners() {
		mChecBoxSelectAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The adapter exists only after the first load finishes, so taps before then do
				// nothing.
				if(mAdapter==null){
					return;
				}
				// Flips select-all and writes the same value into every flag, then hands the array
				// to the adapter so the rows redraw and the total is recomputed.
				if(IsCheckAll){
					IsCheckAll=false;
					mine_shopping_cart_checbox_img.setImageResource(R.drawable.weixuanzhong);
					for(int i=0;i<mCartBean.size();i++){
						mCheckManager[i]=false;
					}
				}else{
					IsCheckAll=true;
					mine_shopping_cart_checbox_img.setImageResource(R.drawable.duihaohongdi);
					for(int i=0;i<mCartBean.size();i++){
						mCheckManager[i]=true;
					}
				}
				mAdapter.setmCheckManager(mCheckManager);
				mAdapter.notifyDataSetChanged();
				notifyPrice();
			}
		});
		
	}

	@Override
	protected void setMoreAction() {

	}
	//加载购物车列表数据
	private void loadShoppingCartData() {
		new GetShoppingCartAsyncTask(getApplicationContext(), new TaskListener<MessageDataBean<List<MineShoppingCartBean>>>(){

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onStart() {
				showLoading("正在加载");
			}

			@Override
			public void onFinish(MessageDataBean<List<MineShoppingCartBean>> result)
					throws Exception {
				closeLoading();
				// Refills the existing list object instead of making a new one; an empty or null
				// result leaves the cart empty but still builds an adapter, so the total shows
				// "¥0.0".
				if(mCartBean.size()>0&&mCartBean!=null){
					mCartBean.clear();
				}
				if(result!=null&&result.getData()!=null && result.getData().size()>0){
					List<MineShoppingCartBean> bean=result.getData();
					for(int i=0;i<bean.size();i++){
						mCartBean.add(bean.get(i));
					}
				}
				mAdapter = new MineShoppingCartAdapter(mCartBean,getApplicationContext(),mCallBack);
				mListView.setAdapter(mAdapter);
				
				notifyPrice();
			}
			
		}, userId).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopping_cart_back://返回
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
			break;
		case R.id.shopping_cart_edit://编辑
			intent=new Intent(this,ShoppingCartEditActivity.class);
			// The whole cart goes to the edit screen under "cartdata", and its reply returns under
			// EDIT_CODE; the bundle field is reused across clicks, so keys put in by earlier
			// clicks stay in it.
			bundle.putSerializable("cartdata",(Serializable)mCartBean);
			intent.putExtras(bundle);
			startActivityForResult(intent, EDIT_CODE);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.pay_shopping://结算
			intent=new Intent(this,ShoppingCartConfirmActivity.class);
			List<MineShoppingCartBean> cartDatas=new ArrayList<MineShoppingCartBean>();
			int num=0;//记录选中的商品数
			// Collects checked rows in list order; mCheckManager must have at least
			// mCartBean.size() entries at this point.
			for(int i=0;i<mCartBean.size();i++){
				if(mCheckManager[i]){
					cartDatas.add(mCartBean.get(i));
					num++;
				}
			}
			// With nothing checked, only a toast is shown and no screen opens.
			if(num==0){
				showToastForShort("请选择结算商品");
			}else{
				bundle.putSerializable("paydata",(Serializable)cartDatas);
				intent.putExtras(bundle);
				startActivityForResult(intent, REQUEST_PAY);
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case EDIT_CODE://编辑页面返回的数据
			// Select-all is cleared whether or not the edit was saved.
			IsCheckAll=false;
			mine_shopping_cart_checbox_img.setImageResource(R.drawable.weixuanzhong);
			if(resultCode==RESULT_OK){
				// On RESULT_OK, the edited list from "editfinish" replaces mCartBean outright and
				// a new adapter is built over it.
				mCartBean=(List<MineShoppingCartBean>)data.getExtras().getSerializable("editfinish");
				mAdapter = new MineShoppingCartAdapter(mCartBean,getApplicationContext(),this);
				mListView.setAdapter(mAdapter);
				notifyPrice();
			}
			break;
		case REQUEST_PAY://结算页面返回
			// Only a paid order reloads the cart; backing out of the confirm screen keeps the
			// current list and checks.
			if(resultCode==RESULT_PAY){
				IsCheckAll=false;
				mine_shopping_cart_checbox_img.setImageResource(R.drawable.weixuanzhong);
				loadShoppingCartData();
			}
			
			break;

		default:
			break;
		}
		
	}
	
	
	// dp 转 px
	private int dp2px(int dp) {
		// Scales by screen density and truncates, e.g. 60dp at density 1.5 gives 90px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}
	
	private void initListView() {
	    // 创建菜单
	    SwipeMenuCreator creator = new SwipeMenuCreator() {
	        @Override
	        public void create(SwipeMenu menu) {
	            // Each row gets one red delete item 60dp wide, so the click listener only handles
	            // index 0.
	            SwipeMenuItem item = new SwipeMenuItem(ShoppingCartActivity.this);
	            // 添加背景
	            item.setBackground(new ColorDrawable(Color.rgb(227, 1, 0)));
	            // 添加名字
	            item.setTitle("删除");
	            // 名字颜色
	            item.setTitleColor(Color.WHITE);
	            // 背景宽度
	            item.setWidth(dp2px(60));
	            //名字大小
	            item.setTitleSize(15);
	            // 添加到列表
	            menu.addMenuItem(item);
	        }
	    };
	 
	    // 设置creator
	    mListView.setMenuCreator(creator);
	    // 监听事件
	    mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
	        @Override
	        public void onMenuItemClick(int pos, SwipeMenu menu, int index) {
	         
	            switch (index) {
	            case 0://删除
	            	deleteCarGoods(pos);
	                break;
	            }
	        }
	    });
	}
	private void deleteCarGoods(final int position) {
		// Holds a reference to the row so the reply can find it again after other rows have moved.
		final MineShoppingCartBean row = mCartBean.get(position);
		// The delete request names the row by its id plus product, school, size and color, and
		// sends userId as the customer.
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("id", mCartBean.get(position).getId()));
		pairs.add(new HttpPair("pruductname", mCartBean.get(position).getPruductname()));
		pairs.add(new HttpPair("belongschoolcode", mCartBean.get(position).getBelongschoolcode()));
		pairs.add(new HttpPair("belongschoolname", mCartBean.get(position).getBelongschoolname()));
		pairs.add(new HttpPair("coustromerid", userId));
		pairs.add(new HttpPair("size", mCartBean.get(position).getSize()));
		pairs.add(new HttpPair("color", mCartBean.get(position).getColor()));
		new DeleteCarGoodaAsyncTask(self,new TaskListener<MessageDataBean<MyOrderBean>>() {

			@Override
			public void onStop(boolean isNoNet) {
				// Shows a network toast; the row stays in the list.
				showToastForShort("请检查网络设置");
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFinish(MessageDataBean<MyOrderBean> result)
					throws Exception {
				// The row is removed locally only when the server reports success; a null result
				// changes nothing. It is found again by identity, as an earlier delete may have
				// moved it.
				int at = mCartBean.indexOf(row);
				if (result != null && at >= 0) {
					if (result.getSuccess()) {
						mCartBean.remove(at);
						// Shifts the flags after the removed row down by one so they stay aligned
						// with mCartBean; the array keeps its length, and the last slot keeps its
						// old value but is not read, since the loops stop at mCartBean.size().
						// E.g. flags [T,F,T] with row 0 removed become [F,T,T], and only [F,T] is
						// read.
						System.arraycopy(mCheckManager, at + 1, mCheckManager, at, mCheckManager.length - at - 1);
						mAdapter.notifyDataSetChanged();
						notifyPrice();//删除后计算价格
					} else {
						showToastForShort("删除失败");
					}
				}
			}
		}, pairs).execute();
		}
	/** 价格变化发方法 */
	private void notifyPrice() {
		// Sums goodsnum times goodsprice over the checked rows in BigDecimal and converts to float
		// once, e.g. checked rows 2 × 12.5 and 1 × 3 give 28.0, shown as "¥28.0".
		BigDecimal total = BigDecimal.ZERO;
		// Replaces the field with the adapter's array, so after each call mCheckManager is
		// whatever array the adapter holds.
		mCheckManager = mAdapter.getmCheckManager();
		for (int i = 0; i < mCartBean.size(); i++) {
			if (mCheckManager[i]) {
				BigDecimal p = new BigDecimal(mCartBean.get(i).getGoodsprice());
				total = total.add(new BigDecimal(mCartBean.get(i).getGoodsnum()).multiply(p));
			}
		}
		price = total.floatValue();
		mTextTotal.setText("¥" + price);
	}

	@Override
	public void clickItem(View v, int position, boolean IsCheck) {
		// Called by the adapter when a row's check is toggled; stores that row's new state before
		// the total is recomputed.
		mCheckManager[position] = IsCheck;
		mAdapter.notifyDataSetChanged();
		// 调用价格变化方法
		notifyPrice();
		// Counts the checked rows; select-all turns on only when every row is checked and turns
		// off otherwise.
		int b=0;
		// 当前选择有选择的点击后的来判断全选是否被选中
		for(int i=0;i<mCartBean.size();i++){
			if(mCheckManager[i]){
				b++;
			}
		}
		if (b ==mCartBean.size()) {
			IsCheckAll = true;
			mine_shopping_cart_checbox_img.setImageResource(R.drawable.duihaohongdi);
		} else {
			IsCheckAll = false;
			mine_shopping_cart_checbox_img.setImageResource(R.drawable.weixuanzhong);
		}
	}
	
}
