/*
 * Password reset screen for an account identified by phone number or email address. The send-code
 * button posts a valid identifier to the server and at once starts a 60-second countdown that
 * hides the button and shows the remaining seconds. The next-step button posts the identifier, the
 * code and the new password, and closes the screen on a "true" reply. The countdown ticks run on
 * handler_clock, whose pending callbacks are cleared when sending fails and in onDestroy.
 */
package com.belvilio.mine.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.parser.ParserServerResultRegist;
import com.belvilio.mine.parser.ParserServerZhaoHuiMiMa;
import com.belvilio.tools.NumberUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *   此是忘记密码界面
 *
 */
public class ForgetPassWordActivity extends BaseActivity  implements View.OnClickListener {
	@ViewInject(R.id.textView_back_forgetpassword)
	private TextView textView_back_forgetpassword ;
	@ViewInject(R.id.textView_sendcode_find)
	private TextView textView_sendcode_find ;
	@ViewInject(R.id.button_nextStep_find)
	private Button button_nextStep_find ;
	@ViewInject(R.id.editText_inputphone_find)
	private EditText editText_inputphone_find ;
	@ViewInject(R.id.editText_newPassWords_find)
	private EditText editText_newPassWords_find ;
	@ViewInject(R.id.editText_inputCode_find)
	private EditText editText_inputCode_find ;
	@ViewInject(R.id.textView_time_find)
	private TextView textView_time_find ;
	@ViewInject(R.id.linear_time_findpassword)
	private LinearLayout linear_time_findpassword ;
	/**
	 * Counts down from 60 and is reset to 60 when it drops below 1 or when the send request fails.
	 */
	private int remainTime = 60 ;
	private boolean flag = true ;
	/**
	 * Created at field initialisation on the thread that builds the activity, so the countdown
	 * ticks run where they can touch views.
	 */
	private Handler handler_clock = new Handler();
	private boolean dxFlag ;
	private String data  ;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_back_forgetpassword:
			finish();
		break ;
		case R.id.textView_sendcode_find:
			String phoneNumberFind = editText_inputphone_find.getText().toString() ;
			if(phoneNumberFind.equals("")){
				Toast.makeText(this,"请输入手机号或者邮箱。",0).show();
			}else if(NumberUtil.isCellPhone(phoneNumberFind) || isOrNotEmailAccount(phoneNumberFind)){
				HttpUtils httpUtils_sendPhone_code = new HttpUtils() ;
				RequestParams params = new RequestParams() ;
				params.addBodyParameter("mobileOrEmail",phoneNumberFind);
				httpUtils_sendPhone_code.send(HttpRequest.HttpMethod.POST,"http://203.0.113.10:8090/hosapro/hscoustromer/findByPwd",params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						// Stops the countdown and restores the send button so the user can retry
						// at once.
						handler_clock.removeCallbacksAndMessages(null);
						remainTime = 60 ;
						textView_sendcode_find.setVisibility(View.VISIBLE);
						linear_time_findpassword.setVisibility(View.GONE);
						showToastForShort("发送验证码失败，请稍后重试。");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {


						String result = responseInfo.result;
						List<Map<String, Object>> list = ParserServerZhaoHuiMiMa.getMiMa(result);

						String success = (String) list.get(0).get("success");
						String msg = (String) list.get(0).get("msg");
						data = (String) list.get(0).get("data");

						// A "true" reply needs no action because the countdown was already started
						// when the request was sent.
						if(success.equals("true")){

						}else {
							showToastForShort("发送验证码错误。");
						}
					}
				});

				// 倒计时，每秒刷新一次剩余时间
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The background thread only posts the first tick; each tick then reposts
						// itself 1000 ms later on the same handler.
						handler_clock.post(new Runnable() {
							@Override
							public void run() {
								// Trace: the first tick shows 59 right away, later ticks show 58
								// down to 1, and the next tick takes the value to 0, restores the
								// send button and resets the value to 60.
								remainTime -- ;
								if(remainTime < 1){
									flag = false ;
									textView_sendcode_find.setVisibility(View.VISIBLE);
									linear_time_findpassword.setVisibility(View.GONE);
									remainTime = 60 ;
								}else{
									textView_sendcode_find.setVisibility(View.GONE);
									linear_time_findpassword.setVisibility(View.VISIBLE);
									textView_time_find.setText(String.valueOf(remainTime)+"");
									handler_clock.postDelayed(this,1000);
								}
							}
						});
					}
				}).start();
			}
			break ;
		case R.id.button_nextStep_find:
			String phoneNumberFind1 = editText_inputphone_find.getText().toString() ;//输入手机号码
			String code1 = editText_inputCode_find.getText().toString() ;//输入验证码
			String newpass = editText_newPassWords_find.getText().toString();//输入新密码
			// Checked in order with only the first failure shown; unlike the send step, the
			// identifier's format is not checked here.
			if(phoneNumberFind1.equals("")){
				showToastForShort("请输入手机号或者邮箱。");
			}else if(code1.equals("")){
				showToastForShort("请输入验证码。");
			}else if(newpass.equals("")){
				showToastForShort("请输入新密码。");
			}else if(!isOrNotRightInputPassWord(newpass)){
				showToastForShort("您输入的密码不符合规范。");
			}else{
				HttpUtils httpUtils_zhaohui = new HttpUtils() ;
				RequestParams params_zhaohui = new RequestParams() ;
				params_zhaohui.addBodyParameter("username",phoneNumberFind1);
				params_zhaohui.addBodyParameter("password",newpass);
				params_zhaohui.addBodyParameter("code",code1);
				httpUtils_zhaohui.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/update_pwd", params_zhaohui, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						Log.i("================>",String.valueOf(s)) ;
						showToastForShort("网络异常，修改密码失败。");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						List<Map<String, Object>> list = ParserServerResultRegist.isOrNotRegistSuccess(result);
						String success = (String) list.get(0).get("success");
						Log.i("===================",success) ;
						// Any value other than "true" shows the same message as a network failure.
						if(success.equals("true")){
							showToastForShort("恭喜您密码修改成功。");
							finish();
						}else{
							showToastForShort("网络异常，修改密码失败。");
						}

					}
				}) ;
			}
			break ;
		}
	}
	@Override
	protected void onDestroy() {
		// Removes any pending countdown tick so none runs against the views after the activity is
		// destroyed.
		handler_clock.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.log_in_find_password);
	}

	@Override
	protected void initElement() {
		ViewUtils.inject(this);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void setListeners() {
		textView_sendcode_find.setOnClickListener(this);
		button_nextStep_find.setOnClickListener(this);
		textView_back_forgetpassword.setOnClickListener(this);
	}

	@Override
	protected void setMoreAction() {
		
	}

	/**
	 * Applies the same 6 to 18 character length rule used at email registration.
	 */
	public boolean isOrNotRightInputPassWord(String input){
		if(input.length() >= 6 && input.length() <= 18 ){
			return true ;
		}else{
			return  false ;
		}
		
		
	}
	/**
	 * Uses the same whole-string email pattern as EmailRegistActivity, so "a@b" is rejected for
	 * lacking a dot part.
	 */
	public boolean isOrNotEmailAccount(String input){
		String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(input);
		return m.matches() ;
	}
}
