/*
 * Withdrawal record exposed through ShareImtes, so lists can show its channel, amount, time and
 * status label.
 */
package com.pribezo.chebaobaoinstaller.model

class WithdrawInfo(
        val account_type: Int = 0,
        val account_number: String = "",
        val request_ts: String = "",
        val total: String = "",
        val status:Int = 0
) : ShareImtes {
    override fun getTitle(): String {
        // Only account type 1 gets the Alipay label; any other value, including the default 0,
        // shows WeChat.
        return when (account_type) {
            1 -> "支付宝提现 "
            else -> "微信提现"
        }
    }

    override fun getCostString(): String {
        return total
    }

    override fun getTime(): String {
        return request_ts
    }

    override fun getSubCost(): String {
        // Unknown status codes, including the default 0, give an empty subtitle.
        return when(status){
            1 -> "已提交"
            2 -> "申请通过"
            3 -> "申请不同意"
            4 -> "提现成功"
            else -> ""
        }
    }
}
