/*
 * Holds the login form's account and password, seeded from the last values saved in preferences,
 * and sends them as a login request. login Base64-encodes the password and sends user_type 2. Only
 * when the transformed response succeeds does it save the field values back to preferences and
 * keep the returned user in AppData.
 */
package com.pribezo.chebaobaoinstaller.view.main

import android.databinding.ObservableField
import android.util.Base64

import com.pribezo.chebaobaoinstaller.manager.App
import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.chebaobaoinstaller.manager.RequestProvider
import com.pribezo.chebaobaoinstaller.manager.transformData
import com.pribezo.chebaobaoinstaller.model.RegisterAndLoginReq
import com.pribezo.chebaobaoinstaller.model.RegisterResp
import com.pribezo.ksdk.base.viewmodel.BaseViewModel
import com.pribezo.ksdk.common.KtPreference
import com.pribezo.ksdk.common.async

import io.reactivex.Single

class LoginVM : BaseViewModel() {

    var usernameSp: String by KtPreference(App.context, "username", "")
    var passwordSp: String by KtPreference(App.context, "password", "")

    /**
     * Preferences are read once, when the view model is built, so the fields start with the last
     * saved credentials, or "" on first run.
     */
    val loginAccount: ObservableField<String> = ObservableField(usernameSp)
    val loginPassword: ObservableField<String> = ObservableField(passwordSp)

    fun login(phone: String = loginAccount.get(), pwd: String = loginPassword.get()): Single<RegisterResp> {
        return RequestProvider.appRequest.login(RegisterAndLoginReq(phone, Base64.encodeToString(pwd.toByteArray(), Base64.DEFAULT), user_type = 2))
                .async()
                .transformData()
                .doOnSuccess {
                    usernameSp = loginAccount.get()
                    passwordSp = loginPassword.get()
                    AppData.loginUserInfo = it.user
                }
    }
}
