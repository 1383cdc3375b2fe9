// Stand-in for AMap location's AMapLocationClientOption (the SDK is not served): the mode changes
// nothing, since the stand-in client only reads Android's last known location.
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationMode {
		Battery_Saving
	}

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		return this;
	}
}
