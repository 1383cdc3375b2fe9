// Stand-in for Umeng social share's UMImage (the SDK is not served): plain, nothing is fetched.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	public UMImage(Context context, String url) {
	}
}
