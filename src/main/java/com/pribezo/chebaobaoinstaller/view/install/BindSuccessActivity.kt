/*
 * Shows the bind-success screen; both of its buttons only close the activity, so the user returns
 * to whatever screen lies beneath it.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityBindSuccessBinding

class BindSuccessActivity : CbbBaseActivity<ActivityBindSuccessBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_bind_success
    }

    override fun initView() {
        findViewById<TextView>(R.id.home_btn).setOnClickListener {
            finish()
        }

        // Behaves exactly like the home button.
        findViewById<TextView>(R.id.install_others).setOnClickListener {
            finish()
        }
    }

}
