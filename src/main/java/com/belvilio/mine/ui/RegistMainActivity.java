/*
 * Lets the user choose how to register: by phone, by account or by email. It opens the matching
 * activity and finishes itself in each case, so back navigation skips this chooser; the back link
 * just closes it.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RegistMainActivity extends BaseActivity implements OnClickListener{
	@ViewInject(R.id.textview_yonghu)
	private TextView textview_yonghu;
	
	@ViewInject(R.id.textview_myPhone)
	private TextView textview_myPhone;
	
	@ViewInject(R.id.textview_mail)
	private TextView textview_mail;
	
	@ViewInject(R.id.textView_back_registMainActivity)
	private TextView textView_back_registMainActivity;

	@Override
	protected void setContentView() {
		setContentView(R.layout.log_in_select);
	}

	@Override
	protected void initElement() {
		// Binds the four @ViewInject TextViews so setListeners can attach this activity as their
		// click listener.
		ViewUtils.inject(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void setListeners() {
		textview_myPhone.setOnClickListener(this);
		textview_mail.setOnClickListener(this);
		textview_yonghu.setOnClickListener(this);
		textView_back_registMainActivity.setOnClickListener(this);
	}

	@Override
	protected void setMoreAction() {
		
	}

	@Override
	public void onClick(View v) {
		// Each choice replaces this screen with the chosen registration flow; only the email flow
		// is launched with startActivityForResult, using request code 999.
		switch (v.getId()) {
		case R.id.textView_back_registMainActivity:
			finish();
			break;

		case R.id.textview_myPhone:
			Intent intentPhone = new Intent(this, PhoneRegisetActivity.class);
			startActivity(intentPhone);
			finish();
			break;
		case R.id.textview_yonghu:
			Intent intentZhanghao = new Intent(this, AccountRegistActivity.class);
			startActivity(intentZhanghao);
			finish();
			break;
		case R.id.textview_mail:
			Intent intentEmail = new Intent(this, EmailRegistActivity.class);
			startActivityForResult(intentEmail, 999);
			finish();
			break;
		}
	}
}
