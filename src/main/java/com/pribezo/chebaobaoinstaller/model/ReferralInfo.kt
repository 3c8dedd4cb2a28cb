/*
 * One referral earning record rendered through ShareImtes, like InstallInfo but keyed by
 * cost_status and phone.
 */
package com.pribezo.chebaobaoinstaller.model

class ReferralInfo(
    val referral_date: String = "",
    val cost: String = "",
    val cost_status: Int = 1,  //"0未满7天不能提现，1未提现，2已提现，3未支付"
    val phone: String? = "",
    val device_id: String = ""
) :ShareImtes {
    override fun getCostString()="+ $cost"
    override fun getTime()=referral_date
    override fun getSubCost()=when (cost_status) {
        0 -> "未满7天不能提现"
        1 -> "未提现"
        2 -> ""
        3 -> "未支付"
        else -> ""
    }
    /**
     * A null phone gives an empty title.
     */
    override fun getTitle()=phone ?: ""
}
