/*
 * Shows one saved delivery address, passed in as a serialized bean under the "bean" extra, and
 * lets the user edit or delete it. setContentView reads the bean before initElement fills the text
 * views from it. Edit opens the edit screen for a result. A RESULT reply from that screen, or a
 * successful delete task, ends this screen with RESULTCHANGE_ADDRESS so the caller can tell the
 * address changed.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.equipment.thread.DeleteAddressAsyncTask;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MineShouHuoBean;

public class MineLookShouHuoActivity extends BaseActivity implements View.OnClickListener{
	
	private ImageView mBack;
	private TextView mTextChange;
	private Intent intent;
	private MineShouHuoBean bean;
	
	private LinearLayout linear_delete;

	private TextView mTextName;
	private TextView mTextPhone;
	private TextView mTextPost;
	private TextView mTextProvince;
	private TextView mTextCity;
	private TextView mTextArea;
	private TextView mTextAddress;
	
	/**
	 * Request code that tags the edit-screen launch, so onActivityResult can tell its reply apart
	 * from others.
	 */
	public static final int REQUEST_CODE = 52;
	/**
	 * Result code this screen expects from the edit screen when an edit was saved.
	 */
	public static final int RESULT = 53;
	/**
	 * Result code this screen hands back to its own caller after an edit or a delete.
	 */
	public static final int RESULTCHANGE_ADDRESS = 35;
	@Override
	protected void setContentView() {
		// The bean is read here, before initElement, because initDetail dereferences it; the
		// launching intent must carry it.
		bean = (MineShouHuoBean) getIntent().getSerializableExtra("bean");
		setContentView(R.layout.mine_look_shou_huo_dizhi);
	}

	@Override
	protected void initElement() {
		mTextChange = (TextView)findViewById(R.id.button_look_add_address_save);
		mTextChange.setOnClickListener(this);
		mBack = (ImageView)findViewById(R.id.return_look_change_shouhuo_address);
		mBack.setOnClickListener(this);
		linear_delete = (LinearLayout) findViewById(R.id.linear_delete);
		linear_delete.setOnClickListener(this);
		
		mTextName = (TextView) findViewById(R.id.look_name);
		mTextPhone = (TextView) findViewById(R.id.look_phone);
		mTextPost = (TextView) findViewById(R.id.look_post);
		mTextProvince = (TextView) findViewById(R.id.look_province);
		mTextCity = (TextView) findViewById(R.id.look_city);
		mTextArea = (TextView) findViewById(R.id.look_area);
		mTextAddress = (TextView) findViewById(R.id.look_address);
		
		initDetail();
	}
	
	private void initDetail(){
		// Appending "" turns a null field into the text "null". Only the postcode is null-checked
		// and shown blank instead.
		mTextPhone.setText(bean.getPhone() + "");
		mTextName.setText(bean.getName() + "");
		if(bean.getPostcode() != null){
			mTextPost.setText(bean.getPostcode() + "");
		}else{
			mTextPost.setText("");
		}
		mTextProvince.setText(bean.getProvince() + "");
		mTextCity.setText(bean.getCity() + "");
		mTextArea.setText(bean.getQu() + "");
		mTextAddress.setText(bean.getDetailsadd0() + "");
		
		
	}

	@Override
	protected void initData() {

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
		case R.id.return_look_change_shouhuo_address:
			finish();
			break;
		case R.id.button_look_add_address_save:
			intent = new Intent(this , MineEditShouHuoAddressActivity.class);
			// The same bean is forwarded so the edit screen starts from the values shown here.
			intent.putExtra("bean", bean);
			startActivityForResult(intent, REQUEST_CODE);
			break;
		case R.id.linear_delete:
			delete();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE:
			// Any other result code, such as RESULT_CANCELED (0) from pressing back, leaves this
			// screen open with the old data.
			if(resultCode == RESULT){
				setResult(RESULTCHANGE_ADDRESS);
				finish();
			}
			break;

		default:
			break;
		}
	}
	
	private void delete(){
		// The task is built with the bean's id. onStart shows the loading view, and both onStop
		// and onFinish close it, so it is dismissed whether or not the request completes.
		DeleteAddressAsyncTask task = new DeleteAddressAsyncTask(self, new TaskListener<MessageDataBean>() {
			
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
				// A null result or an unsuccessful one keeps the screen open with no message.
				if(result != null && result.getSuccess()){
					setResult(RESULTCHANGE_ADDRESS);
					finish();
				}
			}
		}, bean.getId());
		task.execute();
	}

}
