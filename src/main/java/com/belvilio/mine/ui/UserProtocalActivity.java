/*
 * Shows a remote page in a WebView with JavaScript enabled. Links open inside the WebView, and the
 * back key steps back through the WebView's history before closing the screen.
 */
package com.belvilio.mine.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.belvilio.common.BaseActivity;
import com.belvilio.main.ui.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 查看用户协议
 * */
public class UserProtocalActivity extends BaseActivity {
  @ViewInject(R.id.webView_userprotocal)
    private WebView webView_userprotocal;
    @ViewInject(R.id.return_uesr_protocal)
    private ImageView mImageView;
    @Override
    protected void setContentView() {
        setContentView(R.layout.userprotocol);
    }

    @Override
    protected void initElement(){
        // Injection happens here rather than in setContentView; both view fields are null until it
        // runs.
        ViewUtils.inject(this);

    }
    @Override
    protected void initData() {
        WebSettings settings = webView_userprotocal.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        // Loads every followed link in this same WebView and returns true, so the link is not
        // passed to another app.
        webView_userprotocal.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView_userprotocal.loadUrl("http://203.0.113.10:8786/apk/user.html");
    }

    @Override
    protected void setListeners() {
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.in_from_left,R.anim.out_from_right);
            }
        });
    }

    @Override
    protected void setMoreAction() {

    }
    //点击返回键,处理webview的返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView_userprotocal.canGoBack()) {
            webView_userprotocal.goBack();// 返回前一个页面
            return true;
        }

        // Back with no page history left closes the activity; other keys are not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
