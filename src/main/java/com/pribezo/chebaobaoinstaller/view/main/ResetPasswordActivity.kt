/*
 * Resets the user's password from a phone number and a captcha, then returns to the login screen.
 * The layout binding gets ResetPasswordVM as its variable, so the form fields write into the view
 * model's observables. Starting the captcha layout calls sendCaptcha. The submit button hides the
 * keyboard and subscribes to resetPasswrod through netWorkHandler. On success it shows a toast and
 * starts LoginActivity in a fresh task.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.FragmentResetPasswordBinding
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.util.sys.SoftInputUtil
import com.pribezo.ksdk.view.captcha.CaptchaLayout

class ResetPasswordActivity : CbbBaseActivity<FragmentResetPasswordBinding>() {
    override fun getLayoutRes(): Int = R.layout.fragment_reset_password
    val viewModel by lazy { ResetPasswordVM() }

    override fun initView() {
        mBinding.vm = viewModel
        mBinding.mCaptchaLayout.setICaptcha(object : CaptchaLayout.ICaptcha {
            override fun onStart() {
                viewModel.sendCaptcha()
            }
        })

        mBinding.mSubmitBtn.setOnClickListener { v ->
            SoftInputUtil.hideSoftInput(this, v)
            // resetPasswrod() builds its request at the moment of the click, so it sends the phone
            // and password values the fields hold right then.
            viewModel.resetPasswrod().netWorkHandler(this).safeSubscribeBy(
                onSuccess = {
                    showtoast("密码重置成功\n请重新登录")
                    // Clear the task and go back to the login screen
                    val context: Context = this@ResetPasswordActivity
                    val loginIntent = Intent(context, LoginActivity::class.java).apply {
                        // CLEAR_TASK only takes effect together with NEW_TASK. With both flags,
                        // the task holding this screen is cleared, and back from login cannot
                        // return here.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    if (context is Activity) {
                        context.startActivityForResult(loginIntent, 153, null)
                    } else {
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(loginIntent, null)
                    }
                }
            )
        }
    }
}
