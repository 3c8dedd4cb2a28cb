/*
 * Lets the user pick a store location on an AMap map. Each time the camera stops, the map center
 * is stored and reverse-geocoded, and the resulting address fills an editable text field. Once
 * coarse-location permission is granted, the map is centered on a single location fix. Saving
 * returns the text and the last center to the calling activity. The MapView needs every lifecycle
 * callback, and the overrides below forward each one.
 */
package com.pribezo.chebaobaoinstaller.view.store

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivitySelectLocationBinding
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.rxrequestPermission
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import io.reactivex.Maybe
import kotlinx.android.synthetic.main.activity_select_location.*

class SelectLocationActivity : CbbBaseActivity<ActivitySelectLocationBinding>(), AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {

    // Holds the last successful reverse-geocode result. A later failed search does not clear it.
    var address: RegeocodeAddress? = null

    // Map center from the last finished camera move. It stays null until a move finishes, so a
    // save before that puts a null location in the result.
    var latlng: LatLng? = null

    override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {
        // 1000 is the success code of the AMap search service
        if (resultCode == 1000) {
            // On failure only the text is cleared, so saving is blocked until the user types an
            // address or a later search succeeds.
            address = result?.regeocodeAddress
            edit_tv.setText(result?.regeocodeAddress?.formatAddress ?: "")
        } else {
            edit_tv.text.clear()
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult?, resultCode: Int) {

    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        // A missing position or target falls back to 0.0, giving the point (0.0, 0.0).
        latlng = LatLng(position?.target?.latitude ?: 0.0,position?.target?.longitude ?: 0.0)
        // The query covers a 200-meter radius around the center. The answer arrives asynchronously
        // through onRegeocodeSearched, because geoSearch registers this activity as its listener.
        geoSearch.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(position?.target?.latitude ?: 0.0, position?.target?.longitude ?: 0.0), 200f, GeocodeSearch.AMAP))
    }

    override fun onCameraChange(position: CameraPosition?) {

    }

    override fun initView() {
        amap?.apply {
            setOnCameraChangeListener(this@SelectLocationActivity)
            val myLocationStyle = MyLocationStyle()
            myLocationStyle.myLocationType(1)
            setMyLocationStyle(myLocationStyle)
            isMyLocationEnabled = true
        }
        rxrequestPermission("获取定位权限",
                "易迹需要定位权限来为您显示附近安装点",
                Manifest.permission.ACCESS_COARSE_LOCATION) {
            // Wraps the callback-based client in a Maybe. The first fix stops further updates and
            // emits that fix; the onComplete call after onSuccess has no effect under RxJava's
            // one-terminal-event rule.
            val maybe = Maybe.create<AMapLocation> { emitter ->
                locationClient.apply {
                    setLocationListener {
                        locationClient.stopLocation()
                        emitter.onSuccess(it)
                        emitter.onComplete()
                    }
                    startLocation()
                }
            }.async().toSingle()
            maybe.netWorkHandler(this@SelectLocationActivity).safeSubscribeBy {
                // Centers the map on the fix at zoom level 15.
                amap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f))
            }
        }
        save_btn.setOnClickListener {
            if (edit_tv.text.isNullOrEmpty()) {
                showtoast("请填写门店地址")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("data", edit_tv.text.toString())
            // latlng may be null here, as described on its declaration.
            intent.putExtra("location", latlng)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun getLayoutRes() = R.layout.activity_select_location

    // This is null when the MapView has no map yet, which is why callers use amap?.
    val amap by lazy {
        // Turning off rotation and tilt keeps the camera target a plain top-down center point.
        findViewById<MapView>(R.id.mMapView).map?.apply {
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
        }
    }

    val locationClient by lazy {
        AMapLocationClient(this)
    }

    val geoSearch by lazy {
        // Registering here sends every search result back to onRegeocodeSearched.
        GeocodeSearch(this).apply {
            setOnGeocodeSearchListener(this@SelectLocationActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.toolbar)
        super.onCreate(savedInstanceState)
        // MapView needs the saved state in onCreate to rebuild its map.
        findViewById<MapView>(R.id.mMapView).onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a location request that is still waiting for its first fix
        locationClient.stopLocation()
        findViewById<MapView>(R.id.mMapView).onDestroy()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mMapView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mMapView).onPause()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mMapView).onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
