// Stand-in for AMap location's AMapLocation (the SDK is not served): an android.location.Location
// with an error code; the address parts are empty, since the stand-in has no geocoding.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	private final int errorCode;

	public AMapLocation(Location location, int errorCode) {
		super(location != null ? location : new Location("lbs"));
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getAddress() {
		return "";
	}

	public String getCity() {
		return "";
	}

	public String getCityCode() {
		return "";
	}

	public String getCountry() {
		return "";
	}

	public String getDistrict() {
		return "";
	}

	public String getProvince() {
		return "";
	}
}
