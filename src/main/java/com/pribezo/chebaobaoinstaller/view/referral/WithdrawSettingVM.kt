/*
 * Derives the status labels and account texts for the settings screen from `AppData.loginUserInfo`
 * on every call and stores nothing, so `notifyChange` alone refreshes the view.
 */
package com.pribezo.chebaobaoinstaller.view.referral

import android.databinding.Bindable

import com.pribezo.chebaobaoinstaller.manager.AppData
import com.pribezo.ksdk.base.viewmodel.BaseViewModel

class WithdrawSettingVM : BaseViewModel() {


    /**
     * Shows the set label only when the type is "1" and the number is non-empty. A null user gets
     * the unset label.
     */
    @Bindable
    fun getAliSetString(): String? {
        if (AppData.loginUserInfo?.account_type == "1" && !AppData.loginUserInfo?.account_number.isNullOrEmpty()) {
            return "已设置"
        }
        return "未设置"
    }

    @Bindable
    fun getWxSetString(): String? {
        if (AppData.loginUserInfo?.account_type == "2" && !AppData.loginUserInfo?.account_number.isNullOrEmpty()) {
            return "已设置"
        }
        return "未设置"
    }

    /**
     * Returns the number even when it is empty. It returns null for the other type or when there
     * is no user. For example, with type "2" and number "x", this returns null and `getWxAccount`
     * returns "x".
     */
    @Bindable
    fun getAliAccount(): String? {
        if (AppData.loginUserInfo?.account_type == "1") {
            return AppData.loginUserInfo?.account_number
        }
        return null
    }

    @Bindable
    fun getWxAccount(): String? {
        if (AppData.loginUserInfo?.account_type == "2") {
            return AppData.loginUserInfo?.account_number
        }
        return null
    }


}
