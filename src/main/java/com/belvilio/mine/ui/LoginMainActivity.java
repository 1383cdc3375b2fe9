/*
 * Signs a user in with the account and password typed into the form, and opens the registration or
 * password-recovery screen. The login button posts both values over HTTP. When the parsed reply
 * reports success, the typed credentials go to JniUserInfo, the returned ids are cached in
 * VipUserCache, requestServera fetches profile details into the "person_info" preferences, and
 * MainActivity replaces this screen. ILoginCallback events become Message objects on the handler,
 * which turns them into toasts or closes the activity. The preferences and editor are created in
 * initData and must exist before requestServera writes through them.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.umeng.analytics.MobclickAgent;
import com.quadano.impl.ILoginCallback;
import com.quadano.impl.JniUserInfo;

import java.util.List;
import java.util.Map;

/**
 * 登陆界面
 * 
 */
public class LoginMainActivity extends BaseActivity implements View.OnClickListener,
		ILoginCallback {
	/**
	 * Message codes for the handler: CONNECT carries a connection status in arg1, while ERROR and
	 * SUCCESS come from the login callbacks; the handler switch matches the literal values 2, 0
	 * and 1.
	 */
	public static final int CONNECT = 2;
	public static final int ERROR = 0;
	public static final int SUCCESS = 1;

	@ViewInject(R.id.textView_regist)
	private TextView textView_regist;

	@ViewInject(R.id.textView_forgetpassword)
	private TextView textView_forgetpassword;

	@ViewInject(R.id.editText_input_zhanghao)
	private EditText editText_input_zhanghao;

	@ViewInject(R.id.editText_input_password)
	private EditText editText_input_password;
	// 普通用户、会员 登陆成功SharedPreferences
	private SharedPreferences sps;

	/**
	 * Single editor shared by initData and requestServera; changes reach disk only when
	 * requestServera calls commit.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Both are filled in requestServera's callback: list holds the parsed profile records and
	 * minePersonInformation holds its first element.
	 */
	private MinePersonInformation minePersonInformation;
	private List<MinePersonInformation> list;
	// 登陆成功后缓存用户登陆信息
	private VipUserCache vip;

	@ViewInject(R.id.button_longin)
	private Button button_longin;

	// 账号
	private String zhanghao;

	@Override
	protected void setContentView() {
		this.setContentView(R.layout.log_in_main);
	}

	@Override
	protected void initElement() {
		// Fills every @ViewInject field by its resource id; until this runs those fields are null.
		ViewUtils.inject(this);
		vip = new VipUserCache(this);

	}

	@Override
	protected void initData() {
		// The same private preferences file that MineBindEmailActivity reads for the id and email.
		sps = getSharedPreferences("person_info", MODE_PRIVATE);
		editor = sps.edit();
	}

	@Override
	protected void setListeners() {
		button_longin.setOnClickListener(this);
		textView_regist.setOnClickListener(this);
		textView_forgetpassword.setOnClickListener(this);
	}

	@Override
	protected void setMoreAction() {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/***
	 * 按键触发
	 */
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.button_longin:
			// 登陆
			zhanghao = editText_input_zhanghao.getText().toString();
			final String password = editText_input_password.getText()
					.toString();

			// Both fields must be non-empty; a value made only of spaces passes this check and is
			// sent as is.
			if (!"".equals(zhanghao) && !"".equals(password)) {
				HttpUtils httpUtils_denglu = new HttpUtils();
				RequestParams params_denglu = new RequestParams();
				// 账号

				params_denglu.addBodyParameter("loginid", zhanghao);
				params_denglu.addBodyParameter("password", password);
				showLoading("正在登陆...");
				// xUtils calls onFailure or onSuccess when the POST completes; the loading
				// indicator is closed in every path except a reply whose success flag is neither
				// "true" nor "false".
				httpUtils_denglu.send(HttpRequest.HttpMethod.POST,
						"http://203.0.113.7:8090/hosapro/hscoustromer/huiyuandengl",
						params_denglu, new RequestCallBack<String>() {

							@Override
							public void onFailure(HttpException arg0,
									String arg1) {
								closeLoading();
								showToastForShort("登陆失败，请检查网络连接。");
							}

							@Override
							public void onSuccess(ResponseInfo<String> arg0) {
								// 返回内容含有密码，只记录长度
								Log.d("登录============>", "length=" + arg0.result.length());
								// The parser returns rows of key/value maps; only the first row is
								// read, and its "success" entry is cast to String.
								List<Map<String, Object>> list = ParserServerResult
										.isOrNotLoginSuccess(arg0.result);
								String success = (String) list.get(0).get(
										"success");
								if (success.equals("true")) {
									closeLoading();
									// 登陆成功，登陆服务器
									JniUserInfo.getInstance().LoginIn(zhanghao,
											password, "203.0.113.7", 1);
									
									String loginid = (String) list.get(0).get(
											"loginid");
									String id = (String) list.get(0).get("id");
									String password = (String) list.get(0).get(
											"password");
									String s = (String) list.get(0).get("msg");
									// 登陆控制
									String dlkz = (String) list.get(0).get(
											"dlkz");

									MobclickAgent.onProfileSignIn(id);

									vip.setUserId(loginid);
									vip.setIsLogin(true);
									vip.setUserName(zhanghao);
									vip.setUserPassword(password);
									vip.setId(id);
									// dlkz is passed to vip only when non-empty; an empty value
									// makes no setDlkz call.
									if (!dlkz.equals("")) {
										vip.setDlkz(dlkz);
									}

									// 保存登录成功后 获取的个人信息
									requestServera(id);
									// 启动主界面后，保存相关的标记在缓存里
									vip.setExitInstance("1");
									Intent intent = new Intent(
											LoginMainActivity.this,
											MainActivity.class);
									startActivity(intent);
									finish();
								} else if (success.equals("false")) {
									closeLoading();
									Toast.makeText(getApplicationContext(),
											"登陆失败！请检查用户名，密码输入是否正确。",
											Toast.LENGTH_SHORT).show();
								}
							}
						});
			} else {
				showToastForShort("请输入用户名，密码。");
			}

			break;

		case R.id.textView_regist:
			// 注册
			Intent intentRegist = new Intent(this, RegistMainActivity.class);
			startActivity(intentRegist);
			break;

		case R.id.textView_forgetpassword:
			// 忘记密码
			Intent intentForget = new Intent(this,
					ForgetPassWordActivity.class);
			startActivity(intentForget);
			break;

		default:
			break;
		}
	}

	// 获取个人中心页面从服务器获取到的内容
	public void requestServera(String id) {
		final String localId = id;
		new GetMyPersonInformationAsyncTask(this,
				new TaskListener<MessageDataBean<List<MinePersonInformation>>>() {

					@Override
					public void onStop(boolean isNoNet) {
					}

					@Override
					public void onStart() {
					}

					@Override
					public void onFinish(
							MessageDataBean<List<MinePersonInformation>> result)
							throws Exception {
						// After a successful login this is a second closeLoading call, since
						// onSuccess already closed the indicator.
						closeLoading();
						list = result.getData();
						// 取出第0项,保存到sharedpreferences
						minePersonInformation = list.get(0);
						editor.putString("id", localId);
						String headimgurl = minePersonInformation
								.getHeadimgurl();
						// Appending "" turns a null image URL into the text "null"; the other
						// fields are stored as is, and putString with a null value removes that
						// key instead.
						editor.putString("headimgurl", headimgurl + "");
						String nickname = minePersonInformation.getNickname();
						editor.putString("nickname", nickname);
						// 账号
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
						String province = minePersonInformation.getProvince();
						editor.putString("province", province);
						String city = minePersonInformation.getCity();
						editor.putString("city", city);
						String area = minePersonInformation.getQu();
						editor.putString("area", area);
						String gexingqianming = minePersonInformation
								.getQianming();
						editor.putString("gexingqianming", gexingqianming);
						String coustromerservice = minePersonInformation
								.getCoustromerservice();
						editor.putString("coustromerservice",
								coustromerservice);
						// 提交修改
						editor.commit();
					}
				}, id).execute();
	}

	/**
	 * 按键触发
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on its first press, not on auto-repeat, sets the same exit flag a successful login
		// sets, opens MainActivity and finishes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// 启动主界面后，保存相关的标记在缓存里
			vip.setExitInstance("1");
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		// False is returned for every key, including the handled back press.
		return false;
	}

	/**
	 * Bound to the thread that creates the activity, which for an Activity is the main thread, so
	 * the ILoginCallback methods below post messages here and the toasts and finish run on that
	 * thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(LoginMainActivity.this, "ERROR",
						Toast.LENGTH_SHORT).show();
				break;
			case 1:
				LoginMainActivity.this.finish();
				break;
			case 2:
				System.out.println("CONNECT=" + msg.arg1);
				// Every status is printed, but only a status of 1 shows a toast.
				if (msg.arg1 == 1) {
					Toast.makeText(LoginMainActivity.this, "连接失败",
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Connection lifecycle events other than the status and login results are accepted without any
	 * action.
	 */
	@Override
	public void ConnectingToServer() {
	}

	@Override
	public void ReconnectionSuccess() {
	}

	@Override
	public void NetCongestionReconnection() {
	}

	@Override
	public void DisconnectToServer() {
	}

	@Override
	public void OnServerConnectStatus(int cs) {
		// The status is passed unchanged in arg1 with what = 2 (CONNECT).
		Message message = new Message();
		message.what = 2;
		message.arg1 = cs;
		handler.sendMessage(message);
		
	}

	@Override
	public void ConnectionToServerFails() {

	}

	@Override
	public void OnLoginError(int nError) {
		// nError is not forwarded, so every login error produces the same "ERROR" toast.
		Message message = new Message();
		message.what = 0;
		handler.sendMessage(message);
	}

	@Override
	public void OnLoginSucceed() {
		// what = 1 makes the handler finish this activity.
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);

	}
}
