/*
 * Lets the user bind a phone number to the account, or replace one already bound, after confirming
 * it with an SMS code. initData reads the cached phone and the "flag" extra from the launching
 * intent. When the caller is the bind-phone path and a number is already stored, it asks the user
 * to confirm the change first. The send-code button validates the number, starts a 60-second
 * on-screen countdown driven by a main-thread Handler and requests a code. The save button posts
 * the number and code with the stored user id; on success it caches the number and returns a
 * result code chosen by the flag. onDestroy cancels any pending countdown ticks.
 */
package com.belvilio.mine.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 修改/绑定手机号
 *
 */
public class MineBindPhoneActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.textView_back_bindphone)
    private TextView mTextViewReturn;
    @ViewInject(R.id.editText_input_phone_bindphone)
    private EditText mEditTextPhone;
    @ViewInject(R.id.editText_input_code_bindphone)
    private EditText mEditTextCode;
    @ViewInject(R.id.textView_sendcode_bindphone)
    private TextView mTextViewSendCode;
    @ViewInject(R.id.textView_time_bine_phone)
    private TextView mTextViewRemainTime;
    @ViewInject(R.id.textview_bind_phone)
    private TextView mTextViewSave;
    @ViewInject(R.id.linear_time_bine_phone)
    private LinearLayout mLinearLayoutBintPhone;
    /**
     * Seconds left in the resend countdown. It is decremented before each display, so the first
     * value shown is 59 and the last is 1; the tick that reaches 0 restores the send button and
     * resets this to 60 for the next request.
     */
    private int remainTime = 60;
    private boolean flag = true;
    /**
     * Created during construction on the main thread, so every runnable posted to it runs on the
     * UI thread and may touch views.
     */
    private Handler handler_clock = new Handler();
    private String phoneNumber;
    private String tempPhone;
    private String phoneCode;
    /**
     * Profile cache shared with the other profile screens; "id" identifies the user to the server
     * and "phone" holds the bound number.
     */
    private SharedPreferences sps;
    private SharedPreferences.Editor editor;
    private Intent intent;
    /**
     * Value of the "flag" extra. It decides whether the confirm dialog appears and which result
     * code is returned after a successful save.
     */
    String bindFlag;

    @Override
    protected void setContentView() {
        setContentView(R.layout.mine_bind_phone);
        // Injection must follow setContentView so the @ViewInject fields and the @OnClick handler
        // resolve against the inflated layout.
        ViewUtils.inject(this);
    }

    @Override
    protected void initElement() {

    }

    @Override
    protected void initData() {

        sps = getSharedPreferences("person_info", MODE_PRIVATE);
        editor = sps.edit();
        tempPhone = sps.getString("phone", null);
        intent = getIntent();
        bindFlag = intent.getStringExtra("flag");

        // The dialog is shown only when the caller passed "bingPhoneActivity" and a number is
        // already cached; a first-time bind goes straight to the form.
        if ("bingPhoneActivity".equals(bindFlag) && tempPhone != null) {
            showZiDingYiHintDialog();
        }
    }


    /**
     * 自定义弹出对话框
     */
    private void showZiDingYiHintDialog() {

        // Not cancelable, so neither the back key nor a touch outside closes it; the user must
        // pick one of the two buttons.
        final Dialog dialog = new Dialog(this, R.style.style_dialog);
        dialog.setCancelable(false);
        final View view = LayoutInflater.from(this).inflate(R.layout.mine_bind_phone_dialog, null);

        TextView textViewContent = (TextView) view.findViewById(R.id.textview_content_bind_phone_dialog);
        TextView textViewCancle = (TextView) view.findViewById(R.id.textview_cancle);
        TextView textViewSure = (TextView) view.findViewById(R.id.textview_sure);

        textViewContent.setText("该帐号已绑定手机号" + tempPhone + "，确定要修改绑定的手机号码吗？");

        textViewCancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancel closes the dialog and then ends the activity, leaving the existing
                // binding untouched.
                dialog.dismiss();
                finish();
            }
        });

        textViewSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Confirm only closes the dialog and leaves the user on the form to enter the new
                // number.
                dialog.dismiss();

            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setMoreAction() {

    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks so the self-rescheduling runnable stops updating views once
        // the activity is destroyed.
        handler_clock.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Bound to these three views by ViewUtils.inject at startup.
     */
    @OnClick({R.id.textView_back_bindphone, R.id.textView_sendcode_bindphone, R.id.textview_bind_phone})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.textView_back_bindphone:

                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
                break;

            case R.id.textview_bind_phone:
                phoneNumber = mEditTextPhone.getText().toString();
                phoneCode = mEditTextCode.getText().toString();
                // Checks run in order (empty number, number format, empty code); the first one
                // that fails shows a toast and nothing is sent.
                if ("".equals(phoneNumber)) {

                    showToastForShort("手机号不能为空");

                } else if (!NumberUtil.isCellPhone(phoneNumber)) {

                    showToastForShort("手机号码格式不正确");

                } else if ("".equals(phoneCode)) {

                    showToastForShort("验证码不能为空");

                } else {
                    HttpUtils httpUtils = new HttpUtils();
                    RequestParams params = new RequestParams();
                    // If no id is cached, string concatenation sends the literal text "null" as
                    // the id.
                    params.addBodyParameter("id", "" + sps.getString("id", null));
                    params.addBodyParameter("mobilenum", phoneNumber);
                    params.addBodyParameter("code", phoneCode);
                    // The loading indicator stays up until one of the callbacks closes it.
                    showLoading("正在保存。");
                    httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/edit", params, new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            closeLoading();
                            showToastForShort("保存失败");
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            String result = arg0.result;
                            // The response body is reduced to a status string, and only the values
                            // "true" and "false" are acted on.
                            String trueOrFalse = ParseServerData.ParseServerData(result);
                            if (trueOrFalse.equals("true")) {

                                closeLoading();
                                // Cached before finishing so the other profile screens read the
                                // new number.
                                editor.putString("phone", phoneNumber);
                                editor.commit();
                                Intent intent = new Intent();
                                // The result code tells the caller where the user came from:
                                // "bingPhoneActivity" gives 10 plus a "mobilenum" extra and a
                                // toast, "startBindPhoneActivity" gives 11,
                                // "coachOrderToBindPhone" gives 12, and any other flag sets no
                                // result.
                                if ("bingPhoneActivity".equals(bindFlag)) {
                                    intent.putExtra("mobilenum", phoneNumber);
                                    setResult(10, intent);
                                    showToastForShort("绑定手机成功!");
                                } else if ("startBindPhoneActivity".equals(bindFlag)) {
                                    setResult(11, intent);
                                } else if ("coachOrderToBindPhone".equals(bindFlag)) {
                                    setResult(12, intent);
                                }

                                finish();
                            } else if (trueOrFalse.equals("false")) {
                                closeLoading();
                                showToastForShort("手机号码重复!");
                            }
                        }
                    });
                }
                break;
            case R.id.textView_sendcode_bindphone:
                phoneNumber = mEditTextPhone.getText().toString();
                if (!NumberUtil.isCellPhone(phoneNumber)) {
                    showToastForShort("手机号码格式错误,请重新输入");
                } else {
                    // This emptiness check runs only for text that isCellPhone has already
                    // accepted.
                    if (!phoneNumber.equals("")) {
                        // The background thread only posts the first tick. Every later tick runs
                        // on the main thread through handler_clock.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {

                                handler_clock.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        // Example: starting from 60, the first tick shows 59. Each
                                        // tick reposts itself one second later until the value
                                        // drops below 1, which takes 60 ticks in all.
                                        remainTime = remainTime - 1;
                                        if (remainTime < 1) {

                                            flag = false;
                                            mTextViewSendCode.setVisibility(View.VISIBLE);
                                            mLinearLayoutBintPhone.setVisibility(View.GONE);
                                            remainTime = 60;

                                        } else {

                                            mTextViewSendCode.setVisibility(View.GONE);
                                            mLinearLayoutBintPhone.setVisibility(View.VISIBLE);
                                            mTextViewRemainTime.setText(remainTime + "");
                                            // Reposting this same runnable is what drives the
                                            // countdown loop.
                                            handler_clock.postDelayed(this, 1000);

                                        }
                                    }
                                });
                            }
                        }).start();

                        // The code request is sent while the countdown runs, and the countdown
                        // continues whatever the request's outcome.
                        HttpUtils httpUtils_phone_yanzheng_code = new HttpUtils();
                        RequestParams params_send = new RequestParams();
                        params_send.addBodyParameter("mobile", phoneNumber);
                        httpUtils_phone_yanzheng_code
                                .send(HttpRequest.HttpMethod.POST,
                                        "http://203.0.113.10:8090/hosapro/hscoustromer/sendyzm",
                                        params_send,
                                        new RequestCallBack<String>() {

                                            @Override
                                            public void onFailure(HttpException arg0,
                                                                  String arg1) {
                                                showToastForShort("验证码发送失败!");
                                            }

                                            @Override
                                            public void onSuccess(
                                                    ResponseInfo<String> arg0) {

                                                String result = arg0.result;
                                                String trueOrFalse = ParseServerData.ParseServerData(result);
                                                // A successful send shows nothing. Any status other
                                                // than "true" shows a network-error toast.
                                                if (!trueOrFalse.equals("true")) {

                                                    showToastForShort("网络错误，请稍后再试！");
                                                }

                                            }
                                        });
                    } else {
                        showToastForShort("手机号不能为空");
                    }
                }
                break;
        }
    }

}
