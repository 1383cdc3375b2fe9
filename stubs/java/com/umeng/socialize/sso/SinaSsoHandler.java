// Stand-in for Umeng social share's SinaSsoHandler (the SDK is not served).
package com.umeng.socialize.sso;

import android.content.Context;

public class SinaSsoHandler extends UMSsoHandler {

	public SinaSsoHandler() {
	}

	public SinaSsoHandler(Context context) {
	}
}
