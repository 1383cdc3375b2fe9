/*
 * Edits the user's nickname. initData reads the cached "nickname" from the shared person_info
 * profile cache into the edit box. Saving rejects empty or unchanged text, then posts the user id
 * and new nickname to the profile edit endpoint. On a "true" status it returns the nickname to the
 * caller with result code 4, caches it locally and closes.
 */
package com.belvilio.mine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 修改昵称
 *
 */
public class MineChangeNickname extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.return_change_nickname_mine)
    private ImageView mImageViewRerurn;
    @ViewInject(R.id.button_change_nickname_mine)
    private TextView mTextView;
    @ViewInject(R.id.edittext_changenickname)
    private EditText mEdittextNewNickname;
    private static int CHANGENICKNAME = 18;

    private SharedPreferences sps;
    private SharedPreferences.Editor editor;
    /**
     * Nickname read at start; the save button refuses text equal to it.
     */
    private String nicknamesps;

    @Override
    protected void setContentView() {
        setContentView(R.layout.mine_change_nickname);
        // Must come after setContentView so the injected fields and the @OnClick binding find
        // their views.
        ViewUtils.inject(this);

    }

    @Override
    protected void initElement() {

    }

    @Override
    protected void initData() {

        sps = getSharedPreferences("person_info", MODE_PRIVATE);
        editor = sps.edit();
        nicknamesps = sps.getString("nickname", null);


        if (nicknamesps != null && !"".equals(nicknamesps)) {

            mEdittextNewNickname.setText(nicknamesps);
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setMoreAction() {

    }


    @OnClick({R.id.return_change_nickname_mine, R.id.button_change_nickname_mine})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.return_change_nickname_mine:

                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
                break;

            case R.id.button_change_nickname_mine:

                // Declared final so the asynchronous success callback can use the submitted value.
                final String nickNameValue = mEdittextNewNickname.getText().toString();
                // Empty and unchanged nicknames are rejected before any network request.
                if ("".equals(nickNameValue)) {

                    showToastForShort("昵称不能为空");

                } else if (nickNameValue.equals(nicknamesps)) {

                    showToastForShort("请修改昵称");
                } else {


                    HttpUtils httpUtils = new HttpUtils();
                    RequestParams params = new RequestParams();
                    // If no id is cached, string concatenation sends the literal text "null" as
                    // the id.
                    params.addBodyParameter("id", "" + sps.getString("id", null));
                    params.addBodyParameter("nickname", nickNameValue);
                    httpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.10:8090/hosapro/hscoustromer/edit", params, new RequestCallBack<String>() {

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            showToastForShort("保存失败");
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            String result = arg0.result.toString();
                            String trueOrFalse = ParseServerData.ParseServerData(result);
                            // Only a "true" status is handled. Any other status keeps the screen
                            // open without feedback.
                            if (trueOrFalse.equals("true")) {
                                showToastForShort("保存成功");
                                Intent intent = new Intent();
                                intent.putExtra("nickname", nickNameValue);
                                // Result code 4 together with the "nickname" extra lets the caller
                                // refresh its display without reloading the cache.
                                setResult(4, intent);
                                editor.putString("nickname", nickNameValue);
                                editor.commit();

                                finish();
                            }

                        }
                    });
                }

                break;


        }

    }
}
