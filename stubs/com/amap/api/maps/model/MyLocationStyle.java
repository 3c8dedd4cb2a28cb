// Stand-in for the AMap map SDK (not served by any registry): how the map shows the device location; the stand-in map draws no location mark, so the type is taken and not kept.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
