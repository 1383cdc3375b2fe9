/*
 * Shows the user's saved shipping addresses in a swipe-to-delete list and lets them add, edit,
 * delete, or pick one of them. loadData fetches the list for userId asynchronously and rebuilds
 * the adapter; every add, edit, or delete that succeeds ends with another loadData. The confirm
 * button takes the checked row from the adapter's selection map. When the screen was opened with a
 * "type" extra of 11, the chosen address goes back to the caller; otherwise the choice is only
 * submitted to the server.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.equipment.thread.DeleteAddressAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.mine.adapter.MineChangeShouHuoAddressAdapter;
import com.belvilio.mine.bean.MineShouHuoBean;
import com.belvilio.mine.thread.AddMineShouHuoAsyncTask;
import com.belvilio.mine.thread.GetMineShouHuoAsyncTask;
import com.belvilio.mine.view.SwipeMenu;
import com.belvilio.mine.view.SwipeMenuCreator;
import com.belvilio.mine.view.SwipeMenuItem;
import com.belvilio.mine.view.SwipeMenuListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改收货地址
 */
public class MineShouHuoAddressActivity extends BaseActivity implements android.view.View.OnClickListener{

	@ViewInject(R.id.comfirm)
	private TextView comfirm;
	@ViewInject(R.id.return_change_shouhuo_address)
	private ImageView mImageView;
	@ViewInject(R.id.listview_change_address_mine)
	private SwipeMenuListView mListView;
	@ViewInject(R.id.textview_add_shou_huo_address)
	private TextView mTextViewAddAddress;
	/**
	 * Row index to checked flag, read from the adapter each time confirm is tapped.
	 */
	private HashMap<Integer, Boolean> isSelected;
	private Intent intent;
	/**
	 * Request codes for the add and edit screens, and the result codes from those screens that
	 * cause a reload; RESULT_ADD_ADDRESS is instead the code this screen returns to its own
	 * caller.
	 */
	public static final int ADD_ADDRESS = 18;
	public static final int CHANGE_ADDRESS = 34;
	public static final int RESULTCHANGE_ADDRESS = 35;
	public static final int RESULT_ADD_ADDRESS = 103;
	private static final int RESULT_CODE_ADD = 50;
	public static final String SER_KEY = "com.andy.ser";
	private List<MineShouHuoBean> bean;
	private MineChangeShouHuoAddressAdapter adapter;
	/**
	 * True when the last fetch returned an empty list. It is passed to the add screen so that
	 * screen knows no address exists yet.
	 */
	private boolean isFirst;
	private boolean isSingle;

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.mine_change_shou_huo_address);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
		comfirm.setOnClickListener(this);
		mImageView.setOnClickListener(this);
		mTextViewAddAddress.setOnClickListener(this);
		bean = new ArrayList<MineShouHuoBean>();
		initListView();
	}

	@Override
	protected void initData() {
		loadData();

	}
     /**
      * Each call creates a new adapter over the returned list, so the list view always reflects
      * the latest server state.
      */
     private void loadData (){
		new GetMineShouHuoAsyncTask(self, new TaskListener<MessageDataBean<List<MineShouHuoBean>>>() {

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onStart() {
				showLoading("\u6b63\u5728\u52a0\u8f7d...");
			}

			@Override
			public void onFinish(MessageDataBean<List<MineShouHuoBean>> result)
					throws Exception {
				closeLoading();
				// The old list is emptied before the result is checked, so a null result leaves an
				// empty list behind.
				bean.clear();
				if(null !=result){
					bean = result.getData();
					adapter = new MineChangeShouHuoAddressAdapter(MineShouHuoAddressActivity.this,bean);
					mListView.setAdapter(adapter);
					// An empty result marks the next address to be added as the first one.
					if (result.getData().size() == 0) {
						isFirst = true;
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

			}
		}, userId).execute();
	 
     }
	@Override
	protected void setListeners() {
         mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				intent = new Intent(MineShouHuoAddressActivity.this, MineLookShouHuoActivity.class);
				// Rows map one-to-one to indexes in bean, because the list view has no header row.
				intent.putExtra("bean",(Serializable) bean.get(position));
				startActivityForResult(intent, CHANGE_ADDRESS);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			}
		});
	}

	@Override
	protected void setMoreAction() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textview_add_shou_huo_address:
			// Clears a stale isFirst when addresses now exist.
			if (bean.size() > 0) {
				isFirst= false;
			}
			intent = new Intent(this, MineAddShouHuoDiZhiActivity.class);
			intent.putExtra("isFirst", isFirst);
			startActivityForResult(intent, ADD_ADDRESS);
			overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
			break;
		case R.id.return_change_shouhuo_address:
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
			break;
		case R.id.comfirm:
			// With no adapter or no addresses there is nothing to select, so confirm does nothing.
			if (adapter == null || bean == null || bean.isEmpty()) {
				break;
			}
			isSingle = false;
			if(bean.size() ==1){
				isSingle = true;
			}
			isSelected = adapter.getIsSelected();
			int change = 0;
			// Keeps the last checked index; with no row checked it stays 0. For example, flags
			// {0:false, 1:true, 2:false} give change = 1.
			for (int i = 0; i < isSelected.size(); i++) {
				if (isSelected.get(i)) {
					change = i;
				}
			}
			MineShouHuoBean selectBean = bean.get(change);
			// A "type" extra of 11 means the caller wants a selected address returned through its
			// own intent.
			if (getIntent().getIntExtra("type", 0) == 11) {
				if(isSingle){
					getIntent().putExtra("bean", selectBean);
					setResult(RESULT_ADD_ADDRESS,getIntent());
					finish();
				}else{
				// With more than one address, the chosen one is also submitted through
				// changeAddress before the screen closes.
				getIntent().putExtra("bean", selectBean);
				setResult(RESULT_ADD_ADDRESS,getIntent());
				changeAddress(selectBean);
				finish();
				}
			}else{
				// When only one address exists, a toast is shown instead of a request.
				if(isSingle){
					showToastForShort("\u6539\u5730\u5740\u5df2\u7ecf\u662f\u9ed8\u8ba4\u5730\u5740");
				}else{
				changeAddress(selectBean);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case ADD_ADDRESS:
			// The list is reloaded only when the child screen reports a change; a back press or
			// any other result code leaves it as it is.
			if (resultCode == RESULT_CODE_ADD) {
				loadData();
			}
			break;
		case CHANGE_ADDRESS:
			if(resultCode ==RESULTCHANGE_ADDRESS){
				loadData();
			}
			break;
		}
	}
	
	/**
	 * Converts dp to pixels with the current screen density, truncating the result. For example,
	 * 80 dp at density 2.0 gives 160 px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * listview初始化数据源
	 */
	private void initListView() {

		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// The menu has a single item, so index 0 in the click listener below is always
				// this delete action.
				SwipeMenuItem item1 = new SwipeMenuItem(
						MineShouHuoAddressActivity.this);
				item1.setBackground(new ColorDrawable(Color.rgb(0xE3, 0x01,
						0x00)));
				item1.setTitle("\u5220\u9664");
				item1.setTitleColor(Color.WHITE);
				item1.setWidth(dp2px(80));
				item1.setTitleSize(15);
				menu.addMenuItem(item1);

			}
		};
		// 设置滑动删除创造属性
		mListView.setMenuCreator(creator);
		// 设置滑动删除点击事件
		mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(int position, SwipeMenu menu, int index) {

				switch (index) {
				case 0:
					delete(bean.get(position));
					break;
				}
			}
		});

	}

	private void delete(MineShouHuoBean data) {
		new DeleteAddressAsyncTask(self, new TaskListener<MessageDataBean>() {

			@Override
			public void onStart() {
				showLoading();
			}

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onFinish(MessageDataBean result) throws Exception {
				closeLoading();
				if (null != result) {
					boolean success = result.getSuccess();
					if (success) {
						// After a successful delete the whole list is fetched again rather than
						// the row being removed locally.
						loadData();
					}
				}

			}
		}, data.getId()).execute();
	}
	/**
	 * 修改地址
	 * @param bean 地址详情
	 */
	private void changeAddress(MineShouHuoBean bean) {

		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		pairs.add(new HttpPair("area",bean.getQu()));
		pairs.add(new HttpPair("customerid", userId));
		pairs.add(new HttpPair("detailsadd0", bean.getDetailsadd0()));
		pairs.add(new HttpPair("city", bean.getCity()));
		pairs.add(new HttpPair("province", bean.getProvince()));
		pairs.add(new HttpPair("id", bean.getId()));
		// Every field of the chosen address is resent along with flag "1". Success and failure
		// each get a toast, and a null result shows nothing.
		pairs.add(new HttpPair("flag", "1"));
		pairs.add(new HttpPair("name", bean.getName()));
		pairs.add(new HttpPair("postcode", bean.getPostcode()));
		pairs.add(new HttpPair("phone", bean.getPhone()));


		new AddMineShouHuoAsyncTask(self, new TaskListener<MessageDataBean>() {

			@Override
			public void onStop(boolean isNoNet) {
				closeLoading();
			}

			@Override
			public void onStart() {
				showLoading("\u6b63\u5728\u63d0\u4ea4");

			}

			@Override
			public void onFinish(MessageDataBean result)

			throws Exception {
				closeLoading();
				if (null != result) {
					boolean success = result.getSuccess();
					if (success) {
						showToastForShort("\u64cd\u4f5c\u6210\u529f");
					}else{
						showToastForShort("\u64cd\u4f5c\u5931\u8d25");
					}
				}
			}
		}, pairs).execute();
	}

}
