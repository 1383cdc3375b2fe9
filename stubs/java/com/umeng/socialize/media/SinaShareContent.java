// Stand-in for Umeng social share's SinaShareContent (the SDK is not served).
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
}
