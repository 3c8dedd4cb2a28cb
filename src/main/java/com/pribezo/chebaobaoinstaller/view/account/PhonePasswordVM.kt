/*
 * Holds the phone, captcha and password fields of the reset form as observable values and turns
 * them into requests. The phone starts from the logged-in user, and each change to it sets
 * captchaEnable. sendCaptcha passes that phone to CaptchaVM, while resetPassword Base64-encodes
 * the password and sends phone, encoded password and SMS code through RequestProvider.appRequest.
 */
package com.pribezo.chebaobaoinstaller.view.account

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.util.Base64
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.NullResp
import com.pribezo.chebaobaoinstaller.model.RegisterAndLoginReq
import com.pribezo.chebaobaoinstaller.model.UserInfo
import com.pribezo.chebaobaoinstaller.view.main.CaptchaVM
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import io.reactivex.Single

class PhonePasswordVM(userInfo: UserInfo? = AppData.loginUserInfo) : BaseViewModel() {
    val captchaAbility by lazy { CaptchaVM("login") }
    val captchaEnable = ObservableBoolean(false)
    /**
     * Creating the field with userInfo?.phone does not fire the callback, so captchaEnable stays
     * false until the phone text changes.
     */
    val oldPhoneString = ObservableField<String>(userInfo?.phone).apply {
        // captcha can only be requested once an 11-digit phone number is entered
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val field = sender as? ObservableField<*> ?: return
                // A null value returns early and leaves captchaEnable as it was.
                val text = field.get() as? String ?: return
                // An 11-character text enables the captcha; 10 or 12 characters set it back to
                // false.
                val validate = text.length == 11
                captchaEnable.set(validate)
            }
        })
    }
    val passwordString = ObservableField("")
    val newPhoneString = ObservableField("")
    val captchaString = ObservableField("")
    fun sendCaptcha(): Single<NullResp> {
        // The !! throws before any request if the phone field is null.
        return captchaAbility.sendCaptcha(oldPhoneString.get()!!)
    }

    fun resetPassword(): Single<NullResp> {
        val bytes = passwordString.get()?.toByteArray()
        // With Base64.DEFAULT the result ends in a newline, so "abc" is sent as "YWJj\n".
        val password = Base64.encodeToString(bytes, Base64.DEFAULT)
        return RequestProvider.appRequest.resetPassword(
            RegisterAndLoginReq(
                phone = oldPhoneString.get()!!,
                password = password,
                sms_code = captchaString.get()
            )
        )
            .transformData()
    }
}
