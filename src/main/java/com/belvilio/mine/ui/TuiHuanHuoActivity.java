/*
 * Collects a refund remark and submits it, together with the order code from the "orderCode"
 * extra, through ChangeOrderStateAsyncTask, setting that order's state to "04". A loading dialog
 * covers the request. On success, the server message is shown, result code 0x89 is set and the
 * screen closes. On failure, the message is shown and the screen stays open.
 */
package com.belvilio.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvilio.common.BaseActivity;
import com.belvilio.common.http.bean.HttpPair;
import com.belvilio.common.http.bean.MessageDataBean;
import com.belvilio.common.http.listener.TaskListener;
import com.belvilio.main.ui.R;
import com.belvilio.mine.thread.ChangeOrderStateAsyncTask;

import java.util.ArrayList;

/**
 * 退换货申请
 */
public class TuiHuanHuoActivity extends BaseActivity {
    private TextView tijiao;
    private ImageView back;
    private EditText remark;
    private ArrayList<HttpPair> pairs;
    @Override
    protected void setContentView() {
        setContentView(R.layout.tui_huan_huo_activity);
    }

    @Override
    protected void initElement() {
        tijiao = (TextView) findViewById(R.id.tijiao);
        remark = (EditText) findViewById(R.id.remark);
        back = (ImageView) findViewById(R.id.back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A remark that is empty after trimming is rejected, but the untrimmed text is
                // what gets sent.
                if (remark.getText().toString().trim().equals("")){
                    showToastForShort("请输入退款说明");
                }else{
                    changOrderState(getIntent().getStringExtra("orderCode"),"04",remark.getText().toString());
                }
            }
        });
    }

    @Override
    protected void setMoreAction() {

    }
    /**
     * 修改订单状态并提交说明
     * */
    private void changOrderState(String code,String state,String remark) {
        // A fresh list on each call, so repeated submissions do not pile up parameters.
        pairs = new ArrayList<>();
        pairs.add(new HttpPair("orderstate", state));
        pairs.add(new HttpPair("ordercode", code));
        pairs.add(new HttpPair("coustromerid", userId));
        pairs.add(new HttpPair("remark", remark));

        ChangeOrderStateAsyncTask task = new ChangeOrderStateAsyncTask(self, new TaskListener<MessageDataBean>() {
            @Override
            public void onStop(boolean isNoNet) {
                // Closes the dialog opened in onStart when the task stops early, so it does not
                // stay on screen.
                closeLoading();
            }

            @Override
            public void onStart() {
                showLoading("正在修改");

            }

            @Override
            public void onFinish(MessageDataBean result) throws Exception {
                closeLoading();
                // For a null result, the dialog is closed and nothing else happens; the screen
                // stays open.
                if (result != null) {
                    if (result.getSuccess()) {
                        showToastForShort(result.getMsg());
                        // The caller can check for 0x89 in onActivityResult to learn that the
                        // state change succeeded.
                        setResult(0x89);
                        finish();
                    } else {
                        showToastForShort(result.getMsg());
                    }
                }
            }
        }, pairs);
        task.execute();
    }
}
