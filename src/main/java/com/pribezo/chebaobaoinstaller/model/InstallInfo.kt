/*
 * One install earning record, shaped for a shared list row through ShareImtes.
 */
package com.pribezo.chebaobaoinstaller.model

class InstallInfo(
    val device_id: String = "",
    val status: Int = 0,  //"0未满7天不能提现，1未提现，2已提现，3未支付"
    val install_cost: String = "",
    val binding_ts: String = ""
) :ShareImtes {
    override fun getCostString()="+ $install_cost"
    override fun getTime()=binding_ts
    /**
     * Status 2 and any unknown code give an empty subtitle, while 0, 1 and 3 map to withdrawal or
     * payment labels.
     */
    override fun getSubCost()=when (status) {
        0 -> "未满7天不能提现"
        1 -> "未提现"
        2 -> ""
        3 -> "未支付"
        else -> ""
    }
    override fun getTitle()="安装设备 "+device_id
}
