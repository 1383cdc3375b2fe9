/*
 * Binds an email address to the signed-in account in two server steps. initData reads the stored
 * email from the "person_info" preferences; a stored email opens a non-cancelable dialog whose
 * cancel button closes the screen. The send-code button posts the address so a verification code
 * is mailed, and the save button posts id, address and code. A "true" reply to the save stores the
 * address, returns it to the caller with result code 12 and finishes. isOrNotEmailAccount gates
 * both requests, and clicks are wired by the @OnClick annotation rather than setListeners.
 */
package com.belvilio.mine.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.parser.ParseServerData;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定邮箱
 * 
 */
public class MineBindEmailActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.textView_back_bind_email)
	private TextView mTextViewReturn;

	@ViewInject(R.id.editText_input_email_bind_email)
	private EditText mEditTextEmail;

	@ViewInject(R.id.editText_input_code_bind_email)
	private EditText mEditTextCode;

	@ViewInject(R.id.button_regist_email_bind_email)
	private TextView mTextViewSave;

	@ViewInject(R.id.textView_sendcode_email_bind_email)
	private TextView mTextViewSendCode;

	private String mEmailValue;

	// 包含提交数据的实体
	private RequestParams params;

	// 登陆成功SharedPreferences
	private SharedPreferences sps;

	/**
	 * Created once in initData; writes the new email after a successful save.
	 */
	private SharedPreferences.Editor editor;

	// 绑定邮箱
	private String emailName;

	// 邮箱验证码
	private String emailCode;

	/**
	 * Email already stored for this account, or null when none; shown in the confirmation dialog.
	 */
	private String tempEmail;
	private Intent intent;

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.mine_bind_email);
		// Injection runs right after the layout is set, so the fields and the @OnClick binding
		// find their views.
		ViewUtils.inject(this);
	}

	@Override
	protected void initElement() {

	}

	@Override
	protected void initData() {
		sps = getSharedPreferences("person_info", MODE_PRIVATE);
		editor = sps.edit();
		// Only null skips the dialog; any stored string, even an empty one, shows it.
		tempEmail = sps.getString("email", null);
		if (tempEmail != null) {
			showZiDingYiHintDialog();
		}

	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void setMoreAction() {
	}

	/**
	 * xUtils dispatches clicks on the three listed ids to this method, which is why setListeners
	 * stays empty.
	 */
	@Override
	@OnClick({ R.id.textView_back_bind_email, R.id.button_regist_email_bind_email,
				R.id.textView_sendcode_email_bind_email })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.textView_back_bind_email:
				finish();
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_from_right);
				break;

			case R.id.button_regist_email_bind_email:
				// 保存
				emailName = mEditTextEmail.getText().toString();
				emailCode = mEditTextCode.getText().toString();
				// Checks run in order and each press shows one toast: empty address, bad format,
				// then empty code.
				if ("".equals(emailName)) {
					showToastForShort("邮箱不能为空");
				} else if (!isOrNotEmailAccount(emailName)) {
					showToastForShort("邮箱格式不正确");

				} else if ("".equals(emailCode)) {
					showToastForShort("验证码不能为空");
				} else {
					HttpUtils httpUtils = new HttpUtils();
					params = new RequestParams();
					// When no id is stored, the string concatenation sends the text "null".
					params.addBodyParameter("id", sps.getString("id", null)
							+ "");
					params.addBodyParameter("mailaddress", emailName);
					params.addBodyParameter("code", emailCode);
					
					httpUtils.send(HttpRequest.HttpMethod.POST,
							"http://203.0.113.7:8090/hosapro/hscoustromer/edit", 
							params,
							new RequestCallBack<String>() {

								@Override
								public void onFailure(
										HttpException arg0, String arg1) {
									showToastForShort("保存失败");
									Log.i("===>", arg0.toString() + "==" + arg1);
								}
	
								@Override
								public void onSuccess(
										ResponseInfo<String> arg0) {
									// 判断是否成功或出现异常
									String result = arg0.result;
									String trueOrFalse = ParseServerData.ParseServerData(result);
									// The preferences are committed before setResult, so the new
									// address is already on disk when the caller reads result code
									// 12 and the "emailName" extra.
									if(trueOrFalse.equals("true")){
										//供个人中心页面显示
										showToastForShort("绑定邮箱成功");
										editor.putString("email", emailName);
										editor.commit();
										Intent intent=new Intent();
										intent.putExtra("emailName", emailName);
										setResult(12, intent);
										//结束掉当前页面
										finish();
									}else if(trueOrFalse.equals("false")){
										showToastForShort("邮箱地址重复");
									}
								}
							});
				}
				break;

			case R.id.textView_sendcode_email_bind_email:
				emailName = mEditTextEmail.getText().toString();
				if (isOrNotEmailAccount(emailName)) {// 发送邮件
					HttpUtils httpUtils = new HttpUtils();
					// This local params shadows the field, so the send-code request leaves the
					// field unchanged.
					RequestParams params = new RequestParams();
					params.addBodyParameter("toAddress", emailName);
					httpUtils.send(HttpRequest.HttpMethod.POST,
							"http://203.0.113.7:8090/hosapro/hscoustromer/sendmail",
							params, new RequestCallBack<String>() {

								@Override
								public void onFailure(HttpException arg0,
										String arg1) {
									Log.d("===>", arg0.toString() + "==" + arg1);
									showToastForShort("网络错误请稍后重试");
								}

								@Override
								public void onSuccess(
										ResponseInfo<String> arg0) {
									// 判断是否成功或出现异常
									String result = arg0.result;
									String trueOrFalse = ParseServerData
											.ParseServerData(result);
									// Any reply other than "true" is shown as a network error.
									if (trueOrFalse.equals("true")) {
										showToastForShort("验证码已发往你的邮箱请前去验证");
									}else{
										showToastForShort("网络错误请稍后重试");
									}
								}
							});
				} else {
					// Reached only after validation failed: an empty field gets the prompt to
					// enter an email, and anything else gets the format message.
					if (emailName.equals("")) {
						Toast.makeText(this, "请输入邮箱。", Toast.LENGTH_SHORT)
								.show();
					} else if (!isOrNotEmailAccount(emailName)) {
						Toast.makeText(this, "邮箱格式不正确，请重新输入。",
								Toast.LENGTH_SHORT).show();
					}
				}

				break;

			default:
				break;
		}
	}

	/**
	 * @param input
	 *            根据用户输入 的Email地址，判断是否为合法格式
	 * @return true合法 false为不合法
	 */
	public boolean isOrNotEmailAccount(String input) {
		boolean result = false;
		String strPattern = "^[a-z0-9A-Z_]+([-|\\.][a-z0-9A-Z_]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern p = Pattern.compile(strPattern);
		if (!"".equals(input)) {
			Matcher m = p.matcher(input);
			if (m.matches()) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	/***
	 * 自定义的对话框
	 */
	private void showZiDingYiHintDialog() {
		// setCancelable(false) forces a choice: cancel dismisses the dialog and closes the screen,
		// while confirm only dismisses it so editing continues.
		final Dialog dialog = new Dialog(this, R.style.style_dialog);
		dialog.setCancelable(false);
		View view = LayoutInflater.from(this).inflate(
				R.layout.mine_bind_email_dialog, null);
		TextView textViewContent = (TextView) view
				.findViewById(R.id.textview_content_bind_phone_dialog);
		TextView textViewCancle = (TextView) view
				.findViewById(R.id.textview_cancle);
		TextView textViewSure = (TextView) view.findViewById(R.id.textview_sure);
		textViewContent.setText("该帐号已绑定邮箱" + tempEmail + "，确定要修改绑定的邮箱吗？");
		textViewCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				finish();
			}
		});
		textViewSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	/***
	 * 对话框
	 */
	private void showHintDialog() {
		// Builds the same prompt as an AlertDialog with the same outcomes: the positive button
		// only dismisses, and the negative one also finishes.
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("友情提示");
		dialog.setMessage("该帐号已绑定邮箱" + tempEmail + "，确定要修改绑定的邮箱吗？");
		dialog.setCancelable(false);
		dialog.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialog.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		dialog.show();
	}
}
