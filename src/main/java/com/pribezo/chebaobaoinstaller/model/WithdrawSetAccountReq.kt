/*
 * Request to set a withdrawal account; the id default is read from the logged-in user when the
 * request is built.
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

data class WithdrawSetAccountReq(
        val account_number: String ,
        val id: String = AppData.loginUserInfo?.id_2.toString(),
        val account_type: String = "1"
)
