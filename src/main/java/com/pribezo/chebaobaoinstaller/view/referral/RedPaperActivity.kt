/*
 * Hub screen that opens the referral record lists and the withdrawal settings. Each of three text
 * views, found by id, starts another activity for a result with the same request code.
 * share_record and record both open ReferralActivity. Only share_record adds the flag extra as
 * true. account_set opens WithdrawSettingActivity.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityRedPaperBinding

class RedPaperActivity : CbbBaseActivity<ActivityRedPaperBinding>() {

    override fun getLayoutRes() = R.layout.activity_red_paper

    override fun initView() {
        findViewById<TextView>(R.id.share_record).setOnClickListener {
            val context: Context = this@RedPaperActivity
            val referralIntent = Intent(this@RedPaperActivity, ReferralActivity::class.java).apply {
                // ReferralActivity reads this extra as isShare. It switches that screen's title,
                // the total type it requests, and its fragments to the share variant.
                putExtra("flag", true)
            }
            if (context is Activity) {
                context.startActivityForResult(referralIntent, 153, null)
            } else {
                referralIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(referralIntent, null)
            }
        }

        findViewById<TextView>(R.id.record).setOnClickListener {
            val context: Context = this@RedPaperActivity
            // No extra is added, so ReferralActivity falls back to isShare false and shows the
            // install variant.
            val referralIntent = Intent(this@RedPaperActivity, ReferralActivity::class.java)
            if (context is Activity) {
                context.startActivityForResult(referralIntent, 153, null)
            } else {
                referralIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(referralIntent, null)
            }
        }

        findViewById<TextView>(R.id.account_set).setOnClickListener {
            val context: Context = this@RedPaperActivity
            val settingIntent = Intent(this@RedPaperActivity, WithdrawSettingActivity::class.java)
            if (context is Activity) {
                context.startActivityForResult(settingIntent, 153, null)
            } else {
                settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(settingIntent, null)
            }
        }
    }
}
