/*
 * Request body for adding an express address, with the id and phone copied from the logged-in user
 * at construction.
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

data class AddExpressReq(
    val user_id: String = AppData.loginUserInfo?.id_2.toString(),
    var phone: String = AppData.loginUserInfo?.phone.toString(),
    var name: String = "",
    var area: String = "",
    var address: String = "",
) {
    fun allFilled(): Boolean {
        // Only emptiness is checked, so fields holding just whitespace count as filled.
        return phone.isNotEmpty() && name.isNotEmpty() && area.isNotEmpty() && address.isNotEmpty()
    }
}
