/*
 * Collects one withdrawal request. It shows either the ali view or the wx view according to
 * isAlipay, and prefills the account number from the logged-in user. On confirm it posts a
 * WithDrawReq built from the two flags and the current field text. On success it shows a toast,
 * sets RESULT_OK and finishes, so the caller that started it with code 153 receives the result.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.app.Activity
import android.content.Intent
import android.view.View

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.WithDrawReq
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import kotlinx.android.synthetic.main.activity_withdraw.*

class WithdrawActivity : CbbBaseActivity<ActivityWithdrawBinding>() {

    // The row picked in WithdrawDialog; without it, the stored account type. With neither this is
    // false, so the WeChat view shows and account_type "2" is sent.
    val isAlipay by lazy { intent.getBooleanExtra("isAlipy", AppData.loginUserInfo?.account_type == "1") }
    // This is the "flag" extra that ReferralFragment sends; a missing intent or extra counts as
    // false, which maps to type "2".
    val isShare by lazy {
        intent?.getBooleanExtra("flag", false) ?: false
    }

    // Exactly one of ali and wx is visible, matching the account_type the request will carry: "1"
    // with ali and "2" with wx.
    override fun initView() {
        if (isAlipay) {
            ali.visibility = View.VISIBLE
            wx.visibility = View.GONE
        } else {
            ali.visibility = View.GONE
            wx.visibility = View.VISIBLE
        }
        // This is null when no user or number is stored; the request reads the field only at click
        // time, so any edits the user makes are what gets sent.
        input_et.text = AppData.loginUserInfo?.account_number
        confirm_btn.setOnClickListener {
            RequestProvider.appRequest.withDraw(
                WithDrawReq(
                    type = if (isShare) "3" else "2",
                    account_type = if (isAlipay) "1" else "2",
                    account_number = input_et.text.toString()
                )
            ).async()
                .transformData()
                .netWorkHandler(this@WithdrawActivity)
                .safeSubscribeBy {
                    showtoast("申请提交成功")
                    // The result is set before finish so that it reaches the caller's
                    // onActivityResult.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
        }
        reset.setOnClickListener {
            startActivityForResult(Intent(this@WithdrawActivity, WithdrawSettingActivity::class.java), 153)
            finish()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_withdraw
}
