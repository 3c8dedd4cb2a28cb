/*
 * Offers a view model that sends a phone verification code after checking the number, then shows a
 * success toast.
 */
package com.pribezo.chebaobaoinstaller.view.main

import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.showtoast

class CaptchaVM(val type: String = "register") : BaseViewModel() {
    /**
     * If validation fails, the chain ends and no code is sent.
     */
    fun sendCaptcha(phone: String) = RequestProvider.appRequest
            .mobileValidate(phone,type).async().transformData()
            .flatMap { RequestProvider.appRequest.sendCaptcha(phone).async().transformData() }
            .doAfterSuccess { showtoast("验证码发送成功") }
}
