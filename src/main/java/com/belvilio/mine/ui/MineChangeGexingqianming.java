/*
 * Edits the user's personal signature. initData fills the edit box from the "gexingqianming" entry
 * in the shared person_info profile cache. A TextWatcher shows the current length and cuts input
 * back when it goes past 50 characters. Saving posts the user id and the new text to the profile
 * edit endpoint. On a "true" status it caches the text and returns it to the caller with result
 * code 8.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MineChangeGexingqianming extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.return_change_gexingqianming_mine)
    private ImageView mImageViewReturn;
    @ViewInject(R.id.textview_change_gexingqianming_mine)
    private TextView mTextViewSave;
    @ViewInject(R.id.edittext_change_gexingqianming)
    private EditText mEditText;
    @ViewInject(R.id.textview_current_num_gexingqianming_mine)
    private TextView mTextViewCurrentNum;

    private SharedPreferences sps;
    private SharedPreferences.Editor editor;
    /**
     * Last saved signature; saving is refused when the box still holds exactly this text.
     */
    private String gexingqianmingSps;

    @Override
    protected void setContentView() {

        setContentView(R.layout.mine_change_gexingqianming);
        ViewUtils.inject(this);
    }

    @Override
    protected void initElement() {

    }

    @Override
    protected void initData() {

        sps = getSharedPreferences("person_info", MODE_PRIVATE);
        editor = sps.edit();
        gexingqianmingSps = sps.getString("gexingqianming", null);

        if (gexingqianmingSps != null && !"".equals(gexingqianmingSps)) {

            mEditText.setText(gexingqianmingSps);
        }
    }

    @Override
    protected void setListeners() {

        // Keeps the character counter and the 50-character limit in step with every edit.
        mEditText.addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void setMoreAction() {

    }


    @OnClick({R.id.return_change_gexingqianming_mine, R.id.textview_change_gexingqianming_mine})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_change_gexingqianming_mine:

                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
                break;
            case R.id.textview_change_gexingqianming_mine:
                final String geXingQianMing = mEditText.getText().toString();
                // Empty text and unchanged text are rejected locally without any request.
                if ("".equals(geXingQianMing)) {

                    showToastForShort("个性签名不能为空");

                } else if (geXingQianMing.equals(gexingqianmingSps)) {

                    showToastForShort("请修改个性签名");
                } else {
                    HttpUtils httpUtils = new HttpUtils();
                    RequestParams params = new RequestParams();
                    // If no id is cached, string concatenation sends the literal text "null" as
                    // the id.
                    params.addBodyParameter("id", "" + sps.getString("id", null));
                    params.addBodyParameter("qianming", geXingQianMing);
                    httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/edit", params, new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            showToastForShort("网络连接错误...");
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            String result = arg0.result.toString();
                            String trueOrFalse = ParseServerData.ParseServerData(result);
                            // Only a "true" status is handled. Any other value leaves the screen
                            // open and shows nothing.
                            if (trueOrFalse.equals("true")) {
                                showToastForShort("保存成功");
                                editor.putString("gexingqianming", geXingQianMing);
                                editor.commit();
                                // The caller gets the new text through the "gexingqianming" extra
                                // together with result code 8.
                                Intent intent = new Intent();
                                intent.putExtra("gexingqianming", geXingQianMing);
                                setResult(8, intent);

                                finish();
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * onTextChanged records the current text, and afterTextChanged uses that text for the counter
     * and the length check.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            temp = s;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            editStart = mEditText.getSelectionStart();
            editEnd = mEditText.getSelectionEnd();
            mTextViewCurrentNum.setText(temp.length() + "");
            // Above 50 characters it deletes from one before the selection start through the
            // selection end, then writes the text back and puts the cursor back at the old
            // selection start.
            if (temp.length() > 50) {
                showToast("您输入的字数超过了限制", Toast.LENGTH_SHORT);
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                mEditText.setText(s);
                mEditText.setSelection(tempSelection);
            }


        }
    };

}
