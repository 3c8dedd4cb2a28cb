/*
 * Resolves a touch to a map POI off the caller's thread: it looks up the POI at the event's
 * coordinates and posts it as message 20 when a POI layer exists. Otherwise it falls back to plain
 * tap handling.
 */
package com.amap.api.col.sl3;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

final class PoiLookupTask implements Runnable {
    final TouchHandler touchHandler;
    final MotionEvent event;

    PoiLookupTask(TouchHandler touchHandler, MotionEvent event) {
        this.touchHandler = touchHandler;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            Message msg = Message.obtain();
            // The float coordinates are truncated to whole pixels before the lookup.
            Poi poi = TouchHandler.poiAt(touchHandler, (int) this.event.getX(), (int) this.event.getY());
            if (touchHandler.poiLayer != null) {
                if (poi != null) {
                    msg.what = 20;
                    msg.obj = poi;
                    touchHandler.messageHandler.sendMessage(msg);
                } else {
                    // A missing POI is handled the same as a missing layer.
                    TouchHandler.plainTap(touchHandler, this.event);
                }
            } else {
                TouchHandler.plainTap(touchHandler, this.event);
            }
        } catch (Throwable th) {
            // Errors are printed and swallowed, so run never throws into the executing thread.
            th.printStackTrace();
        }
    }
}
