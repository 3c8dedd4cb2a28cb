/*
 * Exercises the reward screens reached from RedPaperActivity against ServerRule's server. It
 * checks which screen each row opens, how the two variants of ReferralActivity list and reload
 * rewards, withdrawing by account type, setting a withdraw account, and the WithdrawDialog rows.
 * Tests log in through logIn, create install rewards on car 1 through send, and read a pager page
 * through page, which finds the ReferralFragment by position and joins each row's texts. Activity
 * results are handed back by hand with receiveResult.
 */
package com.pribezo.chebaobaoinstaller.view

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.ServerRule
import com.pribezo.chebaobaoinstaller.idleUntil
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.model.InstallDeviceReq
import com.pribezo.chebaobaoinstaller.model.WithdrawSetAccountReq
import com.pribezo.chebaobaoinstaller.view.referral.*
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.view.toolbar.MToolbar
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RewardJobsTest {
    @get:Rule
    val server = ServerRule()

    /**
     * Subscribes through async and idles the main looper until the success callback sets done. A
     * failure is rethrown from the error callback instead of leaving the wait to run on.
     */
    private fun send(request: Single<*>) {
        var done = false
        request.async().subscribe({ done = true }, { throw it })
        idleUntil { done }
    }

    /** The logged-in installer installs [device] on the seeded customer's car (car 1), which earns an install reward. */
    private fun install(device: String) = send(RequestProvider.appRequest.installCar(InstallDeviceReq(1, device)))

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(cls, intent).setup().get()

    private fun next(from: Activity) = shadowOf(from).nextStartedActivityForResult

    private fun total(a: Activity) = a.findViewById<TextView>(R.id.total_tv).text.toString()

    /** Pager page [position]: its withdraw button and its rows (each row's texts joined). */
    private fun page(a: FragmentActivity, position: Int): Pair<View, List<String>> {
        // first throws if no ReferralFragment with that position is attached yet.
        val v = a.supportFragmentManager.fragments.filterIsInstance<ReferralFragment>().first { it.position == position }.view!!
        val list = v.findViewById<RecyclerView>(R.id.recyclerview)
        // Pairs the page's withdraw button with one string per attached row, made of the row's
        // TextViews joined by spaces in tree order.
        return v.findViewById<View>(R.id.withdraw_tv) to (0 until list.childCount).map {
            views(list.getChildAt(it), TextView::class.java).joinToString(" ") { t -> t.text }
        }
    }

    @Test
    fun redPaperRowsOpenShareInstallAndAccounts() {
        logIn()
        val red = open(RedPaperActivity::class.java)
        // A flag of true opens the share-reward variant of ReferralActivity. The other rows pass
        // no flag, which reads back as false.
        for ((row, screen, flag) in listOf(Triple(R.id.share_record, ReferralActivity::class.java, true),
                Triple(R.id.record, ReferralActivity::class.java, false), Triple(R.id.account_set, WithdrawSettingActivity::class.java, false))) {
            red.click(row)
            val intent = next(red).intent
            assertEquals(screen.name to flag, intent.component!!.className to intent.getBooleanExtra("flag", false))
        }
    }

    @Test
    fun rewardListsFollowVariantAndReloadOnOk() {
        logIn()
        install("860000000000001")
        val share = open(ReferralActivity::class.java, Intent().putExtra("flag", true))
        // The share variant shows two unwithdrawn rows of 10.00, totalling 20.00. Page 0
        // (withdrawn) is empty with its withdraw button hidden, while page 1 shows its button.
        idleUntil { total(share) == "20.00" && page(share, 1).second.size == 2 }
        assertEquals("分享红包", share.findViewById<MToolbar>(R.id.toolbar).title)
        val tabs = share.findViewById<TabLayout>(R.id.mTabLayout)
        assertEquals(listOf("已提现", "未提现"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(View.GONE to emptyList<String>(), page(share, 0).let { it.first.visibility to it.second })
        assertEquals(View.VISIBLE, page(share, 1).first.visibility)
        assertEquals("13700000001 2024-05-01 10:00:00 + 10.00 未提现", page(share, 1).second[0])

        val inst = open(ReferralActivity::class.java)
        // Without the flag, the install variant lists the one install reward, also 20.00 in total.
        idleUntil { total(inst) == "20.00" && page(inst, 1).second.size == 1 }
        assertEquals("安装红包", inst.findViewById<MToolbar>(R.id.toolbar).title)
        assertTrue(page(inst, 1).second[0], page(inst, 1).second[0].startsWith("安装设备 860000000000001 "))
        install("860000000000002")
        val pager = inst.findViewById<ViewPager>(R.id.mViewPager)
        // A cancelled withdraw keeps the pager's adapter, while RESULT_OK replaces it. That
        // replacement is how the page reloads and picks up the second install: 2 × 20.00 = 40.00.
        for ((result, reloads) in listOf(Activity.RESULT_CANCELED to false, Activity.RESULT_OK to true)) {
            val before = pager.adapter
            page(inst, 1).first.performClick()
            shadowOf(inst).receiveResult(next(inst).intent, result, null)
            assertEquals(reloads, before !== pager.adapter)
        }
        idleUntil { total(inst) == "40.00" && page(inst, 1).second.size == 2 }
        assertEquals("40.00", total(inst))
    }

    @Test
    fun withdrawByAccountTypeDropsTotalAndListsIt() {
        logIn()
        // Stores a wx account with account_type "2" on the server, so the next login brings it
        // with the user.
        send(RequestProvider.appRequest.setWithdrawAccount(WithdrawSetAccountReq("wx_shop", account_type = "2")))
        logIn(register = false) // the account now comes with the user
        val share = open(ReferralActivity::class.java, Intent().putExtra("flag", true))
        idleUntil { page(share, 1).second.size == 2 }
        page(share, 1).first.performClick()
        val toWithdraw = next(share)
        var w = open(WithdrawActivity::class.java, toWithdraw.intent)
        // This account type shows only the wx block and pre-fills its number.
        assertEquals(View.VISIBLE to View.GONE, w.findViewById<View>(R.id.wx).visibility to w.findViewById<View>(R.id.ali).visibility)
        assertEquals("wx_shop", w.findViewById<TextView>(R.id.input_et).text.toString())
        w.click(R.id.confirm_btn)
        idleUntil { w.isFinishing }
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast())
        // The withdraw screen's own result code is handed back so that the share list reloads. The
        // two unwithdrawn rows become one submitted 20.00 withdrawal, and the total drops to 0.00.
        shadowOf(share).receiveResult(toWithdraw.intent, shadowOf(w).resultCode, null)
        idleUntil { total(share) == "0.00" && page(share, 0).second.size == 1 }
        assertTrue(page(share, 0).second[0], page(share, 0).second[0].matches(Regex("微信提现 \\S+ \\S+ 20.00 已提交")))
        assertEquals(emptyList<String>(), page(share, 1).second)

        // Opened without an intent, reset starts WithdrawSettingActivity and closes the withdraw
        // screen.
        w = open(WithdrawActivity::class.java)
        w.click(R.id.reset)
        assertEquals(WithdrawSettingActivity::class.java.name, next(w).intent.component!!.className)
        assertTrue(w.isFinishing)
    }

    @Test
    fun withdrawAccountIsSetAndUsedByNextWithdrawal() {
        logIn()
        install("860000000000001")
        val settings = open(WithdrawSettingActivity::class.java)
        val texts = { views(settings.window.decorView, TextView::class.java).map { it.text.toString() } }
        // Both accounts start unset.
        assertEquals(2, texts().count { it == "未设置" })
        settings.click(R.id.aliLayout)
        val toSet = next(settings)
        val set = open(WithdrawSetedActivity::class.java, toSet.intent)
        assertEquals(View.GONE, set.findViewById<View>(R.id.wx).visibility)
        set.click(R.id.confirm_btn)
        // Confirming with an empty account field is refused on the screen.
        assertEquals("请填写账号", ShadowToast.getTextOfLatestToast())
        set.findViewById<EditText>(R.id.input_et).setText("pay@shop.cn")
        set.click(R.id.confirm_btn)
        idleUntil { set.isFinishing }
        assertEquals("提现账号设置成功", ShadowToast.getTextOfLatestToast())
        // Handing the result back makes the settings screen, after idle, show the new account as
        // set while the other account stays unset.
        shadowOf(settings).receiveResult(toSet.intent, shadowOf(set).resultCode, null)
        idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("pay@shop.cn", "已设置", "未设置")))

        val w = open(WithdrawActivity::class.java)
        // With the ali account set, the withdraw screen shows that block pre-filled. After
        // confirming, the server's money list of type 2 holds a record with account_type 1 and
        // status 1 for this account.
        assertEquals(View.VISIBLE, w.findViewById<View>(R.id.ali).visibility)
        assertEquals("pay@shop.cn", w.findViewById<TextView>(R.id.input_et).text.toString())
        w.click(R.id.confirm_btn)
        idleUntil { w.isFinishing }
        val listed = URL("http://app.local/money/list?type=2&user_id=${AppData.loginUserInfo!!.id_2}").readText()
        assertTrue(listed, listed.contains("\"account_type\":1,\"status\":1,\"account_number\":\"pay@shop.cn\""))
    }

    @Test
    fun withdrawDialogRowsOpenWithdraw() {
        logIn()
        val host = open(RedPaperActivity::class.java)
        for (row in listOf(R.id.wx, R.id.ali)) {
            val dialog = WithdrawDialog(host).apply { show() }
            dialog.findViewById<View>(row)!!.performClick()
            val started = next(host)
            // Each row starts WithdrawActivity for a result with request code 153 and dismisses
            // the dialog; the opened screen shows the block of the row that was tapped.
            assertEquals(WithdrawActivity::class.java.name to 153, started.intent.component!!.className to started.requestCode)
            assertTrue(!dialog.isShowing)
            assertEquals(View.VISIBLE, open(WithdrawActivity::class.java, started.intent).findViewById<View>(row).visibility)
        }
    }
}
