/*
 * Holds the shop details a merchant submits to complete their profile, with phone and token filled
 * from the logged-in user unless passed in.
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

/**
 * Defaults read AppData each time an instance is built, so build it after the login info is set.
 */
data class ShopInfoReq(val phone: String = AppData.loginUserInfo?.phone.toString(),
                       val name: String = "",
                       val address: String = "",
                       val image_url: String = "",
                       val contacts: String = "",
                       val latitude: String = "",
                       val longitude: String = "",
                       val partner_code: String = "",
                       val token: String = AppData.loginUserInfo?.token ?: "")//商家信息完善申请
