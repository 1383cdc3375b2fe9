// Stand-in for Umeng social share's QZoneShareContent (the SDK is not served).
package com.umeng.socialize.media;

public class QZoneShareContent extends BaseShareContent {
}
