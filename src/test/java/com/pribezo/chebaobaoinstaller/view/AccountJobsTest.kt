/*
 * Drives the installer app's account screens under Robolectric against the AppServer that
 * ServerRule starts for each test. The helpers open activities, click views by id and wait with
 * idleUntil for toasts, field errors or started activities, because requests finish on other
 * threads. next() checks the started intent's target and builds that activity from the intent, so
 * a flow goes on screen by screen. SMS codes and stored feedback are read back from AppServer.
 */
package com.pribezo.chebaobaoinstaller.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.preference.PreferenceManager
import android.support.design.widget.TabLayout
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.ServerRule
import com.pribezo.chebaobaoinstaller.idleUntil
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.toastError
import com.pribezo.chebaobaoinstaller.manager.toastWithError
import com.pribezo.chebaobaoinstaller.model.AdInfo
import com.pribezo.chebaobaoinstaller.view.account.AboutActivity
import com.pribezo.chebaobaoinstaller.view.account.CenterInfoFragment
import com.pribezo.chebaobaoinstaller.view.account.FeedbackActivity
import com.pribezo.chebaobaoinstaller.view.account.PasswrodBakActivity
import com.pribezo.chebaobaoinstaller.view.install.MainInstallFragment
import com.pribezo.chebaobaoinstaller.view.main.InstallHistoryFragment
import com.pribezo.chebaobaoinstaller.view.main.LoginActivity
import com.pribezo.chebaobaoinstaller.view.main.Main1Activity
import com.pribezo.chebaobaoinstaller.view.main.ResetPasswordActivity
import com.pribezo.chebaobaoinstaller.view.referral.RedPaperActivity
import com.pribezo.chebaobaoinstaller.view.register.RegisterActivity
import com.pribezo.chebaobaoinstaller.view.share.ShareActivity
import com.pribezo.chebaobaoinstaller.view.view.SplashActivity
import com.pribezo.ksdk.network.ApiException
import com.pribezo.ksdk.view.textview.span.ClickSpan
import com.pribezo.ksdk.view.toolbar.MToolbar
import com.pribezo.ksdk.web.ProgressWebView
import com.pribezo.ksdk.web.WebActivity
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.net.ServerSocket

/** Jobs 1–6, 10–12, 18, 19 through the screens. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val server = ServerRule()

    @Before
    fun freshApp() { // AppData outlives a test in the sandbox; a started app has neither
        AppData.loginUserInfo = null
        AppData.systemInfo = null
    }

    /**
     * The reified T lets callers write all<EditText>(). The tests rely on the order views returns,
     * with the account field first and the password second.
     */
    private inline fun <reified T : View> Activity.all(): List<T> = views(window.decorView, T::class.java)

    private fun <T : View> Activity.view(id: Int) = findViewById<T>(id)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Searching from the decor view covers the whole window, so ids inside fragments are found
     * too.
     */
    private fun Activity.click(id: Int) = window.decorView.click(id)

    /**
     * setup() runs the screen through create, start, resume and visible, so it is fully shown
     * before the test touches it. An intent from next() carries the extras the screen reads.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(cls, intent).setup().get()

    /** Clicks [v]; answers the toast that follows, or null when none comes within [ms]. */
    private fun toastOf(v: View, ms: Long = 5000): String? {
        // The reset comes first so that a toast from an earlier step can't be taken for this
        // click's toast.
        ShadowToast.reset()
        v.performClick()
        // With ms 0 the loop runs the main looper about once and returns, so it catches only a
        // toast raised right away.
        idleUntil(ms) { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Clicks [v]; answers the error that [field] then shows, checking that no toast came with it. */
    private fun errorOf(v: View, field: EditText): String {
        // The error is cleared so that one left from an earlier check can't satisfy the wait
        // below.
        field.error = null
        // A zero wait means the click must raise no toast at once, and the field error is then
        // awaited.
        assertNull(toastOf(v, 0))
        idleUntil { field.error != null }
        // A toast could also arrive with the network answer, so it is checked again after the
        // wait.
        assertNull(ShadowToast.getTextOfLatestToast())
        return field.error.toString()
    }

    /** Waits until [from] starts a screen, checks that it is [cls] and opens it. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Peeking waits without taking the intent. nextStartedActivity then removes it, so the
        // next call to next() sees only newer starts.
        idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        // Only the class name is compared, which leaves extras and flags for the caller to check.
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    private fun logIn(phone: String, password: String): Main1Activity {
        val login = open(LoginActivity::class.java)
        login.all<EditText>()[0].setText(phone)
        login.all<EditText>()[1].setText(password)
        login.click(R.id.mLoginBtn)
        return next(login, Main1Activity::class.java)
    }

    private fun splashWith(password: String): SplashActivity {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("username", "13900000001").putString("password", password).commit()
        // SplashActivity logs in with the saved pair. These tests expect "123456" to pass and any
        // other password to lead to LoginActivity.
        return open(SplashActivity::class.java)
    }

    @Test
    fun startWithSavedCredentialsOrAFailedLogin() {
        // With "123456" saved, the splash goes straight to the main screen and the logged-in phone
        // is set.
        next(splashWith("123456"), Main1Activity::class.java)
        assertEquals("13900000001", AppData.loginUserInfo!!.phone)
        val splash = splashWith("wrong")
        next(splash, LoginActivity::class.java)
        // The refusal reaches the user as a toast, and the splash then hands over to login and
        // finishes.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun logInWithTypedAccount() {
        val login = open(LoginActivity::class.java)
        // LoginActivity loads system info by itself, and the wait makes sure it is in AppData
        // before its agreement URL is checked.
        idleUntil { AppData.systemInfo != null }
        // Only the URL's path is checked, so the host is left to the server.
        assertTrue(AppData.systemInfo!!.SHOP_AGREEMENT_URL.endsWith("/pages/terms.html"))
        val (account, password) = login.all<EditText>()
        account.setText("13900000002") // an installer: an empty password is refused, not a look-up
        // A refused login stays on the login page and starts no other screen.
        assertEquals("密码错误", toastOf(login.view(R.id.mLoginBtn)))
        assertNull(shadowOf(login).peekNextStartedActivity())
        account.setText("13900000001")
        password.setText("654321")
        assertEquals("密码错误", toastOf(login.view(R.id.mLoginBtn)))
        assertNull(shadowOf(login).peekNextStartedActivity())
        password.setText("123456")
        login.click(R.id.mLoginBtn)
        next(login, Main1Activity::class.java)
        // A successful login finishes LoginActivity and saves the typed pair under "username" and
        // "password".
        assertTrue(login.isFinishing)
        assertEquals("13900000001", AppData.loginUserInfo!!.phone)
        val prefs = PreferenceManager.getDefaultSharedPreferences(login)
        assertEquals(listOf("13900000001", "123456"), listOf(prefs.getString("username", ""), prefs.getString("password", "")))
    }

    @Test
    fun registerFromLogin() {
        val login = open(LoginActivity::class.java)
        // The terms link opens SHOP_AGREEMENT_URL, so system info has to be loaded first.
        idleUntil { AppData.systemInfo != null }
        login.click(R.id.register_btn)
        val reg = next(login, RegisterActivity::class.java)
        // mBinding is the screen's data binding. executePendingBindings pushes each new phone
        // through, so the captcha button's enabled state is current when it is read.
        val b = reg.mBinding
        val (phone, code, password, again) = reg.all<EditText>()
        // With ten digits the captcha button stays disabled, and it is usable once the phone has
        // eleven.
        phone.setText("1381111222")
        b.executePendingBindings()
        assertFalse(b.mCaptchaLayout.isEnabled)
        phone.setText("13811112222")
        b.executePendingBindings()
        assertEquals("验证码发送成功", toastOf(b.mCaptchaLayout))
        assertFalse(b.mCaptchaLayout.isEnabled) // counting down
        // lastCode reads the SMS code AppServer issued to this phone, so the test types the real
        // code.
        code.setText(AppServer.lastCode("sms", "13811112222"))
        password.setText("abc123")
        // The checks run in order: a missing confirmation, then a mismatch, then unchecked terms,
        // and each one has its own toast.
        assertEquals("请确认填写密码", toastOf(b.mBtn))
        again.setText("abc12")
        assertEquals("两次密码输入不一致", toastOf(b.mBtn))
        again.setText("abc123")
        assertEquals("请同意用户条款", toastOf(b.mBtn))
        val terms = b.mTermsTv
        (terms.text as Spanned).getSpans(0, terms.text.length, ClickSpan::class.java).single().onClick(terms)
        assertEquals(AppData.systemInfo!!.SHOP_AGREEMENT_URL, next(reg, WebActivity::class.java).intent.getStringExtra(WebActivity.EXTRA_URL))
        // Checking the only CheckBox is what lets the next submit succeed.
        reg.all<CheckBox>().single().performClick()
        assertEquals("注册成功", toastOf(b.mBtn))
        next(reg, Main1Activity::class.java)
        assertEquals("13811112222", AppData.loginUserInfo!!.phone)

        // A registered phone is refused on the phone field, with no toast.
        val taken = open(RegisterActivity::class.java).mBinding
        taken.mAccountEt.setText("13900000001")
        taken.executePendingBindings()
        assertEquals("该手机号已注册", errorOf(taken.mCaptchaLayout, taken.mAccountEt))
    }

    @Test
    fun forgottenPasswordFromLogin() {
        val login = open(LoginActivity::class.java)
        login.click(R.id.reset_btn)
        val bak = next(login, PasswrodBakActivity::class.java)
        val b = bak.mBinding
        // With an empty form no toast comes within 300 ms, and the empty phone field shows an
        // error instead.
        assertNull(toastOf(b.mSubmitBtn, 300))
        assertEquals("不能为空", b.mOldPhoneMet.error.toString())
        b.mOldPhoneMet.setText("13000000000")
        b.executePendingBindings()
        // An unregistered phone is refused on the field itself, not by a toast.
        assertEquals("该手机号未注册", errorOf(b.mCaptchaLayout, b.mOldPhoneMet))
        b.mOldPhoneMet.setText("13900000001")
        assertEquals("验证码发送成功", toastOf(b.mCaptchaLayout))
        b.mCaptchaEt.setText(AppServer.lastCode("sms", "13900000001"))
        // With a code but no new password, the screen again gives only a field error.
        assertNull(toastOf(b.mSubmitBtn, 300))
        assertEquals("不能为空", b.mNewPasswordEt.error.toString())
        b.mNewPasswordEt.setText("654321")
        assertEquals("密码重置成功", toastOf(b.mSubmitBtn))
        // A successful reset finishes the screen, and the new password then logs in.
        assertTrue(bak.isFinishing)
        logIn("13900000001", "654321")
    }

    @Test
    fun changePasswordStartedDirectly() {
        // The screen is opened without going through login, so the phone is typed by hand.
        val reset = open(ResetPasswordActivity::class.java)
        val b = reset.mBinding
        reset.all<EditText>()[0].setText("13900000001")
        b.executePendingBindings()
        b.mCaptchaLayout.performClick()
        // This click raises no toast that the test waits for, so it waits until AppServer has
        // issued the code.
        idleUntil { AppServer.lastCode("sms", "13900000001") != null }
        b.mCaptchaEt.setText(AppServer.lastCode("sms", "13900000001"))
        assertEquals("请输入密码", toastOf(b.mSubmitBtn))
        assertNull(shadowOf(reset).peekNextStartedActivity())
        b.mNewPasswordEt.setText("777777")
        assertEquals("密码重置成功\n请重新登录", toastOf(b.mSubmitBtn))
        val intent = shadowOf(reset).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // After a reset, LoginActivity starts in a new task that clears the old one, so the user
        // must log in again.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
        logIn("13900000001", "777777")
        assertTrue(open(ResetPasswordActivity::class.java).mBinding.mCaptchaLayout.isEnabled) // phone prefilled, not edited
    }

    /**
     * createdFromResId gives the drawable resource that each of the three tab icons was made from.
     */
    private fun icons(tabs: TabLayout) = (0..2).map { shadowOf(tabs.getTabAt(it)!!.icon).createdFromResId }

    @Test
    fun mainScreenTabsAndIcons() {
        val main = logIn("13900000001", "123456")
        val tabs = main.view<TabLayout>(R.id.mTabLayout)
        // Tab 0 starts selected, so only its icon is the enabled version. Selecting tab 2 moves
        // the enabled icon to that tab.
        assertEquals(listOf(R.drawable.ic_tab_scan_enable, R.drawable.ic_tab_install_distory_disable, R.drawable.ic_tab_password_disable), icons(tabs))
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf(R.drawable.ic_tab_scan_disable, R.drawable.ic_tab_install_distory_disable, R.drawable.ic_tab_password_enable), icons(tabs))
        val pages = main.supportFragmentManager.fragments
        // The test checks that each of the three page fragments is present in the fragment
        // manager.
        assertTrue(listOf(MainInstallFragment::class, InstallHistoryFragment::class, CenterInfoFragment::class).all { c -> pages.any(c::isInstance) })
    }

    @Test
    fun accountCentreRows() {
        val main = logIn("13900000001", "123456")
        main.view<TabLayout>(R.id.mTabLayout).getTabAt(2)!!.select()
        // single() asserts that there is exactly one account centre page.
        val page = main.supportFragmentManager.fragments.filterIsInstance<CenterInfoFragment>().single().view!!
        page.click(R.id.reset_pwd)
        val bak = next(main, PasswrodBakActivity::class.java)
        // Opened from the account centre, the password screen is prefilled with the logged-in
        // phone, so a code can be requested at once.
        assertEquals("13900000001", bak.mBinding.mOldPhoneMet.text.toString())
        assertEquals("验证码发送成功", toastOf(bak.mBinding.mCaptchaLayout))
        page.click(R.id.mine_red_paper)
        next(main, RedPaperActivity::class.java)
        page.click(R.id.about)
        assertEquals("版本号 1.0.6", next(main, AboutActivity::class.java).view<TextView>(R.id.tv_content).text.toString())
        page.click(R.id.feedback)
        next(main, FeedbackActivity::class.java)
        page.click(R.id.share_tv)
        val share = next(main, ShareActivity::class.java)
        // With no ad passed in, the share screen shows the logged-in user's post_url image and
        // hides the web view.
        assertEquals(AppData.loginUserInfo!!.post_url, share.ad!!.image_url)
        assertEquals(View.GONE, share.view<View>(R.id.progresswebview).visibility)
        // The image loads asynchronously, so the test waits until a drawable appears.
        idleUntil { share.view<ImageView>(R.id.imageview).drawable != null }
        assertNotNull(share.view<ImageView>(R.id.imageview).drawable)
        page.click(R.id.logout)
        // Logging out starts LoginActivity and finishes the main screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun feedbackSendsWithTheUsersPhone() {
        logIn("13900000001", "123456")
        val feedback = open(FeedbackActivity::class.java)
        // With empty text the submit raises no toast and the screen stays open.
        assertNull(toastOf(feedback.mBinding.mSubmitBtn, 300))
        assertFalse(feedback.isFinishing)
        feedback.all<EditText>().single().setText("扫码太慢")
        assertEquals("反馈提交成功", toastOf(feedback.mBinding.mSubmitBtn))
        assertTrue(feedback.isFinishing)
        // AppServer's private feedback list is read through reflection, and each entry is stored
        // as the phone, a colon and the text.
        val stored = AppServer::class.java.getDeclaredField("feedback").apply { isAccessible = true }.get(null)
        assertEquals(listOf("13900000001: 扫码太慢"), stored)
    }

    /**
     * The AdInfo goes in under "data", and the cast picks the Parcelable overload of putExtra.
     */
    private fun share(ad: AdInfo) =
        open(ShareActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShareActivity::class.java).putExtra("data", ad as Parcelable))

    /** The text handed to the share stand-in's chooser, if any. */
    private fun sent(a: Activity) = shadowOf(a).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)

    /**
     * Clicks the share menu item and then reads what was handed on; the result is null when the
     * click started nothing.
     */
    private fun shared(a: Activity) = sent(a.also { shadowOf(it).clickMenuItem(R.id.action_share) })

    @Test
    fun shareLinkImageAndPoster() {
        // The ads are fetched straight through RequestProvider, so the test uses the same first
        // top ad that the server gives the home page.
        val ads = RequestProvider.appRequest.getAd().blockingGet()
        val ad = ads.SHOP_HOMEPAGE_TOP!![0]
        val link = share(ad)
        // A link ad shows the web view and hides the image.
        assertEquals(View.GONE, link.view<View>(R.id.imageview).visibility)
        val web = link.view<ProgressWebView>(R.id.progresswebview).webView
        assertEquals(ad.link, shadowOf(web).lastLoadedUrl)
        // Passing a title to the chrome client puts that title in the toolbar.
        shadowOf(web).webChromeClient.onReceivedTitle(web, "安装指南")
        assertEquals("安装指南", link.view<MToolbar>(R.id.toolbar).title)
        // The storage permission is asked first; once granted, the link goes to the share stand-in.
        assertNull(shared(link))
        // lastRequestedPermission holds the request code and the permissions asked for. Granting
        // them and calling onRequestPermissionsResult completes the share.
        val asked = shadowOf(link).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        link.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A link is shared as its title and its link on two lines.
        assertEquals(ad.title + "\n" + ad.link, sent(link))

        // An AdInfo with only image_url set shows the image and hides the web view.
        val image = share(AdInfo(image_url = ads.SHOP_HOMEPAGE_BOTTOM!![0].image_url))
        assertEquals(View.GONE, image.view<View>(R.id.progresswebview).visibility)
        idleUntil { image.view<ImageView>(R.id.imageview).drawable != null }
        assertNotNull(image.view<ImageView>(R.id.imageview).drawable)

        logIn("13900000001", "123456")
        // createShareInfo shares the logged-in user's post_url.
        assertEquals(AppData.loginUserInfo!!.post_url, shared(share(AdInfo.createShareInfo())))
        // Without a logged-in user there is no poster, so nothing is shared and a toast is shown
        // instead.
        AppData.loginUserInfo = null
        ShadowToast.reset()
        assertNull(shared(share(AdInfo.createShareInfo())))
        assertEquals("未获取到分享图片，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun networkFailureOnLogin() {
        // Binding port 0 and closing the socket at once leaves a port with nothing listening. The
        // proxy connection then fails, and login reports the network error.
        System.setProperty("http.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        val login = open(LoginActivity::class.java)
        login.all<EditText>()[0].setText("13900000001")
        login.all<EditText>()[1].setText("123456")
        assertEquals("网络不给力", toastOf(login.view(R.id.mLoginBtn)))
    }

    @Test
    fun toastWithErrorBranches() {
        open(AboutActivity::class.java)
        // An IllegalStateException falls to the catch-all message.
        toastWithError(IllegalStateException("x"))
        assertEquals("其他错误", ShadowToast.getTextOfLatestToast())
        // Out of a CompositeException, the ApiException's message is the one shown, even though it
        // is not the first inner error.
        Single.error<Int>(CompositeException(IllegalStateException(), ApiException(400, "验证码错误"))).toastError().test()
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
    }
}
