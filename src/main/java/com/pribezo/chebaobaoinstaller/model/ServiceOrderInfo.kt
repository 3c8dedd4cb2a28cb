/*
 * Data class for a service order whose costs, flow amounts, flags and dates are all Strings, so
 * any arithmetic or comparison needs parsing first.
 */
package com.pribezo.chebaobaoinstaller.model

/**
 * Every parameter has a default, so a no-argument constructor exists; equals, hashCode and copy
 * cover all sixteen fields.
 */
data class ServiceOrderInfo(val id: Int = 0,
                            val name: String = "",
                            val flowCost: String = "",
                            val flow: String = "",
                            val flowStr: String = "",
                            val extraFlow: String = "",
                            val extraFlowStr: String = "",
                            val equip: String = "",
                            val equipStr: String = "",
                            val totalCost: String = "",
                            val discount: String = "",
                            val acutalCost: String = "",
                            val expire: String = "",
                            val description: String = "",
                            val is_default: String = "",
                            val status: String = ""
)
