/*
 * Referral details held as four strings, each empty by default.
 */
package com.pribezo.chebaobaoinstaller.model

class ParseReferralInfo(
    val partner_code: String = "",
    val account_id: String = "",
    val user_id: String="",
    val referral_code: String=""
)
