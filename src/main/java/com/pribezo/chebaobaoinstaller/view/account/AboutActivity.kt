/*
 * Screen that shows the about layout and writes a fixed version label into its content text view.
 */
package com.pribezo.chebaobaoinstaller.view.account

import android.widget.TextView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityAboutBinding

class AboutActivity : CbbBaseActivity<ActivityAboutBinding>() {
    override fun getLayoutRes(): Int = R.layout.activity_about

    override fun initView() {

        // Setting the text in code replaces whatever the layout declares for this view.
        findViewById<TextView>(R.id.tv_content).text = "版本号 1.0.6"
    }
}
