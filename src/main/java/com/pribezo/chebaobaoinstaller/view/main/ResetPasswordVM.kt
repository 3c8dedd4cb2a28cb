/*
 * Holds the reset form's state for data binding and builds the captcha and reset requests.
 * captchaEnable is derived from resetPhone through a property callback, never set directly. Both
 * requests read the fields' current values when called, and they do nothing until subscribed.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.NullResp
import com.pribezo.chebaobaoinstaller.model.ResetPasswordReq
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.async
import com.pribezo.ksdk.common.safeSubscribeBy
import io.reactivex.Single

class ResetPasswordVM : BaseViewModel() {
    val captchaEnable = ObservableBoolean(false)

    /**
     * Prefilled from the logged-in user's phone. The binding sets its text watcher before this text,
     * so the first bind writes the phone back and the callback sets captchaEnable from it.
     */
    val resetPhone = ObservableField<String>(AppData.loginUserInfo?.phone).apply {
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val phone = get()
                // A null phone, or any length other than 11, gives false. For example,
                // "1381234567" (10 characters) keeps captchaEnable false, and adding one more
                // digit turns it true.
                captchaEnable.set(phone != null && phone.length == 11)
            }
        })
    }
    val resetPasswrod = ObservableField<String>("")

    fun sendCaptcha() {
        // The success result is dropped. The phone comes from resetPhone as it stands, which
        // starts as null when no user info is logged in.
        RequestProvider.appRequest.sendCaptcha(resetPhone.get()).async().transformData().safeSubscribeBy(
            onSuccess = {}
        )
    }

    /**
     * The password field is cleared only after the server call succeeds. A failure keeps the typed
     * password in place for a retry.
     */
    fun resetPasswrod(): Single<NullResp> = RequestProvider.appRequest.resetPassword(ResetPasswordReq(resetPhone.get(), resetPasswrod.get()))
        .async()
        .transformData()
        .doOnSuccess { resetPasswrod.set("") }
}
