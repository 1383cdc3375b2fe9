/*
 * Collects a contact name, phone number and company description and posts them to the server as a
 * franchise application. The commit listener checks the fields in order: the name must not be
 * empty, NumberUtil must accept the phone number, and the description must not be empty. If all
 * checks pass, a loading dialog stays up while the asynchronous POST runs. A parsed reply of
 * "true" shows a long confirmation and closes the screen; any other reply or a network failure
 * shows a short error toast.
 */
package com.belvilio.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.parser.ParseServerData;
import com.belvilio.tools.NumberUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 个人中心我要加盟公司页面
 */
public class MineCompanyJoinActivity extends BaseActivity {

	// 获取加盟页面返回按钮
	@ViewInject(R.id.fan_hui_mine_company_join)
	private ImageView mImageViewReturn;
	// 获取联系人EditText
	@ViewInject(R.id.editText_name_mine_company_join)
	private EditText mEditTextName;
	// 获取联系电话
	@ViewInject(R.id.editText_phone_mine_company_join)
	private EditText mEditTextPhone;
	// 获取公司介绍编辑框
	@ViewInject(R.id.editText_join_message_mine_company_join)
	private EditText mEditTextJoinMessage;
	// 提交加盟信息按钮
	@ViewInject(R.id.textview_commit_mine_company_join)
	private TextView mTextViewCommit;
	// 获取的联系人
	private String name;
	// 获取的联系人电话
	private String phone;
	// 获取用户填写的公司信息
	private String joinMessage;

	/**
	 * Views are injected right after the layout is set, so the listeners added in setListeners
	 * find non-null fields.
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.mine_company_jion);
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void setListeners() {
		mImageViewReturn.setOnClickListener(new View.OnClickListener() {// 返回按钮监听事件

					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.in_from_left,
								R.anim.out_from_right);// 添加页面切换动画
					}
				});
		mTextViewCommit.setOnClickListener(new View.OnClickListener() {// 提交数据监听事件

					@Override
					public void onClick(View v) {
						// The fields are read again on every click, so edits made after a failed
						// attempt are picked up.
						name = mEditTextName.getText().toString();
						phone = mEditTextPhone.getText().toString();
						joinMessage = mEditTextJoinMessage.getText().toString();
						if ("".equals(name)) {// 填写用户名规范
							showToastForShort("联系人不能为空");
						} else {
							// The activity is passed in with the number. When this returns false,
							// no request is sent and this listener shows no toast of its own.
							if (NumberUtil.isOrNotPhoneDianHua(
									MineCompanyJoinActivity.this, phone)) {
								if ("".equals(joinMessage)) {// 填写加盟信息规范
									showToastForShort("加盟信息不能为空");
								} else {
									// 填写信息准确，向服务器提交加盟信息
									HttpUtils httpUtil = new HttpUtils();
									RequestParams params = new RequestParams();
									// The server receives the fields "name", "phone" and
									// "information".
									params.addBodyParameter("name", name);// 姓名
									params.addBodyParameter("phone", phone);// 电话
									params.addBodyParameter("information",
											joinMessage);// 公司信息
									// Every branch of both callbacks closes this dialog before
									// showing its toast.
									showLoading("正在提交数据...");
									httpUtil.send(
											HttpRequest.HttpMethod.POST,
											"http://203.0.113.10:8090/hosapro/hscompanyjoin/addcompany",
											params,
											new RequestCallBack<String>() {

												@Override
												public void onFailure(
														HttpException arg0,
														String arg1) {
													closeLoading();
													showToastForShort("网络连接错误..."); // 请求失败
												}

												@Override
												public void onSuccess(
														ResponseInfo<String> arg0) {
													String data = ParseServerData
															.ParseServerData(arg0.result);
													// Only the exact string "true" counts as success.
													if (data.equals("true")) {// 上传成功
														closeLoading();
														showToastForLong("您的信息提交成功，我们将会在一个工作日与您联系，请保持电话畅通。");
														MineCompanyJoinActivity.this
																.finish();
													} else {
														closeLoading();
														showToastForShort("信息提交失败，请重试。");
													}

												}
											});
								}
							}
						}
					}
				});

	}

	@Override
	protected void setMoreAction() {
	}
}
