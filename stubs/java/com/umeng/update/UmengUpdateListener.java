// Stand-in for Umeng update's UmengUpdateListener (the SDK is not served).
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
