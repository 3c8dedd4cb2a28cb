// Stand-in for part of the AMap map SDK (not served by any registry): the map's touch handler with what PoiLookupTask calls; the stand-in shows no POI layer, so a tap is a plain map tap, which centres the camera on the tapped point.
package com.amap.api.col.sl3;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;

public class TouchHandler {
    private final AMap map;
    private final View view;
    // The POI layer shown on the map; the stand-in has none.
    Object poiLayer;
    // Receives a found POI (message 20); the stand-in has no POI click listener to hand it to.
    final Handler messageHandler = new Handler(Looper.getMainLooper());

    public TouchHandler(AMap map, View view) {
        this.map = map;
        this.view = view;
    }

    public void onSingleTap(MotionEvent event) {
        new PoiLookupTask(this, event).run();
    }

    // The POI under a point: there are none on the stand-in map.
    static Poi poiAt(TouchHandler handler, int x, int y) {
        return null;
    }

    // A plain tap: the camera moves so that the tapped point becomes the centre (Web Mercator, 256 dp tiles).
    static void plainTap(TouchHandler handler, MotionEvent event) {
        CameraPosition position = handler.map.getCameraPosition();
        double world = 256 * Math.pow(2, position.zoom) * handler.view.getResources().getDisplayMetrics().density;
        double x = (position.target.longitude + 180) / 360 * world
                + event.getX() - handler.view.getWidth() / 2.0;
        double sin = Math.sin(Math.toRadians(position.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world
                + event.getY() - handler.view.getHeight() / 2.0;
        double longitude = x / world * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        handler.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), position.zoom));
    }
}
