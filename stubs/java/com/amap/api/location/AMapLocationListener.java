// Stand-in for AMap location's AMapLocationListener (the SDK is not served).
package com.amap.api.location;

public interface AMapLocationListener {
	void onLocationChanged(AMapLocation location);
}
