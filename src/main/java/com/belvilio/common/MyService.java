/*
 * Background service that runs AMap location updates and publishes the latest successful fix as
 * public static strings. `onCreate` builds the client in battery-saving mode and registers this
 * service as its listener. Each `onStartCommand` starts locating, and `onLocationChanged` copies
 * the result when it succeeds. `onDestroy` stops and releases the client. `onBind` returns null,
 * so the service can only be started, not bound.
 */
package com.belvilio.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;

public class MyService extends Service implements AMapLocationListener {
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	private Intent intent;
	/**
	 * All fields start as `""` and stay that way until the first successful fix. A failed fix
	 * leaves the previous values in place.
	 */
	public static String
	LATITUDE= "", // 纬度
	LONGITUDE="", // 经度
	ADDRESS= "", // 详细地址
	COUNTRY= "", // 国家
	PROVINCE= "", // 省
	CITY= "", // 市
	DISTRICK= "", // 县、区
	PROVIDER= "", // 定位来源
	CITY_CODE=""  // 城市代码
	;
	public static LatitudeLongtitudeData data;
	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 开始定位
		mlocationClient.startLocation();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		// Locating is stopped before `onDestroy` releases the client, since the client is not used
		// after that.
		mlocationClient.stopLocation();
		mlocationClient.onDestroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		data = new LatitudeLongtitudeData();
		// 初始化定位
		mlocationClient = new AMapLocationClient(this.getApplicationContext());
		// 初始化定位参数
		mLocationOption = new AMapLocationClientOption();
		// 设置定位监听
		mlocationClient.setLocationListener(this);
		// 设置定位模式为低功耗模式
		mLocationOption.setLocationMode(AMapLocationMode.Battery_Saving);
		
		// 设置定位参数
		mlocationClient.setLocationOption(mLocationOption);
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		//定位成功
		if (amapLocation != null) {
			// An error code of 0 means success. A null location or any other code is ignored, so
			// readers keep the last good values.
			if (amapLocation.getErrorCode() == 0) {
				MyService.ADDRESS = amapLocation.getAddress();
				MyService.CITY = amapLocation.getCity();
				MyService.CITY_CODE = amapLocation.getCityCode();
				MyService.COUNTRY = amapLocation.getCountry();
				MyService.DISTRICK = amapLocation.getDistrict();
				// Concatenating with `""` gives `Double.toString`, for example 39.9 becomes
				// "39.9".
				MyService.LATITUDE = amapLocation.getLatitude() + "";
				MyService.LONGITUDE = amapLocation.getLongitude() + "";
				MyService.PROVIDER = amapLocation.getProvider();
				MyService.PROVINCE = amapLocation.getProvince();
			}
		}
	}

}
