// Stand-in for Umeng social share's WXCallbackActivity (the SDK is not served): the screen WeChat
// would return to; with no WeChat it is a plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
