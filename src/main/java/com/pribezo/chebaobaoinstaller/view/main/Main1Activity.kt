/*
 * Shows the main screen as three swipeable pages with a tab bar. The pager's adapter creates the
 * install fragment for position 0, install history for 1 and account center for 2. The
 * HomeTabLayout takes its tab icons from MainVM and is then linked to the pager, so selecting a
 * tab and swiping a page follow each other.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.support.annotation.IntRange
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityMainBinding
import com.pribezo.chebaobaoinstaller.view.account.CenterInfoFragment
import com.pribezo.chebaobaoinstaller.view.install.MainInstallFragment

import kotlinx.android.synthetic.main.activity_main.*

class Main1Activity : CbbBaseActivity<ActivityMainBinding>() {

    val viewmodel = MainVM()

    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun initView() {
        mViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(@IntRange(from = 0, to = 2) position: Int): Fragment {
                return when (position) {
                    0 -> {
                        MainInstallFragment.newInstance()
                    }
                    1 -> {
                        InstallHistoryFragment.newInstance()
                    }
                    else -> {
                        // Position 2 lands here, and so would any position outside the annotated 0
                        // to 2 range.
                        CenterInfoFragment.newInstance()
                    }
                }
            }

            // Must stay at 3 to match the positions handled by getItem and by
            // MainVM.getIconByIndex.
            override fun getCount(): Int = 3

        }
        mTabLayout.setITabResource(viewmodel)
        mTabLayout.setupWithViewPager(mViewPager)
    }
}
