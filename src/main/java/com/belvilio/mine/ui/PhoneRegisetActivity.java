/*
 * Runs registration by mobile number: the user enters a number, requests an SMS code, then submits
 * number, code and password. A send-code click posts the number to the server and starts a
 * 60-second countdown on handler_clock that swaps the send link for a timer. A register click
 * checks the inputs locally and posts the registration. On success it immediately logs in with the
 * same number and password, fills VipUserCache, starts MainActivity, and loads the profile into
 * the "person_info" preferences through requestServera. The editor used by requestServera is the
 * one created in initData.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.belvilio.tools.NumberUtil;
import com.belvilio.tools.VipUserCache;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.quadano.impl.JniUserInfo;

import java.util.List;
import java.util.Map;

//通过手机号码的注册
public class PhoneRegisetActivity extends BaseActivity implements OnClickListener {

    /**
     * Endpoint for the registration POST. The send-code, login and code-check endpoints are
     * written inline at their call sites on the same host.
     */
    private static final String REGIST_URL = "http://203.0.113.10:8090/hosapro/hscoustromer/add";
    /**
     * Filled by requestServera's onFinish from the profile response; only the first element is
     * read.
     */
    private MinePersonInformation minePersonInformation;
    private List<MinePersonInformation> list;
    /**
     * Preferences file "person_info" and its editor, both set in initData. requestServera puts
     * every profile key into this one editor and commits once.
     */
    private SharedPreferences sps;
    private SharedPreferences.Editor editor;

    @Override
    protected void setContentView() {
        setContentView(R.layout.log_in_phone_regist);
    }

    /**
     * Send-code link; hidden while linear_time_phone shows the countdown, and shown again when the
     * countdown ends.
     */
    @ViewInject(R.id.textView_sendcode)
    private TextView textView_sendcode;

    /**
     * Shows the seconds left; rewritten on each countdown tick.
     */
    @ViewInject(R.id.textView_time_phone)
    private TextView textView_time_phone;

    @ViewInject(R.id.textView_back_phoneRegist)
    private TextView textView_back_phoneRegist;

    @ViewInject(R.id.editText_input_phone)
    private EditText editText_input_phone;

    @ViewInject(R.id.editText_input_code)
    private EditText editText_input_code;

    @ViewInject(R.id.editText_input_password_phone)
    private EditText editText_input_password_phone;

    @ViewInject(R.id.button_regist_phone)
    private Button button_regist_phone;

    @ViewInject(R.id.textView_haveCount)
    private TextView textView_haveCount;

    @ViewInject(R.id.linear_time_phone)
    private LinearLayout linear_time_phone;

    @ViewInject(R.id.checkBox_phone)
    private CheckBox checkBox_phone;

    @ViewInject(R.id.textview_userprotocal)
    private TextView textview_userprotocal;

    /**
     * Read from the inputs on each click. phoneNumber and password are also read later by the
     * login callback that runs after registration succeeds.
     */
    private String phoneNumber;
    private String phoneCode;
    /**
     * Seconds left in the resend countdown. Each tick decrements it first, so the first visible
     * value is 59; it is reset to 60 when it drops below 1.
     */
    private int remainTime = 60;
    private boolean flag = true;
    /**
     * Created during construction on the thread that builds the activity, so the countdown
     * runnables posted to it run on that thread and may touch views. onDestroy empties its queue.
     */
    private Handler handler_clock = new Handler();
    /**
     * Mirrors checkBox_phone. It starts true, so the agreement check passes until the box is
     * toggled, whatever the box's initial state in the layout.
     */
    private boolean isChecked = true;

    @Override
    protected void initElement() {
        // Binds the @ViewInject fields; this has to happen before setListeners dereferences them.
        ViewUtils.inject(this);
    }

    @Override
    protected void initData() {
        // MODE_PRIVATE keeps the file to this app. The same editor instance is reused for every
        // write in requestServera.
        sps = getSharedPreferences("person_info", MODE_PRIVATE);
        editor = sps.edit();
    }

    @Override
    protected void setListeners() {
        textView_sendcode.setOnClickListener(this);
        button_regist_phone.setOnClickListener(this);
        textView_back_phoneRegist.setOnClickListener(this);
        textView_haveCount.setOnClickListener(this);
        textview_userprotocal.setOnClickListener(this);
        // Only the checkbox gets its own listener; every other clickable view routes to onClick.
        checkBox_phone.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The parameter named isChecked shadows the field, which is why the field is
                // written through PhoneRegisetActivity.this.
                if (isChecked) {
                    PhoneRegisetActivity.this.isChecked = true;
                } else {
                    PhoneRegisetActivity.this.isChecked = false;
                }

            }
        });

    }

    @Override
    protected void setMoreAction() {
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown runnable, so none can run against the views of a destroyed
        // activity.
        handler_clock.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; each case serves one of the views wired in setListeners.
        switch (v.getId()) {
            case R.id.textView_haveCount:
                // Finishing after starting the login screen means back navigation does not return
                // to this registration form.
                Intent intent = new Intent(PhoneRegisetActivity.this, LoginMainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.textview_userprotocal:
                Intent intent2 = new Intent(this, UserProtocalActivity.class);
                startActivity(intent2);
                break;
            case R.id.textView_back_phoneRegist:
                finish();
                break;
            case R.id.textView_sendcode:
                //这个是点击 发送验证码
                phoneNumber = editText_input_phone.getText().toString() + "";
                // The number must pass NumberUtil.isCellPhone before anything is sent; otherwise
                // only the format toast appears.
                if (NumberUtil.isCellPhone(phoneNumber)) {
                    if (!phoneNumber.equals("")) {
                        HttpUtils httpUtils_phone_yanzheng_code = new HttpUtils();
                        RequestParams params_send = new RequestParams();
                        params_send.addBodyParameter("mobile", phoneNumber);
                        // Only a failed send is reported: a "success" other than "true", or a
                        // transport error, shows the network toast. The countdown below starts
                        // right after the request is issued, whatever its outcome.
                        httpUtils_phone_yanzheng_code.send(HttpMethod.POST,
                                "http://203.0.113.10:8090/hosapro/hscoustromer/sendyzm",
                                params_send,
                                new RequestCallBack<String>() {
                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        String result = responseInfo.result;
                                        List<Map<String, Object>> list = ParserServerResultRegist
                                                .isOrNotRegistSuccess(result);
                                        // Takes the first parsed map and compares its "success"
                                        // entry with the string "true".
                                        String success = (String) list.get(0).get("success");
                                        if (!success.equals("true")) {
                                            showToastForShort("网络错误，请稍后再试！");
                                        }
                                    }

                                    @Override
                                    public void onFailure(HttpException e, String s) {
                                        showToastForShort("网络错误，请稍后再试！");
                                    }
                                });

                        //点击之后 验证码按钮消失不见，显示倒计时
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The background thread only posts to handler_clock, so every tick
                                // below runs on the handler's thread, where view updates are
                                // allowed.
                                handler_clock.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Trace: from 60 the timer shows 59, 58, … down to 1. On
                                        // the tick that reaches 0 the send link comes back and the
                                        // value resets to 60, and no further tick is scheduled.
                                        remainTime--;
                                        if (remainTime < 1) {
                                            flag = false;
                                            textView_sendcode.setVisibility(View.VISIBLE);
                                            linear_time_phone.setVisibility(View.GONE);
                                            remainTime = 60;
                                        } else {
                                            textView_sendcode.setVisibility(View.GONE);
                                            linear_time_phone.setVisibility(View.VISIBLE);
                                            textView_time_phone.setText(remainTime + "");
                                            // Reschedules this same runnable one second later. The
                                            // chain stops at the reset branch or when onDestroy
                                            // clears the handler.
                                            handler_clock.postDelayed(this, 1000);
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                } else {
                    Toast.makeText(this, "手机号码格式错误,请重新输入！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.button_regist_phone:
                //这个是 在点击注册的时候 需要判断 验证码是否正确 密码是否符合规范 用户名是否存在等信息
                phoneNumber = editText_input_phone.getText().toString();
                phoneCode = editText_input_code.getText().toString();
                password = editText_input_password_phone.getText().toString();
                // Every check must pass before any request: a valid, non-empty number, the
                // agreement flag, a non-empty code, and a password of 6 to 18 characters. Because
                // && short-circuits, isOrNotRightInputPassWord, which shows its own toast, runs
                // only when the earlier checks pass. That is why the else chain below has no
                // password message.
                if (NumberUtil.isCellPhone(phoneNumber) && !phoneNumber.equals("")
                        && isChecked && !phoneCode.equals("")
                        && isOrNotRightInputPassWord(password)) {
                    RequestParams params_zhuce = new RequestParams();
                    params_zhuce.addBodyParameter("mobilenum", phoneNumber);//用户名
                    params_zhuce.addBodyParameter("password", password);//密码
                    params_zhuce.addBodyParameter("code", phoneCode);//验证码
                    //一起上传到服务器 上去
                    HttpUtils httpUtils = new HttpUtils();
                    // The loading dialog stays up across registration, login and the profile
                    // fetch. The "false" and transport-failure branches close it; on full success
                    // requestServera's onFinish closes it.
                    showLoading("正在注册...");
                    httpUtils.send(HttpMethod.POST,
                            REGIST_URL,
                            params_zhuce,
                            new RequestCallBack<String>() {
                                @Override
                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                    String result = responseInfo.result;
                                    List<Map<String, Object>> list = ParserServerResultRegist
                                            .isOrNotRegistSuccess(result);
                                    String success = (String) list.get(0).get("success");
                                    String msg = (String) list.get(0).get("msg");
                                    Log.i("regist", success + "========" + msg);

                                    // A successful registration chains straight into a login
                                    // request with the same number and password, so the user
                                    // reaches MainActivity without a separate login step.
                                    if (success.equals("true")) {
                                        //注册成功后 自动登录
                                        HttpUtils httpUtils_denglu = new HttpUtils();
                                        RequestParams params_denglu = new RequestParams();
                                        params_denglu.addBodyParameter("loginid", phoneNumber);
                                        params_denglu.addBodyParameter("password", password);
                                        httpUtils_denglu.send(HttpMethod.POST,
                                                "http://203.0.113.10:8090/hosapro/hscoustromer/huiyuandengl",
                                                params_denglu,
                                                new RequestCallBack<String>() {
                                                    @Override
                                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                                        List<Map<String, Object>> list = ParserServerResult.isOrNotLoginSuccess(responseInfo.result);
                                                        String success = (String) list.get(0).get("success");// true false  是否成功登录的标志
                                                        if (success.equals("true")) {
                                                            // Hands the typed number and password to JniUserInfo
                                                            // before the response fields are read and cached.
                                                            JniUserInfo.getInstance().LoginIn(phoneNumber, password, "203.0.113.10", 1);
                                                            String loginid = (String) list.get(0).get("loginid");//用户名称
                                                            String id = (String) list.get(0).get("id");//用户标识符
                                                            // This local shadows the password field, so
                                                            // setUserPassword below stores the password from the
                                                            // login response, not the typed one.
                                                            String password = (String) list.get(0).get("password");//用户密码
                                                            String msg = (String) list.get(0).get("msg");//失败原因
                                                            String dlkz = (String) list.get(0).get("dlkz");
                                                            Log.i("====>", success + "===" + msg);
                                                            Log.i("+++++", loginid);
                                                            Log.d("00000000000000", "0000" + id);

                                                            //设置用户登录信息
                                                            VipUserCache vip = new VipUserCache(PhoneRegisetActivity.this);
                                                            // The user id comes from the response's loginid,
                                                            // while setUserName below stores the typed phone
                                                            // number.
                                                            vip.setUserId(loginid);
                                                            vip.setIsLogin(true);

                                                            vip.setUserName(phoneNumber);
                                                            vip.setUserPassword(password);
                                                            vip.setId(id);
                                                            // dlkz is stored only when non-empty; an empty value
                                                            // leaves the cache's existing dlkz untouched.
                                                            if (!dlkz.equals("")) {
                                                                vip.setDlkz(dlkz);
                                                            }
                                                            //获取个人信息
                                                            requestServera(id);//给编辑器加值在这里面

                                                            // MainActivity starts and this activity finishes
                                                            // right after requestServera is called, without
                                                            // waiting for its onFinish. The preferences are
                                                            // written whenever that callback runs.
                                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                            startActivity(intent);
                                                            Log.i("zhanghao", phoneNumber);
                                                            finish();
                                                        } else if (success.equals("false")) {
                                                            // Login failed after registration succeeded, so the
                                                            // dialog closes and a credentials toast appears
                                                            // while the new account stays registered.
                                                            closeLoading();
                                                            Toast.makeText(getApplicationContext(), "登陆失败！请检查用户名，密码输入是否正确。", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(HttpException e, String s) {
                                                        closeLoading();
                                                        showToastForShort("网络错误，请稍后再试！");
                                                    }
                                                });

                                    } else if (success.equals("false")) {
                                        // A "false" reply is shown to the user as either an
                                        // already-registered number or a wrong code; the response
                                        // msg only goes to the log.
                                        closeLoading();
                                        Toast.makeText(getApplicationContext(), "注册失败！手机号已经存在或者验证码有误。", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    closeLoading();
                                    showToastForShort("网络错误，请稍后再试！");
                                }
                            });

                } else {
                    // Reports only the first failing input, checked in the order: empty number,
                    // bad format, empty code, agreement unchecked.
                    if (phoneNumber.equals("")) {
                        Toast.makeText(getApplicationContext(), "请输入手机号！", Toast.LENGTH_SHORT).show();
                    } else if (!NumberUtil.isCellPhone(phoneNumber)) {
                        Toast.makeText(getApplicationContext(), "手机号码格式错误,请重新输入！", Toast.LENGTH_SHORT).show();
                    } else if (phoneCode.equals("")) {
                        Toast.makeText(getApplicationContext(), "请输入验证码！", Toast.LENGTH_SHORT).show();
                    } else if (!isChecked) {
                        Toast.makeText(getApplicationContext(), "请勾选您已阅读隐私保护协议！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /*
    *判断输入验证码是否与短信发送的验证码一致
    */
    private boolean dxFlag = false;
    /**
     * Posts the phoneNumber and phoneCode fields to the code-check endpoint. It returns dxFlag as
     * it stands when the call is issued; the response callback sets dxFlag to true when "success"
     * is "true".
     */
    public boolean isOrNotEqualsSmsCode(String code) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params_yanzheng = new RequestParams();
        params_yanzheng.addBodyParameter("mobile",phoneNumber);
        params_yanzheng.addBodyParameter("code", phoneCode);
        httpUtils.send(HttpMethod.POST,
                "http://203.0.113.10:8090/hosapro/hscoustromer/checkyzm", params_yanzheng,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        //json 解析
                        List<Map<String, Object>> list = ParserServerResultRegist.isOrNotRegistSuccess(result);
                        Log.i("=============================",list.toString());
                        String success = (String) list.get(0).get("success");
                        Log.i("===========>>>>>",success);
                        if (success.equals("true")) {
                            dxFlag = true;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
        return dxFlag;
    }



    //判断输入密码是否合理
    public boolean isOrNotRightInputPassWord(String input) {
        // Accepts lengths 6 through 18 inclusive. For example, 5 characters shows the invalid
        // toast, 19 shows the too-long toast, and both return false. Each rejection shows its own
        // toast, so callers need not.
        boolean valid = false;
        if (input.length() < 6) {
            Toast.makeText(this, "您输入的密码不符合规范，请重新输入！", Toast.LENGTH_SHORT).show();
        } else if (input.length() > 18) {
            showToastForShort("您输入的密码过长。");
        } else {
            valid = true;
        }
        return valid;
    }


    //登陆
    private String password;

    /**
     * Fetches the profile for the id taken from the login reply. In onFinish it closes the loading
     * dialog and writes the first profile entry into "person_info" with a single commit.
     */
    public void requestServera(final String id) {
        new GetMyPersonInformationAsyncTask(this, new TaskListener<MessageDataBean<List<MinePersonInformation>>>() {

            @Override
            public void onStop(boolean isStopedByUser) {
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<List<MinePersonInformation>> t) throws Exception {
                closeLoading();

                // Only the first entry is used; an empty list makes get(0) throw inside onFinish,
                // which is declared to throw Exception.
                list = t.getData();
                minePersonInformation = list.get(0);

                // Stores the id argument passed in from the login reply, not a value from the
                // profile.
                editor.putString("id", id);
                String headimgurl = minePersonInformation.getHeadimgurl();
                // Concatenating with "" turns a null URL into the text "null"; the other keys
                // store the raw value, null included.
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
                String area = minePersonInformation.getQu();
                editor.putString("area", area);
                String gexingqianming = minePersonInformation.getQianming();
                editor.putString("gexingqianming", gexingqianming);
                String coustromerservice = minePersonInformation.getCoustromerservice();
                editor.putString("coustromerservice", coustromerservice);

                // commit writes all the keys together and synchronously; nothing reaches the file
                // before this call.
                editor.commit();
            }

        }, id).execute();

    }
}
