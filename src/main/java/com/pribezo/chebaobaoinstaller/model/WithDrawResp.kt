/*
 * Response that adds a list of withdrawal records to BaseResponse.
 */
package com.pribezo.chebaobaoinstaller.model

class WithDrawResp(
        val list:List<WithdrawInfo>
): BaseResponse()
