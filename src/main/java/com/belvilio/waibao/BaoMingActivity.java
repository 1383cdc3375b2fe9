/*
 * Shows one event's details and submits a sign-up for it. setContentView inflates the layout,
 * wires the form through initview and fills the header views from the "app" extra, while
 * initElement binds the back button and sets the title. Pressing the sign-up button checks the
 * name and phone, then getAppExperienceList sends four fields on a background task. Both ways out
 * set result code 3003 with a boolean "state" extra, which is true only after a successful
 * sign-up, so the caller can tell the two apart.
 */
package com.belvilio.waibao;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.common.util.StringUtil;
import com.belvilio.main.ui.R;
import com.belvilio.tools.NumberUtil;
import com.belvilio.tools.VipUserCache;
import com.belvilio.waibao.thread.BaoMingAsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * @about 活动报名
 */
public class BaoMingActivity extends BaseActivity{
	private ImageView templateButtonLeft;
    private TextView titleView;
    private TextView smallTitle;
    protected RelativeLayout baseButRight;
	private EditText edit_name;
	private EditText edit_tel;
	private Button btn_baoming;
	private ImageView img_head;
	private TextView text_title;
	private TextView text_adress;
	private TextView text_data;
	private TextView text_content;
	private ImageLoader imageLoader;
	/**
	 * Set once in setContentView from the "app" extra; it supplies the activity id sent with the
	 * sign-up, so submitting relies on it being non-null.
	 */
	private Activity.App mApp;
	
	public  void initview(){
		img_head = (ImageView) findViewById(R.id.img_head);
		text_title = (TextView) findViewById(R.id.text_title);
		text_adress = (TextView) findViewById(R.id.text_adress);
		text_data = (TextView) findViewById(R.id.text_data);
		text_content = (TextView) findViewById(R.id.text_content);
		
		edit_name =(EditText) findViewById(R.id.edit_name);
		edit_tel = (EditText)findViewById(R.id.edit_tel);
		btn_baoming = (Button) findViewById(R.id.btn_baoming);
		btn_baoming.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The name is trimmed only for this check; the untrimmed text is what gets sent.
				// If the phone check returns false, nothing more happens in this handler.
				if (StringUtil.isNullOrEmpty(edit_name.getText().toString().trim())) {
					showToastForShort("请输入姓名");
				}
				 else if (NumberUtil.isOrNotPhoneDianHua(self,edit_tel.getText().toString().trim())) {
					getAppExperienceList();
			}
				
			}
		});
	}

	/**
	 * 提交报名
	 *
	 */
	public void getAppExperienceList() {
		// Loading is closed in both onStop and onFinish, so it ends whether the task stops early
		// or completes.
		showLoading();
		
		VipUserCache vip = new VipUserCache(
				getApplicationContext());
		String usid = vip.getId();
		ArrayList<HttpPair> pairs = new ArrayList<HttpPair>();
		// The four fields are activityid, contacts, loginid and telephone; loginid is the cached
		// user id read just above.
		pairs.add(new HttpPair("activityid", mApp.getActivityId()));
		pairs.add(new HttpPair("contacts", edit_name.getText().toString()));
		pairs.add(new HttpPair("loginid", usid));
		pairs.add(new HttpPair("telephone", edit_tel.getText().toString()));
		BaoMingAsyncTask task = new BaoMingAsyncTask(self,
				new TaskListener<MessageDataBean<String>>() {
					@Override
					public void onStop(boolean isNoNet) {
						closeLoading();
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(MessageDataBean<String> result)
							throws Exception {

						closeLoading();
						// A null result only closes the loading view; no toast is shown and the
						// screen stays open.
						if (result != null) {
							if (result.getSuccess()) {

								Intent intent = new Intent();
									// The result is set before finish so the caller receives
									// state=true with code 3003; the toast uses the application
									// context, so it can still appear after this screen closes.
									intent.putExtra("state",true);
									// 3003: 返回给调用方的结果码
									setResult(3003,
											intent);
									BaoMingActivity.this.finish();
									Toast.makeText(getApplicationContext(), "报名成功", 0).show();
							
							} else {
								// On failure the server's message is shown and the form stays open
								// for another try.
								Toast.makeText(getApplicationContext(),
										result.getMsg(), 0).show();
							}
						}

					}
				}, pairs);
		task.execute();
	}
	/**
	 * Builds the same four fields as getAppExperienceList, keyed by name in a map instead of a
	 * pair list.
	 */
	private Map<String, Object> mkCategoryQueryStringMap() {
		VipUserCache vip = new VipUserCache(
				getApplicationContext());
		String usid = vip.getId();
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("activityid", mApp.getActivityId());
		dataMap.put("contacts", edit_name.getText().toString());
		dataMap.put("loginid", usid);
		dataMap.put("telephone", edit_tel.getText().toString());

		return dataMap;
	}

	@Override
	protected void setListeners() {
		 // templateButtonLeft is assigned in initElement, so that must run before this. Going back
		 // reports state=false under the same code 3003.
		 templateButtonLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("state", false);
				setResult(3003, intent);
				BaoMingActivity.this.finish();
			}
			
		});
	}

	@Override
	protected void setMoreAction() {

		
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_huodongbaoming);
		initview();
		imageLoader = ImageLoader.getInstance(this);
		mApp = (Activity.App) getIntent().getSerializableExtra("app");
		if(mApp != null){
			// Only the first entry that convertStrToArray gives from Img1 is loaded; without an
			// image the bannerbg drawable is used. Any text view whose value is empty keeps the
			// text from the layout.
			if (!ToolUtils.isEmpty(mApp.getImg1())) {
				ArrayList<String> imgs = ToolUtils.convertStrToArray(mApp
						.getImg1());
				
				imageLoader.addTask(imgs.get(0),
						img_head);
				
			} else {
				img_head.setImageResource(R.drawable.bannerbg);
			}
			if (!ToolUtils.isEmpty(mApp.getActivityName())) {
				text_title.setText(mApp.getActivityName());
			}
			if (!ToolUtils.isEmpty(mApp.getActivityPlace())) {
				text_adress.setText(mApp.getActivityPlace());
			}
			if (!ToolUtils.isEmpty(mApp.getAdddate())) {
				text_data.setText(mApp.getAdddate());
			}
			if (!ToolUtils.isEmpty(mApp.getActivityIntroduction())) {
				text_content.setText(mApp.getActivityIntroduction());
			}
		}
		
	}

	@Override
	protected void initData() {

	
	}


	@Override
	protected void initElement() {
		templateButtonLeft = (ImageView) findViewById(R.id.return_huodongbaoming);
    	titleView = (TextView) findViewById(R.id.textview_huodongbaoming);
    	titleView.setText("活动报名");
		
	}
}
