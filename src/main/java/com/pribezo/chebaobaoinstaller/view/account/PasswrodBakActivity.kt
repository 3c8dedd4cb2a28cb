/*
 * Drives a password reset by phone: a captcha request, then a reset request, both built by
 * PhonePasswordVM. The captcha request reads the phone field, and the reset runs only after three
 * fields pass validation.
 */
package com.pribezo.chebaobaoinstaller.view.account

import com.pribezo.chebaobaoinstaller.R
import com.pribezo.chebaobaoinstaller.base.activity.CbbBaseActivity
import com.pribezo.chebaobaoinstaller.databinding.ActivityPasswordBakBinding
import com.pribezo.chebaobaoinstaller.manager.handlerError
import com.pribezo.chebaobaoinstaller.manager.netWorkHandler
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import com.pribezo.ksdk.common.showtoast
import com.pribezo.ksdk.network.ApiException
import com.pribezo.ksdk.network.IgnoreException
import io.reactivex.Single

class PasswrodBakActivity : CbbBaseActivity<ActivityPasswordBakBinding>() {
    override fun getLayoutRes(): Int = R.layout.activity_password_bak
    val viewModel: PhonePasswordVM by lazy { PhonePasswordVM() }
    override fun initView() {
        // Set first so the layout is bound to the same VM instance whose strings sendCaptcha and
        // resetPassword read.
        mBinding.vm = viewModel
        mBinding.mCaptchaLayout.setOnClickListener {
            viewModel.sendCaptcha().async()
                .handlerError({ it is ApiException }) {
                    // For an ApiException the server message is shown on the phone field and an
                    // IgnoreException is returned in its place, so that error is handled here
                    // instead of being passed on.
                    mBinding.mOldPhoneMet.error = it.message
                    Single.error(IgnoreException())
                }
                .netWorkHandler(this)
                .safeSubscribeBy {
                    // Reached only when the captcha request succeeds.
                    mBinding.mCaptchaLayout.start()
                }
        }
        mBinding.mSubmitBtn.setOnClickListener {
            // all stops at the first field whose validate() is false, so later fields are not
            // checked once one fails.
            if (arrayOf(
                    mBinding.mOldPhoneMet,
                    mBinding.mCaptchaEt,
                    mBinding.mNewPasswordEt
                ).all { it.validate() }
            )
                viewModel.resetPassword().netWorkHandler(this).safeSubscribeBy {
                    showtoast("密码重置成功")
                    // The screen closes only after a successful reset.
                    finish()
                }
        }
    }

}
