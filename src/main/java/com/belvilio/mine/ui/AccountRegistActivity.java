/*
 * Registration screen: the user types an account name, the captcha drawn as a bitmap and a
 * password, and must tick the agreement box. A register click checks the inputs locally, then
 * posts loginid and password with xUtils HttpUtils. On success the same pair is posted to the
 * login endpoint. A successful login hands the credentials to JniUserInfo, stores the session in
 * VipUserCache, starts MainActivity and, through requestServera, copies the server profile into
 * the person_info preferences. BaseActivity's hooks set the layout, inject the views, open those
 * preferences and attach the listeners, and the editor opened in initData is shared with the
 * profile callback.
 */
package com.belvilio.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belvilio.tools.Code;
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

public class AccountRegistActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.editText_input_account)
    private EditText editText_input_account;//用户名
    @ViewInject(R.id.editText_input_code_account)
    private EditText editText_input_code_account;//验证码
    @ViewInject(R.id.imageView_creatCode_account)
    private ImageView imageView_creatCode_account;//生成验证码
    @ViewInject(R.id.textview_userprotocal)
    private TextView textview_userprotocal;//用户使用协议

    @ViewInject(R.id.editText_input_password_account)
    private EditText editText_input_password_account;//输入密码

    @ViewInject(R.id.button_regist_account)
    private Button button_regist_account;//注册/

    /**
     * Registration takes the form fields loginid and password; the login request sent after it
     * uses the same two fields.
     */
    private static final String REGIST_URL="http://203.0.113.1:8090/hosapro/hscoustromer/add";

    //[个人资料json数据]
    private List<MinePersonInformation> list;
    /**
     * Set from the first profile in requestServera's callback, while list holds the whole decoded
     * data list.
     */
    private MinePersonInformation minePersonInformation;//个人资料Bean类

    /**
     * Read from the edit texts on each register click. The nested login callback and the
     * JniUserInfo call read these fields when they run.
     */
    private String accountName;//输入的账户名
    private String yanzhengCode;//颜证码
    private String password;//输入密码

    private RequestParams params;
    /**
     * Mirrors checkBox_account. It starts true, so the agreement test passes until the box is
     * toggled.
     */
    private boolean isChecked=true;
    @ViewInject(R.id.checkBox_account)
    private CheckBox checkBox_account;//判断是否选中复选框
    @ViewInject(R.id.textView_back_accountRegist)
    private TextView textView_back_accountRegist;//返回按钮
    @ViewInject(R.id.textView_haveCount)
    private TextView textView_haveCount;//返回到登录页面

    // [数据持久化文件夹]
    private SharedPreferences sps;
    /**
     * Opened in initData and committed by requestServera's callback; every profile put goes
     * through this one editor.
     */
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isOrNotEqualsCode compares against Code.getInstance().getCode(), the same singleton that
        // draws this bitmap. The injected view must already be set here, so initElement has to
        // have run inside super.onCreate.
        imageView_creatCode_account.setImageBitmap(Code.getInstance().createBitmap()); //生成验证码
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.log_in_account_regist);
    }

    @Override
    protected void initElement() {
        // Fills every @ViewInject field; the listeners and the captcha line in onCreate use those
        // fields.
        ViewUtils.inject(this);
    }

    @Override
    protected void initData() {
        //实例化自定义持久化文件夹对象
        sps=getSharedPreferences("person_info",Context.MODE_PRIVATE);
        // The editor is kept in a field for requestServera, which writes the profile into the
        // person_info file.
        editor=sps.edit();

    }

    @Override
    protected void setListeners() {
        // Every clickable view shares onClick, which dispatches on the view id; the checkbox gets
        // its own change listener instead.
        imageView_creatCode_account.setOnClickListener(this);
        button_regist_account.setOnClickListener(this);
        textView_back_accountRegist.setOnClickListener(this);
        textView_haveCount.setOnClickListener(this);
        textview_userprotocal.setOnClickListener(this);
        checkBox_account.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Copies the new checked state into the field the registration check reads.
               if(isChecked){
                   AccountRegistActivity.this.isChecked=true;
               }else{
                   AccountRegistActivity.this.isChecked=false;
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
            case R.id.textView_back_accountRegist:// 返回按钮
                finish();
                break;
            case R.id.imageView_creatCode_account://生成验证码
                // Draws a fresh captcha bitmap in place of the current one.
                imageView_creatCode_account.setImageBitmap(Code.getInstance().createBitmap());
                break;
            case R.id.button_regist_account://注册
                // A new HttpUtils is created on each click, and the registration request goes out
                // on it only when every check passes.
                final HttpUtils httpUtils=new HttpUtils();
                accountName = editText_input_account.getText().toString();
                yanzhengCode = editText_input_code_account.getText().toString();
                password = editText_input_password_account.getText().toString();

                //校验输入，不符合时提示
                if(accountName.equals("")||(!isOrNotRightInputPassWord(accountName))||(!isOrNotEqualsCode(yanzhengCode))||(!isOrNotRightInputPassWord(password))||(!isChecked)){
                    // The combined test fails if any of five checks fails. The branches below pick
                    // one message in a fixed order: empty name, captcha, password, agreement, then
                    // name length. For example, the name "abc" with a correct captcha, a valid
                    // password and the box ticked reaches only the last branch.
                    if(accountName.equals("")){
                        Toast.makeText(getApplicationContext(), "用户名不能为空！请您重新输入。", Toast.LENGTH_SHORT).show();
                    }else if(!isOrNotEqualsCode(yanzhengCode)){
                        Toast.makeText(getApplicationContext(),"您输入的验证码不正确！请您重新输入。",Toast.LENGTH_SHORT).show();
                    }else if(!isOrNotRightInputPassWord(password)){
                        Toast.makeText(getApplicationContext(),"您输入的密码不符合规范！请您重新输入。",Toast.LENGTH_SHORT).show();
                    }else if(!isChecked){
                        Toast.makeText(getApplicationContext(),"请勾选我已阅读隐私保护条款。",Toast.LENGTH_SHORT).show();
                    }else if(!isOrNotRightInputPassWord(accountName)){
                        showToastForShort("用户用6至18位");
                    }
                    // Leaves the switch without sending anything.
                    break;
                }else{
                    // Only loginid and password are sent; the captcha and the agreement are
                    // checked on the device only.
                    params = new RequestParams();
                    params.addBodyParameter("loginid",accountName);
                    params.addBodyParameter("password",password);
                    // closeLoading runs on network failure and on both registration results before
                    // auto-login starts, and requestServera's callback calls it again.
                    showLoading("正在注册...");
                    httpUtils.send(HttpRequest.HttpMethod.POST,REGIST_URL,params,new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException e, String s) {
                            closeLoading();
                            Toast.makeText(getApplicationContext(),"注册失败！请检查网络后重试。",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result=responseInfo.result;
                            // The parser yields a list of maps, and only the first map's success
                            // and msg are read, with success as the text "true" or "false".
                            List<Map<String, Object>> list=ParserServerResultRegist.isOrNotRegistSuccess(result);

                            String success=(String)list.get(0).get("success");
                            String msg=(String)list.get(0).get("msg");
                            Log.i("regist",success+"========"+msg);

                            // On "true" the new account is logged in straight away with the same
                            // loginid and password.
                            if(success.equals("true")){
                                closeLoading();
                                //注册成功之后自动登录，保存用户信息，同步个人资料，进入首页。
                                HttpUtils httpUtils_denglu=new HttpUtils();
                                RequestParams params_denglu=new RequestParams();
                                params_denglu.addBodyParameter("loginid",accountName);
                                params_denglu.addBodyParameter("password",password);
                                // Auto-login posts the same two fields to the login endpoint; a
                                // network failure only shows a toast and leaves the user on this
                                // screen.
                                httpUtils_denglu.send(HttpRequest.HttpMethod.POST, "http://203.0.113.1:8090/hosapro/hscoustromer/huiyuandengl", params_denglu, new RequestCallBack<String>() {
                                    @Override
                                    public void onFailure(HttpException e, String s) {
                                        Toast.makeText(getApplicationContext(),"自动登录失败！请您手动登录。",Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onSuccess(ResponseInfo<String> responseInfo) {
                                        Log.d("登录============>",responseInfo.result.toString());
                                        // The first map of the parsed login reply carries success,
                                        // loginid, id, password, msg and dlkz.
                                        final List<Map<String, Object>>list= ParserServerResult.isOrNotLoginSuccess(responseInfo.result);//登录结果
                                        String success = (String) list.get(0).get("success");
                                        if(success.equals("true")){
                                            // Here password still means the field the user typed;
                                            // the local password declared below hides it only from
                                            // its declaration on.
                                            JniUserInfo.getInstance().LoginIn(accountName, password, "203.0.113.1", 1);
                                            String loginid = (String) list.get(0).get("loginid");
                                            String id = (String) list.get(0).get("id");
                                            // From here password is the value the server returned,
                                            // and that is what VipUserCache stores.
                                            String password = (String) list.get(0).get("password");

                                            String msg = (String) list.get(0).get("msg");
                                            Log.i("====>", success + "===" + msg);
                                            Log.i("+++++", loginid);
                                            Log.d("00000000000000", "0000" + id + "");
                                            String dlkz=(String)list.get(0).get("dlkz");

                                            //初始化自定义文件夹工具类文件
                                            VipUserCache vip=new VipUserCache(AccountRegistActivity.this);
                                            vip.setUserId(loginid);
                                            vip.setIsLogin(true);
                                            vip.setUserName(accountName);
                                            vip.setUserPassword(password);
                                            vip.setId(id);
                                            // dlkz is written only when the server sends a
                                            // non-empty value.
                                            if(!dlkz.equals("")){
                                                vip.setDlkz(dlkz);
                                            }

                                            // The profile fetch runs in the background, and
                                            // MainActivity starts without waiting for it; this
                                            // activity is not finished here.
                                            requestServera(id);//获取个人资料并保存到本地
                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(intent);
                                        }else if(success.equals("false")){
                                            Toast.makeText(getApplicationContext(),"自动登录失败！请您手动登录。",Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });

                            }else if(success.equals("false")){
                                closeLoading();
                                Toast.makeText(getApplicationContext(),"该账户名已经被注册！",Toast.LENGTH_SHORT).show();
                            }

                        }
                    });

                }
                break;
            case R.id.textView_haveCount://立即登录
                // Calling finish() after starting the login screen keeps this screen off the back
                // stack.
                Intent intent=new Intent(AccountRegistActivity.this,LoginMainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.textview_userprotocal:// 用户协议
                Intent intent2=new Intent(this,UserProtocalActivity.class);
                startActivity(intent2);
                break;
        }
    }

    //判断输入的验证码是否正确---------------------------------------------
    public boolean isOrNotEqualsCode(String yanzhengCode){
        // Exact, case-sensitive match against Code.getInstance().getCode(), so a captcha shown as
        // "aB3x" rejects "ab3x".
        return yanzhengCode.equals(Code.getInstance().getCode());
    }

    //判断输入的注册名和密码是否符合规范
    public boolean isOrNotRightInputPassWord(String password){
       // Inclusive length range used for both the account name and the password: 6 and 18
       // characters pass, 5 or 19 fail. Only the length is checked, not the characters.
       return password.length()>=6&&password.length()<=18;
    }
    //请求服务器--------------------------------------------------------

    //获取服务器中的个人资料，并且存入本地，进行同步。
    public void requestServera(final String id){
        // Runs GetMyPersonInformationAsyncTask for the given id; only onFinish does any work.
        new GetMyPersonInformationAsyncTask(this, new TaskListener<MessageDataBean<List<MinePersonInformation>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(boolean isNoNet) {

            }

            @Override
            public void onFinish(MessageDataBean<List<MinePersonInformation>> result) throws Exception {
                // Saves the first profile in the data list, so the reply must hold at least one.
                closeLoading();
                list=result.getData();
                minePersonInformation=list.get(0);
                // Stores the id passed in, not a field from the reply.
                editor.putString("id",id);
                String headimgurl=minePersonInformation.getHeadimgurl();
                // headimgurl+"" turns a null URL into the text "null"; every other field is put
                // exactly as returned.
                editor.putString("headimgurl",headimgurl+"");

                String nickname =minePersonInformation.getNickname();
                editor.putString("nickname",nickname);

                String zhanghao=minePersonInformation.getLoginid();
                editor.putString("zhanghao",zhanghao);

                String password=minePersonInformation.getPassword();
                editor.putString("password",password);

                String phone=minePersonInformation.getMobilenum();
                editor.putString("phone",phone);

                String email=minePersonInformation.getMailaddress();
                editor.putString("email",email);

                String sex=minePersonInformation.getSex();
                editor.putString("sex",sex);

                String birthday=minePersonInformation.getBirthday();
                editor.putString("birthday",birthday);

                String age=minePersonInformation.getAge();
                editor.putString("age",age);

                String province=minePersonInformation.getProvince();
                editor.putString("province",province);

                String city=minePersonInformation.getCity();
                editor.putString("city",city);

                String area=minePersonInformation.getQu();
                editor.putString("area",area);

                String gexingqianming=minePersonInformation.getQianming();
                editor.putString("gexingqianming",gexingqianming);

                String coustromerservice=minePersonInformation.getCoustromerservice();
                editor.putString("coustromerservice",coustromerservice);

                // commit writes all the puts above at once and synchronously before the callback
                // returns.
                editor.commit();


            }
        }, id).execute();
    }
}
