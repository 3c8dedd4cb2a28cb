/*
 * Holds the observable phone text, captcha text and captcha-enable flag bound by the enter-phone
 * layout; the phone starts from the constructor value and the captcha starts empty.
 */
package com.pribezo.chebaobaoinstaller.view.install

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.pribezo.ksdk.base.viewmodel.BaseViewModel

class InstallEnterPhoneVM(phone: String) : BaseViewModel() {
    val phoneString = ObservableField(phone)
    val captchaLayoutEnable = ObservableBoolean(true)
    val captchaString = ObservableField<String>("")
}
