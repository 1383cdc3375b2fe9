// Stand-in for Umeng social share's SHARE_MEDIA platforms (the SDK is not served).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	TENCENT, WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, EMAIL, SMS
}
