/*
 * Body for adding a referral; the user id defaults to the login id as text when built, and the
 * user type defaults to "1".
 */
package com.pribezo.chebaobaoinstaller.model

import com.pribezo.chebaobaoinstaller.manager.AppData

class ReferralAddInfo(
    val partner_code: String = "",
    val account_id: String = "",
    val referred_by: String = "",
    val user_id: String= AppData.loginUserInfo?.id_2.toString(),
    val referral_code: String="",
    val referral_date: String="",
    val user_type: String="1"
)
