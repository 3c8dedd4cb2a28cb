package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

/**
 * type is "2" for install rewards and "3" for share rewards; account_type "1" is Alipay, "2" WeChat.
 */
data class WithDrawReq(
    val type: String,
    val account_type: String,
    val account_number: String,
    val user_id: String = AppData.loginUserInfo?.id_2.toString()
)
