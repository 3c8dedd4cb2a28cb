/*
 * Drives the installer's install jobs end to end under Robolectric against the local server that
 * ServerRule provides. It covers the home-screen ads and the screens they open, and the QR scan
 * that leads through SelfInstallActivity and InstallEnterPhoneActivity to a bound device. It also
 * covers the history list with its refresh and date filter, the older ScanResultActivity flow and
 * the scan-result parsing rules. The UI tests first call login so that AppData holds an installer,
 * then create installs through RequestProvider.appRequest or the screens and check both the views
 * and the server's answers. The private helpers fill EditTexts found in view-tree order, tap a
 * button and read back the newest toast, so they can return an earlier toast when a tap shows
 * none.
 */
package com.pribezo.chebaobaoinstaller.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.ServerRule
import com.pribezo.chebaobaoinstaller.idleUntil
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.getYmd
import com.pribezo.chebaobaoinstaller.model.AdInfo
import com.pribezo.chebaobaoinstaller.model.InstallDeviceReq
import com.pribezo.chebaobaoinstaller.model.InstallHistoryReq
import com.pribezo.chebaobaoinstaller.model.RegisterAndLoginReq
import com.pribezo.chebaobaoinstaller.view.install.*
import com.pribezo.chebaobaoinstaller.view.main.InstallHistoryVM
import com.pribezo.chebaobaoinstaller.view.main.LoginVM
import com.pribezo.chebaobaoinstaller.view.main.Main1Activity
import com.pribezo.chebaobaoinstaller.view.referral.RedPaperActivity
import com.pribezo.chebaobaoinstaller.view.share.ShareActivity
import com.pribezo.chebaobaoinstaller.view.store.StoreInfoActivity
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class InstallJobsTest {
    @get:Rule
    val server = ServerRule()

    /**
     * The customer phone that scan codes carry and whose car the installs go to.
     */
    private val customer = "13900000001"

    @Test
    fun homeShowsAdsAndOpensItsScreens() {
        login()
        // Cleared so that the wait below only ends once this screen's own load has refilled the
        // ads, not on ads cached from before.
        AppData.ads = null
        val main = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        idleUntil { AppData.ads != null }
        // Each tap starts a screen, which then opens.
        fun opened(v: Int): Intent = main.findViewById<View>(v).performClick().let { shadowOf(main).nextStartedActivity }
            .also { @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup() }
        // adTitle requires the tap to start ShareActivity and returns the title of the AdInfo
        // passed as "data". The opened helper above also builds and sets up the started screen
        // from its intent, so each target's creation runs with the extras it was given.
        fun adTitle(v: Int) = opened(v).also { assertEquals(ShareActivity::class.java.name, it.component!!.className) }
            .getParcelableExtra<AdInfo>("data").title
        assertEquals("安装指南", adTitle(R.id.banner))
        // Advancing the main looper's clock by three seconds moves the banner on to its next ad,
        // so the same tap now opens a different one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("分享有礼", adTitle(R.id.banner))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.bot_iv).visibility)
        assertEquals("用户服务协议", adTitle(R.id.bot_iv))
        assertEquals(StoreInfoActivity::class.java.name, opened(R.id.setting_btn).component!!.className)
        assertEquals(RedPaperActivity::class.java.name, opened(R.id.account).component!!.className)
        // The install card asks for the camera first; the scanner opens once it is granted.
        main.findViewById<View>(R.id.install_btn).performClick()
        // Under Robolectric a runtime permission request is recorded as a started activity with
        // this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The grant is delivered by hand with request code 1, as the system would do after the
        // dialog; only then must the scanner be the next started screen.
        main.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Without a bottom ad (the server restarted on a seed that has none) the bottom image hides.
        System.setProperty("server.seed", File.createTempFile("seed", ".json").apply {
            // Swapping the SHOP_HOMEPAGE_BOTTOM token for NONE in a copy of the seed leaves that
            // copy without a bottom ad.
            writeText(File("stubs/server/seed.json").readText().replace("SHOP_HOMEPAGE_BOTTOM", "NONE"))
        }.path)
        // AppServer restarts on the port that the app's proxy setting points at. The property is
        // cleared in finally, so any later start reads the default seed even if this one throws.
        try { AppServer.start(System.getProperty("http.proxyPort").toInt()) } finally { System.clearProperty("server.seed") }
        AppData.ads = null
        val bare = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        idleUntil { AppData.ads != null }
        assertEquals(View.GONE, bare.findViewById<View>(R.id.bot_iv).visibility)
    }

    @Test
    fun scanAndInstall() {
        login()
        // The camera is granted up front, so the install card goes straight to the scanner for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        main.findViewById<View>(R.id.install_btn).performClick()
        val scanRequest = shadowOf(main).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanRequest.intent).setup().get()
        val size = scan.camera!!.parameters.previewSize
        // The QR payload is the Base64, without line wraps, of the customer phone plus ",CBB"; the
        // main screen must pass it on decoded as the SelfInstallActivity "data" extra.
        val code = Base64.encodeToString("$customer,CBB".toByteArray(), Base64.NO_WRAP)
        shadowOf(scan.camera!!).invokePreviewCallback(qrFrame(code, size.width, size.height))
        // A readable frame ends the scanner at once. Its result intent is then handed to the main
        // screen by hand, because Robolectric does not route results between activities.
        assertTrue(scan.isFinishing)
        shadowOf(main).receiveResult(scanRequest.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        val selfIntent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("$customer,CBB", selfIntent.getStringExtra("data"))
        // A second scan whose type-1 string decodes to text that is not a customer code gives the
        // error toast and starts nothing.
        main.findViewById<View>(R.id.install_btn).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("result_type", 1).putExtra("result_string", Base64.encodeToString("hello".toByteArray(), 0)))
        assertEquals("识别失败\n请扫描正确的易迹二维码", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivityForResult)

        // No customer behind the code: refused.
        val nobody = Robolectric.buildActivity(SelfInstallActivity::class.java, Intent(selfIntent).putExtra("data", "13900000009")).setup().get()
        // The condition never holds, so this only idles for the 1000 given, letting the failed
        // lookup of the unknown phone finish before confirming.
        idleUntil(1000) { false }
        assertEquals("获取用户信息失败，请重新扫码", confirm(nobody, "860000000000001", "860000000000001"))

        val self = Robolectric.buildActivity(SelfInstallActivity::class.java, selfIntent).setup().get()
        // Waits for the customer lookup, so that the checks below run against a known customer.
        idleUntil { self.viewModel.scanUserInfo.get() != null }
        // The confirm checks run in this order: both IDs empty, then two IDs that differ; only two
        // equal IDs start InstallEnterPhoneActivity.
        assertEquals("请输入设备ID", confirm(self, "", ""))
        assertEquals("请输入相同的设备ID", confirm(self, "860000000000001", "860000000000002"))
        confirm(self, "860000000000001", "860000000000001")
        val enterIntent = shadowOf(self).nextStartedActivity
        assertEquals(InstallEnterPhoneActivity::class.java.name, enterIntent.component!!.className)

        val enter = Robolectric.buildActivity(InstallEnterPhoneActivity::class.java, enterIntent).setup().get()
        // The tap asks the server for a code on the "gps" channel for the customer; AppServer
        // records that code and the next step reads it back.
        enter.findViewById<View>(R.id.mCaptchaLayout).performClick()
        idleUntil { AppServer.lastCode("gps", customer) != null }
        // An empty code is refused on the screen. The real code finishes the screen with RESULT_OK
        // and starts BindSuccessActivity.
        assertEquals("请输入验证码", next(enter, ""))
        next(enter, AppServer.lastCode("gps", customer))
        idleUntil { enter.isFinishing }
        assertEquals(BindSuccessActivity::class.java.name, shadowOf(enter).nextStartedActivity.component!!.className)
        assertEquals(Activity.RESULT_OK, shadowOf(enter).resultCode)

        // An unknown device: the GPS service's message.
        val unknown = Robolectric.buildActivity(InstallEnterPhoneActivity::class.java,
            Intent(enterIntent).putExtra("deviceid", "860000000000999")).setup().get()
        // The failure toast only appears after the server answers, hence the wait before the
        // check.
        next(unknown, "123456")
        idleUntil { ShadowToast.getTextOfLatestToast() == "设备号或密码错误" }
        assertEquals("设备号或密码错误", ShadowToast.getTextOfLatestToast())

        // The install shows in the history, the rewards and the customer's step.
        val api = RequestProvider.appRequest
        // The history is asked for today's date in getYmd form. The install list and the
        // customer's step, which is 2 after the bind, come from the same server state.
        assertEquals(listOf("860000000000001"), api.getInstallHistory(InstallHistoryReq(Date().getYmd())).blockingGet().car.map { it.device_id })
        assertEquals(listOf("860000000000001"), api.getInstallList().blockingGet().list.map { it.device_id })
        assertEquals(2, api.getInstallUserInfo(customer).blockingGet().user.step)
    }

    @Test
    fun installHistory() {
        login()
        install("860000000000001")
        // install_ts has whole-second resolution, so sleeping past a second gives the second
        // install a later time and fixes the newest-first order checked below.
        Thread.sleep(1100)
        install("860000000000002")
        val main = Robolectric.buildActivity(Main1Activity::class.java).setup().get()
        // Page 1 of the pager holds the history list.
        main.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        val list = main.findViewById<RecyclerView>(R.id.mRecyclerView)
        idleUntil { rows(list).size == 2 }
        assertEquals(listOf("设备号:860000000000002", "设备号:860000000000001"), rows(list))

        install("860000000000003")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.mRefresLayout)
        // SwipeRefreshLayout offers no public way to trigger a refresh, so its private mListener
        // is read by reflection and called as a pull-down would call it.
        refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        idleUntil { rows(list).size == 3 }
        assertTrue(rows(list).contains("设备号:860000000000003"))

        main.findViewById<View>(R.id.mCalendarBtn).performClick()
        // The calendar button shows a DatePickerDialog. Picking yesterday, which has no installs,
        // leaves only the empty-state row.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { texts(list).contains("没有安装记录") }
        assertEquals(listOf("没有安装记录"), texts(list))
    }

    @Test
    fun historySortsADayWithSharedTimes() {
        // 32 records (from that size the sort merges runs) on two seconds, as a server may send them: newest
        // first, records of the same second kept in the order sent.
        val seconds = "00110011100000000011010001010111"
        val cars = seconds.mapIndexed { i, s -> """{"device_id":"$i","install_ts":"2026-12-17 10:00:0$s"}""" }
        val answer = """{"status":200,"car":${cars.joinToString(",", "[", "]")}}""".toByteArray()
        // A throwaway HTTP server on a free port answers every path with this fixed body.
        val responder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, answer.size.toLong()); ex.responseBody.use { it.write(answer) } }
            start()
        }
        // Pointing http.proxyPort at it sends the app's requests here instead of to AppServer.
        System.setProperty("http.proxyPort", responder.address.port.toString())
        var shown: List<String>? = null
        // An error becomes a one-item list holding its text, so the wait still ends and the
        // assertion shows the failure.
        InstallHistoryVM().resetShowDate().subscribe { list, e -> shown = list?.map { it.carInstallInfo.device_id!! } ?: listOf("$e") }
        idleUntil { shown != null }
        responder.stop(0)
        // sortedBy is stable and false sorts before true, so the indices whose character is 1
        // (second :01) come first, then those with 0, each group in index order: 2, 3, 6, 7, 8,
        // 18, … then 0, 1, 4, 5, 9, ….
        assertEquals(seconds.indices.sortedBy { seconds[it] == '0' }.map { "$it" }, shown)
    }

    @Test
    fun oldScanFlowInstallsATypedDevice() {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanResultActivity::class.java).putExtra("data", "$customer,CBB")
        val screen = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
        idleUntil { screen.viewModel.scanUserInfo.get() != null }
        // statusObservable starts at 0 for this customer and turns 1 after a successful install;
        // on a second open it reads 2.
        assertEquals(0, screen.viewModel.statusObservable.get())
        views(screen.window.decorView, EditText::class.java)[0].setText("860000000000001")
        screen.findViewById<View>(R.id.mInstallBtn).performClick()
        idleUntil { screen.viewModel.statusObservable.get() != 0 }
        assertEquals(1, screen.viewModel.statusObservable.get())

        // The customer now has a device (step 2): refused.
        val again = Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
        idleUntil { again.viewModel.scanUserInfo.get() != null }
        assertEquals("该账号已经绑定过设备", ShadowToast.getTextOfLatestToast())
        assertEquals(2, again.viewModel.statusObservable.get())
    }

    @Test
    fun scanResultRules() {
        // Accepted: the 11-digit phone alone, or leading a comma list. Rejected: an empty string,
        // 10 digits before the comma, 12 digits, a leading 2, or the phone not in first place.
        for (ok in listOf(customer, "$customer,CBB,1")) assertTrue(ok, AppData.validateScanResult(ok))
        for (bad in listOf("", "1390000000,CBB", "139000000012", "23900000001", "CBB,$customer")) assertFalse(bad, AppData.validateScanResult(bad))
        // getScanResultFromIntent gives an empty string for a null intent, a missing result_type,
        // a result_type other than 1, or a missing string; only type 1 with a string returns that
        // string unchanged.
        assertEquals("", AppData.getScanResultFromIntent(null))
        assertEquals("", AppData.getScanResultFromIntent(Intent().putExtra("result_string", "x")))
        assertEquals("", AppData.getScanResultFromIntent(Intent().putExtra("result_type", 2).putExtra("result_string", "x")))
        assertEquals("", AppData.getScanResultFromIntent(Intent().putExtra("result_type", 1)))
        assertEquals("x", AppData.getScanResultFromIntent(Intent().putExtra("result_type", 1).putExtra("result_string", "x")))
    }

    /** Registers installer 13800000000 and logs in through LoginVM, as the login screen does. */
    private fun login(phone: String = "13800000000") {
        val api = RequestProvider.appRequest
        api.sendCaptcha(phone).blockingGet()
        // The SMS code is read back from AppServer's record of what it sent to this phone.
        api.register(RegisterAndLoginReq(phone, "MTIzNDU2", AppServer.lastCode("sms", phone))).blockingGet()
        var done = false
        // The subscriber ignores errors, so it is the assertion below that fails if login did not
        // set AppData.loginUserInfo.
        LoginVM().login(phone, "123456").subscribe { _, _ -> done = true }
        idleUntil { done }
        assertEquals(phone, AppData.loginUserInfo!!.phone)
    }

    private fun install(device: String) {
        // Looks up the customer's car and user id so that the install lands on that car; the
        // server must answer with status 200.
        val user = RequestProvider.appRequest.getInstallUserInfo(customer).blockingGet().user
        assertEquals(200, RequestProvider.appRequest.installCar(InstallDeviceReq(user.car_id, device, user_id = user.id, type = 4)).blockingGet().status)
    }

    /**
     * Fills the first two EditTexts in tree order, taps confirm and returns the newest toast,
     * which is an earlier toast if this tap shows none.
     */
    private fun confirm(self: SelfInstallActivity, id1: String, id2: String): String? {
        views(self.window.decorView, EditText::class.java).let { it[0].setText(id1); it[1].setText(id2) }
        self.findViewById<View>(R.id.confirm_btn).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    private fun next(enter: InstallEnterPhoneActivity, code: String): String? {
        views(enter.window.decorView, EditText::class.java)[0].setText(code)
        enter.findViewById<View>(R.id.mNextStepBtn).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    /** An NV21 preview frame showing the QR code of [text]. */
    private fun qrFrame(text: String, w: Int, h: Int): ByteArray {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, h, h)
        // NV21 is a w×h luma plane followed by w×h/2 bytes of interleaved chroma, and 128
        // everywhere keeps the chroma neutral. For example, a 640×480 preview gives 460800 bytes.
        val frame = ByteArray(w * h * 3 / 2) { 128.toByte() }
        // Luma is 0 (dark) on set modules and -1, that is 0xFF (light), elsewhere. The code is
        // h×h, so the columns from m.width onward stay light.
        for (y in 0 until h) for (x in 0 until w) frame[y * w + x] = if (x < m.width && m.get(x, y)) 0 else -1
        return frame
    }

    /**
     * Keeps only the history rows, which start with the device prefix; other texts, such as the
     * empty-state line, are dropped.
     */
    private fun rows(list: RecyclerView) = texts(list).filter { it.startsWith("设备号:") }

    private fun texts(list: RecyclerView): List<String> {
        // A fixed 1080×1920 measure and layout makes the RecyclerView bind and attach its rows,
        // which the tree walk then reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return views(list, TextView::class.java).map { it.text.toString() }
    }
}
