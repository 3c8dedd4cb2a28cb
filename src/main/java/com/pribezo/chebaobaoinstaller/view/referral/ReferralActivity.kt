/*
 * Shows a money total and two tabs of referral records for one of two kinds, chosen by the boolean
 * flag extra. isShare sets the toolbar title in initView, the type sent to getTotalMoney, and the
 * argument given to each ReferralFragment. loadData fetches the total and installs a new pager
 * adapter. Any RESULT_OK coming back from a started activity runs loadData again.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityReferralBinding
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.view.toolbar.MToolbar

class ReferralActivity : CbbBaseActivity<ActivityReferralBinding>() {
    override fun getLayoutRes() = R.layout.activity_referral

    /**
     * A missing intent or missing extra reads as false. Because of lazy, the value is fixed at
     * first use.
     */
    val isShare by lazy { intent?.getBooleanExtra("flag", false) ?: false }

    override fun initView() {
        if (isShare)
            findViewById<MToolbar>(R.id.toolbar).setTitle("分享红包")
        else
            findViewById<MToolbar>(R.id.toolbar).setTitle("安装红包")
    }

    fun createAdpter(): FragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
        // Each of the two pages gets a ReferralFragment built from its position and isShare.
        // Positions 0 and 1 match the two tab titles below.
        override fun getItem(position: Int): Fragment = ReferralFragment.newInstance(position,isShare)
        override fun getCount() = 2
        override fun getPageTitle(position: Int): CharSequence? = if (position == 0) "已提现" else "未提现"
    }


    override fun loadData() {
        // Type "3" is sent for share and "2" otherwise. The total text view changes only on
        // success, so a failure leaves the previous text.
        RequestProvider.appRequest.getTotalMoney(type = if(isShare) "3" else "2").async().safeSubscribeBy(
            onSuccess = {
                findViewById<TextView>(R.id.total_tv).text = it.total
            }
        )

        findViewById<ViewPager>(R.id.mViewPager).adapter = createAdpter()
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById(R.id.mViewPager))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked. Only RESULT_OK triggers a reload, and a cancelled
        // result leaves the shown data unchanged.
        if (resultCode == Activity.RESULT_OK)
            loadData()
    }

}
