// Stand-in for the AMap location SDK (not served by any registry): locates the device through the platform LocationManager (the last known GPS or network fix, else one fresh update) and reports on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private LocationListener update;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        for (String provider : PROVIDERS) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last);
                    return;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider is missing or not permitted; try the next
            }
        }
        update = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                update = null;
                deliver(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : PROVIDERS) {
            try {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestSingleUpdate(provider, update, Looper.getMainLooper());
                    return;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider is missing or not permitted; try the next
            }
        }
    }

    public void stopLocation() {
        mainHandler.removeCallbacksAndMessages(null);
        if (update != null) {
            manager.removeUpdates(update);
            update = null;
        }
    }

    private void deliver(Location location) {
        final AMapLocation result = new AMapLocation(location.getLatitude(), location.getLongitude());
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }
}
