// Stand-in for the AMap search SDK (not served by any registry): reverse geocoding through the platform Geocoder on a background thread, answered on the main thread with code 1000 on success.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Takes only the first platform address and joins its lines with single spaces into the format
 * address; no address or any exception gives a null result with code 1900.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final int SUCCESS = 1000;
    private static final int FAILURE = 1900;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }

    private final Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        geocoder = new Geocoder(context.getApplicationContext());
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Thread(() -> {
            RegeocodeResult result = null;
            int code = FAILURE;
            try {
                List<Address> addresses = geocoder.getFromLocation(
                        query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        text.append(i == 0 ? "" : " ").append(address.getAddressLine(i));
                    }
                    result = new RegeocodeResult(new RegeocodeAddress(text.toString()));
                    code = SUCCESS;
                }
            } catch (Exception e) {
                // no geocoder service, no network or a bad point: reported as a failure
            }
            final RegeocodeResult answer = result;
            final int answerCode = code;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, answerCode);
                }
            });
        }).start();
    }
}
