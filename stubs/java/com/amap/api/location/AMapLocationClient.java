// Stand-in for AMap location's AMapLocationClient (the SDK is not served; it stands in for the
// device): startLocation reports Android's newest last known location on the main thread, or an
// AMapLocation with a non-zero error code when there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;

	public AMapLocationClient(Context context) {
		this.context = context;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
	}

	public void startLocation() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location best = null;
		try {
			for (String provider : lm.getAllProviders()) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
			}
		} catch (SecurityException e) {
			// no location permission: reported as no fix
		}
		final AMapLocation location = new AMapLocation(best, best != null ? 0 : 12);
		main.post(new Runnable() {
			public void run() {
				listener.onLocationChanged(location);
			}
		});
	}

	public void stopLocation() {
		main.removeCallbacksAndMessages(null);
	}

	public void onDestroy() {
		main.removeCallbacksAndMessages(null);
	}
}
