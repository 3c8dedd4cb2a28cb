/*
 * Holds the registration form as observable fields bound to a view and turns it into a chained
 * network call. Typing into the phone field flips captchaLayoutEnable through a property callback.
 * register() reads the phone, repeated password and captcha when it is called, asks the server
 * whether the number is free, then submits the registration. Only after a successful response does
 * it store the returned user in AppData and save the phone and raw password to preferences.
 */
package com.pribezo.chebaobaoinstaller.view.register

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.util.Base64

import com.pribezo.chebaobaoinstaller.manager.App
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.AppRequest
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.RegisterAndLoginReq
import com.pribezo.chebaobaoinstaller.model.RegisterResp
import com.pribezo.chebaobaoinstaller.view.main.CaptchaVM
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.KtPreference
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.network.ApiException

import io.reactivex.Single

class RegisterVM(
        val appRequest: AppRequest = RequestProvider.appRequest
) : BaseViewModel() {

    /**
     * Each delegate reads and writes the named preference, with an empty string as default;
     * register() writes both after success.
     */
    var usernameSp by KtPreference<String>(App.context, "username", "")
    var passwordSp by KtPreference<String>(App.context, "password", "")

    val captchaAbility: CaptchaVM by lazy {
        CaptchaVM()
    }
    val agreement = ObservableBoolean(false)
    val captchaLayoutEnable = ObservableBoolean(false)
    // The captcha input is enabled only once an 11-digit phone number has been entered
    val phoneString = ObservableField<String>().apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The safe cast turns a non-ObservableField sender into null, and a null value
                // fails the String check, so in both cases captchaLayoutEnable keeps its previous
                // state.
                with(sender as? ObservableField<*>?) {
                    if (this?.get() is String) {
                        val ss = this.get() as String
                        // Only the length is checked, not digits: "1380013800" (10 chars) gives
                        // false, while any 11-character string gives true.
                        if (ss.length == 11) {
                            captchaLayoutEnable.set(true)
                        } else {
                            captchaLayoutEnable.set(false)
                        }
                    }
                }
            }
        })
    }
    val captchaString = ObservableField<String>()
    val passwordString = ObservableField<String>()
    val passwordRepeatString = ObservableField<String>()

    // Checks that the number is not registered yet, then registers with the Base64-encoded password
    fun register(): Single<RegisterResp> {
        val phone = phoneString.get()
        // Both the stored password and the encoded one come from the repeat field, not
        // passwordString.
        val password = passwordRepeatString.get()
        val passwordEncode = Base64.encodeToString(passwordRepeatString.get().toByteArray(), Base64.DEFAULT)
        // If result is false or null, the chain fails with an ApiException carrying a fixed
        // message, and the registration request is never sent.
        return appRequest.mobileValidate(phone, "register")
                .async()
                .flatMap { if (it.result != true) throw ApiException(message = "手机号码已注册，请直接登录") else appRequest.register(RegisterAndLoginReq(phone, passwordEncode, captchaString.get(), 2)).async() }
                .transformData()
                .doOnSuccess {
                    AppData.loginUserInfo = it.user
                    usernameSp = phone
                    passwordSp = password
                }
    }

}
