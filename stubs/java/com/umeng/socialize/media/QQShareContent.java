// Stand-in for Umeng social share's QQShareContent (the SDK is not served).
package com.umeng.socialize.media;

public class QQShareContent extends BaseShareContent {
}
