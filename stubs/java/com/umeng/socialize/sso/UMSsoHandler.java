// Stand-in for Umeng social share's UMSsoHandler (the SDK is not served): plain, no platform is
// added and no sign-in runs.
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

	public void addToSocialSDK() {
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
