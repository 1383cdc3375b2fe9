/*
 * Registers an account by email address and then logs straight into it. The send-code button posts
 * a valid address so the server mails a code. The register button validates address, code,
 * password and the agreement checkbox, then posts them. On a "true" reply it posts the same
 * credentials to the login endpoint and stores the session in VipUserCache and the JniUserInfo
 * singleton. It then starts a profile fetch whose result goes into the "person_info" preferences,
 * opens MainActivity and finishes. The fields emailName and emailPassWord are set at click time
 * and read later by the nested callbacks.
 */
package com.belvilio.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.main.ui.MainActivity;
import com.belvilio.main.ui.R;
import com.belvilio.mine.bean.MinePersonInformation;
import com.belvilio.mine.parser.ParserServerResult;
import com.belvilio.mine.parser.ParserServerResultRegist;
import com.belvilio.mine.thread.GetMyPersonInformationAsyncTask;
import com.belvilio.tools.VipUserCache;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.quadano.impl.JniUserInfo;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 此界面是邮箱注册
 * 
 */
public class EmailRegistActivity extends BaseActivity  implements View.OnClickListener {
	@ViewInject(R.id.textView_back_EmailRegist)
	private TextView textView_back_EmailRegist  ;
	@ViewInject(R.id.textView_sendcode_email)
	private TextView textView_sendcode_email;
	@ViewInject(R.id.button_regist_email)
	private Button  button_regist_email ;
	@ViewInject(R.id.editText_input_code)
	private EditText editText_input_code ;
	@ViewInject(R.id.editText_input_email)
	private EditText editText_input_email ;
	@ViewInject(R.id.editText_input_password_email)
	private EditText editText_input_password_email ;
	@ViewInject(R.id.checkBox_regist_email)
	private CheckBox checkBox_regist_email;
	@ViewInject(R.id.textView_haveCount)
	private TextView textView_haveCount ;
	@ViewInject(R.id.textview_userprotocal)
	private TextView textview_userprotocal  ;
	/**
	 * Mirrors the agreement checkbox and gates registration; it starts true and changes only in
	 * the checkbox listener, so registration is allowed until the user unchecks the box.
	 */
	private boolean isChecked = true ;
	private boolean yxFlag = false ;
	private static final String REGIST_URL = "http://203.0.113.10:8090/hosapro/hscoustromer/add";
	private String emialCode ;
	private String emailName ;
	private String emailPassWord ;
	private static final String SendYouXiang_Code = "http://203.0.113.10:8090/hosapro/hscoustromer/sendmail";
	private static final String YanZheng_YouXiang ="http://203.0.113.10:8090/hosapro/hscoustromer/checkyzm";
	private SharedPreferences sps;
	private SharedPreferences.Editor editor;
	private MinePersonInformation minePersonInformation;
	private List<MinePersonInformation> list;

	@Override
	protected void setContentView() {
		setContentView(R.layout.log_in_email_regist);
	}

	@Override
	protected void initElement() {
		ViewUtils.inject(this);
	}

	@Override
	protected void initData() {
		// The editor is kept in a field so the profile callback in requestServera can write and
		// commit after the login completes.
		sps = getSharedPreferences("person_info", Context.MODE_PRIVATE);
		editor = sps.edit();

	}

	@Override
	protected void setListeners() {
		// Needs the views that initElement injects, since each of these fields is null until
		// ViewUtils.inject has run.
		textView_sendcode_email.setOnClickListener(this);
		button_regist_email.setOnClickListener(this);
		textView_back_EmailRegist.setOnClickListener(this);
		textView_haveCount.setOnClickListener(this);
		textview_userprotocal.setOnClickListener(this);
		checkBox_regist_email.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
				if(b){
					isChecked = true ;
				}else{
					isChecked = false ;
				}
			}
		});
	}

	@Override
	protected void setMoreAction() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_haveCount:
			Intent intent = new Intent(this, LoginMainActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.textview_userprotocal:
			Intent intent2 = new Intent(this, UserProtocalActivity.class);
			startActivity(intent2);
			break;
		case R.id.textView_back_EmailRegist:
			finish();
			break;
		case R.id.textView_sendcode_email:
			// The address is read on each click, so a code is requested for whatever the field
			// holds right now.
			emailName = editText_input_email.getText().toString() ;
			if(isOrNotEmailAccount(emailName)){
				HttpUtils httpUtils_send_youxiangcode = new HttpUtils();
				RequestParams params_send_youxangcode = new RequestParams();
				params_send_youxangcode.addBodyParameter("toAddress", emailName);
				httpUtils_send_youxiangcode.send(HttpRequest.HttpMethod.POST, SendYouXiang_Code, params_send_youxangcode, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						showToastForShort("网络错误，请稍后重试。");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String result = arg0.result;
						// The parser turns the reply into a list of maps, and only the "success"
						// string of the first entry decides the result; any value other than
						// "true", including "false", shows the generic network error.
						List<Map<String, Object>> list = ParserServerResultRegist.isOrNotRegistSuccess(result);
						String success = (String) list.get(0).get("success");
						if(success.equals("true")){
							// 0 is Toast.LENGTH_SHORT.
							Toast.makeText(getApplicationContext(), "验证码已发送至您的邮箱，请前往验证。", 0).show();
						}else{
							showToastForShort("网络错误，请稍后重试。");
						}
					}
				});

			}else{
				// An empty field gets its own prompt; any other text that fails the pattern gets
				// the format message.
				if(emailName.equals("")){
					Toast.makeText(this, "请输入邮箱。", 0).show();
				}else{
                    if(!isOrNotEmailAccount(emailName)){
                	  Toast.makeText(this, "输入邮箱不符合规范，请重新输入。", 0).show();
                    }
				}
			}
			break;
		case R.id.button_regist_email:
			 // The checks below run in order and only the first failure is reported; for example,
			 // an empty address with a 3-character password shows only the prompt to enter an
			 // email.
			 emailName = editText_input_email.getText().toString() ;
			 emialCode = editText_input_code.getText().toString() ;
			 emailPassWord = editText_input_password_email.getText().toString() ;
			 Log.i("======>",emailName
					 +emialCode) ;
			 if("".equals(emailName) ){
				 showToastForShort( "请输入邮箱。" );
			 }else if("".equals(emialCode) ) {
				 showToastForShort( "请输入验证码。" );
			 }else if("".equals(emailPassWord)){
				 showToastForShort( "请输入密码" );
			 }else if(!isOrNotEmailAccount(emailName) ){
				 showToastForShort( "您输入的邮箱不符合规范，请重新输入。" );
			 }else if(!isOrNotRightInputPassWord(emailPassWord) ){
				 showToastForShort( "您输入的密码不符合规范，请重新输入。" );
			 }else if(!isChecked){
				 showToastForShort("请勾选您已阅读提示。");
			 }else{
				 HttpUtils httpUtils = new HttpUtils();
				 RequestParams params_yxzc = new RequestParams();
				 params_yxzc.addBodyParameter("mailaddress", emailName);
				 params_yxzc.addBodyParameter("password", emailPassWord);
				 params_yxzc.addBodyParameter("code", emialCode);
				 // The loading dialog opened here is closed on a network failure, on a "false"
				 // reply, or once the profile fetch finishes after a successful login.
				 showLoading("正在注册...");
				 httpUtils.send(HttpRequest.HttpMethod.POST, REGIST_URL, params_yxzc, new RequestCallBack<String>() {
					 @Override
					 public void onFailure(HttpException arg0, String arg1) {
						 Log.i("===>",arg0.toString()+"=="+arg1) ;
						 closeLoading();
						 showToastForShort("网络错误，请稍后重试。");
					 }
					 @Override
					 public void onSuccess(ResponseInfo<String> arg0) {
						 String result = arg0.result;
						 List<Map<String, Object>> list = ParserServerResultRegist.isOrNotRegistSuccess(result);
						 String success = (String) list.get(0).get("success");
						 String msg = (String) list.get(0).get("msg");
						 Log.i("=====>",success+msg) ;
						 // Logs in with the same address and password that were just registered,
						 // so the user never sees the login screen.
						 if(success.equals("true")){
							 // 注册成功后直接登录
							 HttpUtils httpUtils_denglu = new HttpUtils() ;
							 RequestParams params_denglu = new RequestParams() ;
							 params_denglu.addBodyParameter("loginid",emailName);
							params_denglu.addBodyParameter("password",emailPassWord);
							httpUtils_denglu.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/huiyuandengl", params_denglu, new RequestCallBack<String>() {
								@Override
								public void onFailure(HttpException e, String s) {
									closeLoading();
									showToastForShort("网络错误，请稍后重试。");
								}

								@Override
								public void onSuccess(ResponseInfo<String> responseInfo) {
									Log.d("登录============>",responseInfo.result.toString()) ;
									List<Map<String, Object>> list = ParserServerResult.isOrNotLoginSuccess(responseInfo.result);
									String success = (String) list.get(0).get("success");
									if(success.equals("true")){
										// The native user-info singleton is logged in with the
										// entered credentials before the server's own fields are
										// cached.
										JniUserInfo.getInstance().LoginIn(emailName, emailPassWord, "203.0.113.10", 1) ;
										String loginid = (String) list.get(0).get("loginid");
										String id = (String) list.get(0).get("id");
										String password = (String) list.get(0).get("password");
										String msg = (String) list.get(0).get("msg");
										String dlkz = (String) list.get(0).get("dlkz");
										Log.i("====>",success+"==="+msg) ;
										Log.i("+++++",loginid);
										Log.d("00000000000000","0000"+id);

										// The user id comes from the server's "loginid", while the
										// user name is the address as typed; the password stored
										// here is the one returned by the login reply.
										VipUserCache vip = new VipUserCache(EmailRegistActivity.this);
										vip.setUserId(loginid);
										vip.setIsLogin(true);
										vip.setUserName(emailName);
										vip.setUserPassword(password);
										vip.setId(id);
										// An empty "dlkz" leaves any previously cached value in
										// place.
										if(!dlkz.equals("")){
											vip.setDlkz(dlkz);
										}
										// The profile fetch runs asynchronously, so MainActivity
										// starts and this activity finishes without waiting for
										// the preferences to be written.
										requestServera(id);
										Intent intent = new Intent(getApplicationContext(),MainActivity.class);
										startActivity(intent);

										Log.i("zhanghao",emailName);
										finish();
									}else if(success.equals("false")){
										Toast.makeText(getApplicationContext(), "登陆失败！请检查用户名，密码输入是否正确。", 0).show();
										closeLoading();
									}
								}
							});
                        }else if(success.equals("false")){
							 // Only an exact "false" reply reaches this message, which covers both
							 // an address already in use and a wrong code.
							 Toast.makeText(getApplicationContext(), "该邮箱已经存在,或者验证码错误。", 0).show();
							 closeLoading();
						 }
					 }
				 });
			 }
			 
			break;
		}
	}
	public boolean isOrNotEmailAccount(String input){
		String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
		Pattern p = Pattern.compile(strPattern); 
		Matcher m = p.matcher(input);
		return m.matches() ;
	}
	
	
	/**
	 * Checks length only, from 6 to 18 characters inclusive: a 5-character password fails and an
	 * 18-character one passes, with no rule on which characters are used.
	 */
	public boolean isOrNotRightInputPassWord(String input){
		if(input.length() >= 6 && input.length() <= 18 ){
			return true ;
		}else{
			return  false ;
		}
		
		
	}

	public void requestServera(String id){

		// A final copy lets the anonymous listener read the id when the task finishes.
		final String localId = id;
		GetMyPersonInformationAsyncTask getMyPersonInformationAsyncTask = new GetMyPersonInformationAsyncTask(this, new TaskListener<MessageDataBean<List<MinePersonInformation>> >() {
			@Override
			public void onStop(boolean isNoNet) {

			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish(MessageDataBean<List<MinePersonInformation>> result) throws Exception {

				// Closes the loading dialog opened before registration, ending the whole
				// register-and-login flow.
				EmailRegistActivity.this.closeLoading();
				list = result.getData();

				// Only the first profile in the result is used.
				minePersonInformation = list.get(0);
//				存到本地
				editor.putString("id", localId);
				String headimgurl = minePersonInformation.getHeadimgurl();
				// Concatenating with "" stores a null URL as the text "null" rather than as null.
				editor.putString("headimgurl", "" + headimgurl);
				String nickname = minePersonInformation.getNickname();

				editor.putString("nickname", nickname);
				String zhanghao = minePersonInformation.getLoginid();
				editor.putString("zhanghao", zhanghao);
				String password = minePersonInformation.getPassword();
				editor.putString("password", password);
				String phone = minePersonInformation.getMobilenum();
				editor.putString("phone", phone);
				String email = minePersonInformation.getMailaddress();
				editor.putString("email", email);
				String sex = minePersonInformation.getSex();
				editor.putString("sex", sex);
				String birthday = minePersonInformation.getBirthday();
				editor.putString("birthday", birthday);
				String age = minePersonInformation.getAge();
				editor.putString("age", age);
				// Preference keys differ from the getter names here: "area" holds getQu and
				// "gexingqianming" holds getQianming.
				String area = minePersonInformation.getQu();
				editor.putString("area", area);
				String gexingqianming = minePersonInformation.getQianming();
				editor.putString("gexingqianming", gexingqianming);

				String coustromerservice = minePersonInformation.getCoustromerservice();
				editor.putString("coustromerservice", coustromerservice);
				// commit writes all the puts above in one synchronous step.
				editor.commit();
			}
		},id);

		// Starts the fetch; its outcome arrives only through the listener's onFinish.
		getMyPersonInformationAsyncTask.execute();
	}



}
