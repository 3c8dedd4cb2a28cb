/*
 * Response carrying the merchant's total amount as a string, empty by default.
 */
package com.pribezo.chebaobaoinstaller.model

class TotalMoneyResp(val total: String = "") : BaseResponse() // 商户金额
