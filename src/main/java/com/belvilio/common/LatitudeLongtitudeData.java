/*
 * Holds one process-wide latitude, longitude and address. Every field is static, so each instance
 * and the static accessors share the same values. `Serializable` carries none of them, because
 * static fields are not serialized.
 */
package com.belvilio.common;

import java.io.Serializable;

public class LatitudeLongtitudeData implements Serializable{
	private static double latitude;//纬度
	private static double longtitude;//经度
	private static String detailAddress;//详细地址
	
	public static String getDetailAddress() {
		return detailAddress;
	}
	public static void setDetailAddress(String detailAddress) {
		LatitudeLongtitudeData.detailAddress = detailAddress;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongtitude() {
		return longtitude;
	}
	public void setLatitude(double latitude) {
		LatitudeLongtitudeData.latitude = latitude;
	}
	public void setLongtitude(double longtitude) {
		LatitudeLongtitudeData.longtitude = longtitude;
	}
	
}
