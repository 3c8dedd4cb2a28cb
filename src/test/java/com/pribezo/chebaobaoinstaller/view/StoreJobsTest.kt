/*
 * Holds the helpers this package's tests share (logIn, views, click and idle) and the store screen
 * tests. The tests fake a last known location through the LocationManager shadow and set
 * SelectLocationActivity's geocoder answer by reflection. They walk StoreInfoActivity from
 * validation through the address, the photo upload and the partner query to a save that both the
 * server's user info and a fresh screen reflect. The second test covers a geocode with no answer
 * and the upload of a missing file.
 */
package com.pribezo.chebaobaoinstaller.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.*
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.ServerRule
import com.pribezo.chebaobaoinstaller.idleUntil
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.view.main.LoginVM
import com.pribezo.chebaobaoinstaller.view.register.RegisterVM
import com.pribezo.chebaobaoinstaller.view.store.SelectLocationActivity
import com.pribezo.chebaobaoinstaller.view.store.StoreInfoActivity
import com.pribezo.ksdk.common.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File
import java.net.URL
import java.util.Locale

/** Registers 13800000000 through RegisterVM (unless [register] is false) and logs in through LoginVM: AppData then holds the server's user. */
fun logIn(register: Boolean = true, phone: String = "13800000000", pwd: String = "secret") {
    // Without registration there is nothing to wait for, so done starts true and the first wait
    // passes at once.
    var done = !register
    // Registration runs inside the captcha callback, so AppServer has already recorded the SMS
    // code by the time it is read.
    if (register) RequestProvider.appRequest.sendCaptcha(phone).async().subscribe({
        RegisterVM().apply {
            phoneString.set(phone); captchaString.set(AppServer.lastCode("sms", phone))
            passwordString.set(pwd); passwordRepeatString.set(pwd)
        }.register().subscribe({ done = true }, { throw it })
    }, { throw it })
    idleUntil { done }
    // Cleared so that the final wait only ends once this login has set the user, not on a user
    // left over from before.
    AppData.loginUserInfo = null
    LoginVM().login(phone, pwd).subscribe({}, { throw it })
    idleUntil { AppData.loginUserInfo != null }
}

/** Every view of [cls] in the tree under [v], [v] included. */
fun <T : View> views(v: View, cls: Class<T>): List<T> = (if (cls.isInstance(v)) listOf(cls.cast(v)) else emptyList()) +
    if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), cls) } else emptyList()

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/**
 * Runs the main looper's queued tasks that are due, without moving its clock forward.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest {
    @get:Rule
    val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()
    // The address that the geocoder is made to return and that the tests type back in.
    private val shop = "上海市黄浦区人民大道200号"

    // Grants coarse location and storage, then sets the provider's last known location; by default
    // that location is 0.0, 0.0.
    private fun located(provider: String, lat: Double = 0.0, lng: Double = 0.0) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLastKnownLocation(provider, Location(provider).apply { latitude = lat; longitude = lng })
    }

    // Reads the second TextView under address_tv.
    private fun addressRow(a: Activity) = views(a.findViewById(R.id.address_tv), TextView::class.java)[1].text.toString()

    @Test
    fun storeDetailsLocatePhotoQueryAndSave() {
        logIn()
        located(LocationManager.GPS_PROVIDER, 31.2304, 121.4737)
        var store = Robolectric.buildActivity(StoreInfoActivity::class.java).setup().get()
        val edits = views(store.window.decorView, EditText::class.java) // name, contacts, phone, partner code
        // The phone field starts with the logged-in phone. Saving then fails first on the empty
        // name and contacts, and after those are filled, on the missing photo.
        assertEquals("13800000000", edits[2].text.toString())
        store.click(R.id.save_btn)
        assertEquals("信息未输入完全", ShadowToast.getTextOfLatestToast())
        edits[0].setText("宝宝车品店")
        edits[1].setText("张三")
        store.click(R.id.save_btn)
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast())

        store.click(R.id.address_tv)
        val toMap = shadowOf(store).nextStartedActivityForResult
        // Only create runs here, so the geocoder can be taken from geoSearch by reflection and
        // given its answer before the remaining lifecycle steps run.
        val mapCtl = Robolectric.buildActivity(SelectLocationActivity::class.java, toMap.intent).create()
        val map = mapCtl.get()
        val geocoder = map.geoSearch.javaClass.getDeclaredField("geocoder").apply { isAccessible = true }.get(map.geoSearch) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.CHINA).apply { setAddressLine(0, shop) }))
        mapCtl.start().postCreate(null).resume().visible()
        val addressEt = map.findViewById<EditText>(R.id.edit_tv)
        idleUntil { addressEt.text.isNotEmpty() }
        assertEquals(shop, addressEt.text.toString())
        // The map camera is centred on the faked GPS latitude.
        assertEquals(31.2304, map.amap!!.cameraPosition.target.latitude, 1e-6)
        addressEt.setText("")
        // An emptied address is refused; the filled one sets the result, which is then handed to
        // the store screen by hand.
        map.click(R.id.save_btn)
        assertEquals("请填写门店地址", ShadowToast.getTextOfLatestToast())
        addressEt.setText(shop)
        map.click(R.id.save_btn)
        shadowOf(store).receiveResult(toMap.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        idle()
        assertEquals(shop, addressRow(store))

        val png = File(app.cacheDir, "shop.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        store.click(R.id.upload_btn)
        val pick = shadowOf(store).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(store).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // The upload is given up to 10000 to show its success toast. The stored URL must start
        // with AppData.DEFAUTL_QINIU_DOMAIN and serve exactly the bytes written.
        idleUntil(10000) { ShadowToast.getTextOfLatestToast() == "上传成功" }
        val url = store.viewmodel.imageUrl
        assertTrue(url, url.startsWith(AppData.DEFAUTL_QINIU_DOMAIN) && URL(url).readBytes().contentEquals(png.readBytes()))
        idle()
        assertEquals(View.VISIBLE, views(store.window.decorView, ImageView::class.java)[0].visibility)

        // Querying partner code 1001 fills enterBtn with the agent's two contact lines.
        edits[3].setText("1001")
        store.click(R.id.query_btn)
        val agent = "联系人：陈经理\n联系电话：13900001001"
        idleUntil { store.mBinding.enterBtn.text.toString() == agent }
        assertEquals(agent, store.mBinding.enterBtn.text.toString())

        store.click(R.id.save_btn)
        idleUntil { store.isFinishing }
        assertEquals("店铺设置保存成功", ShadowToast.getTextOfLatestToast())
        // The server keeps latitude and longitude as strings that match the faked GPS fix.
        val saved = URL("http://app.local/user/info?phone=13800000000").readText()
        assertTrue(saved, saved.contains("\"latitude\":\"31.2304\",\"longitude\":\"121.4737\""))

        // A fresh screen reloads every field from the saved store.
        store = Robolectric.buildActivity(StoreInfoActivity::class.java).setup().get()
        assertEquals(listOf("宝宝车品店", "张三", "13800000000", "1001"), views(store.window.decorView, EditText::class.java).map { it.text.toString() })
        assertEquals(listOf(shop, url, agent), listOf(addressRow(store), store.viewmodel.imageUrl, store.mBinding.enterBtn.text.toString()))
    }

    @Test
    fun failedGeocodeClearsAddressAndFailedUploadSetsNoPhoto() {
        logIn()
        // No answer is set on this geocoder, so the hand-typed address is cleared once latlng is
        // found for the network fix at 0.0, 0.0.
        located(LocationManager.NETWORK_PROVIDER)
        val ctl = Robolectric.buildActivity(SelectLocationActivity::class.java).create()
        val addressEt = ctl.get().findViewById<EditText>(R.id.edit_tv).apply { setText("手填地址") }
        val map = ctl.start().postCreate(null).resume().visible().get()
        idleUntil { map.latlng != null && addressEt.text.isEmpty() }
        assertEquals("", addressEt.text.toString())

        val store = Robolectric.buildActivity(StoreInfoActivity::class.java).setup().get()
        store.click(R.id.upload_btn)
        // The picked file does not exist, so the upload fails and imageUrl stays an empty string.
        shadowOf(store).receiveResult(shadowOf(store).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.png"))))
        idleUntil(10000) { ShadowToast.getTextOfLatestToast() == "上传失败" }
        assertEquals("上传失败" to "", ShadowToast.getTextOfLatestToast() to store.viewmodel.imageUrl)
    }
}
