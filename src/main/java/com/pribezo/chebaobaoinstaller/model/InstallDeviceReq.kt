/*
 * Request body for recording a device install; installer id and token default from the logged-in
 * user at construction, with token falling back to empty.
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

data class InstallDeviceReq(
    val id:Int?,
    val device_id: String,
    val installed_by: Int? = AppData.loginUserInfo?.id_2,
    val user_id:Int?=null,
    val imei: String? = null,
    val installed:String? = "Y",
    val tested: String? = null,
    val step:Int=3,
    val token: String = AppData.loginUserInfo?.token ?: "",
    val type: Int? = null
)
