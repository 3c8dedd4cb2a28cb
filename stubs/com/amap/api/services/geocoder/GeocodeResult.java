// Stand-in for the AMap search SDK (not served by any registry): the answer to a forward-geocoding request, which the app never makes.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
