// Stand-in for Umeng social share's share-content base (the SDK is not served): plain, since
// nothing is shared the content is not kept.
package com.umeng.socialize.media;

public class BaseShareContent {

	public void setShareContent(String text) {
	}

	public void setTitle(String title) {
	}

	public void setTargetUrl(String url) {
	}

	public void setShareImage(UMImage image) {
	}
}
