/*
 * Feedback text paired with the logged-in user's phone, read when constructed.
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

data class FeedbackReq(
    val text: String,
    val phone: String = AppData.loginUserInfo?.phone.toString(),
)
