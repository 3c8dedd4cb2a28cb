/*
 * Queries install history by date; the installer id defaults to the login id as text.
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

data class InstallHistoryReq(
    val install_date: String,
    val installed_by: String = AppData.loginUserInfo?.id_2.toString()
)
