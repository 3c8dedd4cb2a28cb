/*
 * Lets the user enter a withdrawal account number for one of two account types, submits it, and on
 * success copies it into the cached login profile before closing. The "isAlipy" extra picks the
 * type: `initView` shows the matching label, and the confirm listener sends the type as "1" for
 * the ali case or "2" otherwise. WithdrawSettingVM reads these same codes when the parent screen
 * refreshes.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.support.v7.widget.AppCompatEditText
import android.view.View
import android.widget.TextView

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityWithdrawBinding
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.WithdrawSetAccountReq
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast

class WithdrawSetedActivity : CbbBaseActivity<ActivityWithdrawBinding>() {
    /**
     * Read once, on first access. If the intent or the extra is missing it defaults to true, so a
     * bare launch behaves as the ali case.
     */
    val isAlipay: Boolean by lazy {
        intent?.getBooleanExtra("isAlipy", true) ?: true
    }

    override fun initView() {

        // Only one of the two labels is visible at a time, chosen by `isAlipay`.
        if (isAlipay) {
            findViewById<TextView>(R.id.ali).visibility = View.VISIBLE
            findViewById<TextView>(R.id.wx).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.ali).visibility = View.GONE
            findViewById<TextView>(R.id.wx).visibility = View.VISIBLE

        }

        findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
            // Null or empty input shows a toast and sends no request. Whitespace-only input is not
            // empty, so it is sent.
            if (!((findViewById<AppCompatEditText>(R.id.input_et)).text.isNullOrEmpty())) {
                val accountNumber=  (findViewById<AppCompatEditText>(R.id.input_et)).text.toString()
                val accountType= if(isAlipay) "1" else "2"
                // The success block runs only after the request succeeds through this chain. A
                // failed request leaves the cached profile untouched and keeps the screen open.
                RequestProvider.appRequest.setWithdrawAccount(WithdrawSetAccountReq(accountNumber, account_type = accountType)).async().transformData().netWorkHandler(this).safeSubscribeBy {
                            showtoast("提现账号设置成功")
                            // If `loginUserInfo` is null, neither field is updated, but the screen
                            // still finishes.
                            AppData.loginUserInfo?.let {
                                it.account_type= if(isAlipay) "1" else "2"
                            }

                            AppData.loginUserInfo?.let {
                                // Re-reads the field when the request succeeds instead of reusing
                                // `accountNumber`, so an edit made while waiting is what gets
                                // cached.
                                it.account_number= (findViewById<AppCompatEditText>(R.id.input_et)).text.toString()
                            }
                            // Returns to WithdrawSettingActivity, whose `onActivityResult` then
                            // refreshes its bound labels.
                            finish()
                        }
            } else {
                showtoast("请填写账号")
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_withdraw_seted
    }
}
