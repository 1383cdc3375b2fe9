/*
 * An empty subclass that gets all of its WeChat callback handling from WXCallbackActivity.
 */
package com.belvilio.main.ui.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
